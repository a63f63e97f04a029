/*
 * Shows system news items with title, text, date and time, in either a plain mode with one
 * trailing image per row or a select mode with a check image per row. Selected rows are kept in a
 * map keyed by position. Every change to the selection or the mode also sets the header text of
 * the owning fragment and redraws all rows. Because those methods cast the fragment to
 * SystemNewsFragment, the adapter must be built with one. getSelectedIds both reports the selected
 * ids and removes those items from the list.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.SystemNewsEntity;
import administrator.peak.com.hailvcharge.frg.system.SystemNewsFragment;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

/**
 * @package : administrator.peak.com.hailvcharge.adpter
 * @class : 系统消息列表适配器
 */

public class SystemNewsAdapter extends RecyclerView.Adapter {
    private BaseFragment fragment;
    private ArrayList<SystemNewsEntity> entities = new ArrayList<>();
    /**
     * Selected items keyed by adapter position; the keys refer to the current list order.
     */
    private SparseArray<SystemNewsEntity> selected = new SparseArray<>();
    /**
     * When false, taps on rows do nothing and rows show the plain-mode image.
     */
    private boolean selectMode = false;

    public SystemNewsAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SystemNewsAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public SystemNewsAdapterViewHolder createItemView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_system_news, parent, false);
        return new SystemNewsAdapterViewHolder(v);
    }

    public void bindItem(SystemNewsAdapterViewHolder holder, int position) {
        SystemNewsEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvSystemNewsTitle.setText(entity.getTitle());
            holder.txvSystemNewsContent.setText(entity.getText());
            try {
                holder.txvSystemNewsDate.setText(DateUtil.formatTimestamp(entity.getNoticeTime(), 2));
                holder.txvSystemNewsTime.setText(DateUtil.formatTimestamp(entity.getNoticeTime(), 4));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both images are set on every bind because recycled rows keep the visibility and selected
        // state of their previous item.
        if (selectMode) {
            holder.imvSystemsNewsCheck.setVisibility(View.VISIBLE);
            holder.imvSystemsNewsRight.setVisibility(View.GONE);
            holder.imvSystemsNewsCheck.setSelected(selected.get(position, null) != null);
        } else {
            holder.imvSystemsNewsRight.setVisibility(View.VISIBLE);
            holder.imvSystemsNewsCheck.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public SystemNewsEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * Leaving select mode drops the selection, so re-entering it starts empty. The header shows
     * select-all in select mode and edit otherwise.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode)
            selected.clear();

        ((SystemNewsFragment) fragment).setHeadRightTitle(selectMode ? R.string.select_all : R.string.edit);
        notifyDataSetChanged();
    }

    /**
     * Returns null, not an empty list, when nothing is selected. Each selected item's id is
     * collected and the item is removed from the list with remove(Object); the loop over the map
     * is unaffected because only the list changes. For example, selection {0: A, 2: C} over [A, B,
     * C] returns the ids of A and C and leaves [B].
     */
    public ArrayList<Long> getSelectedIds() {
        ArrayList<Long> selectedIds = null;
        int size = selected.size();
        if (size > 0) {
            selectedIds = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                int key = selected.keyAt(i);
                SystemNewsEntity value = selected.get(key, null);
                if (value != null) {
                    selectedIds.add(value.getId());
                    entities.remove(value);
                }
            }
        }

        // The map's positions no longer match the shortened list, so it is cleared.
        selected.clear();
        ((SystemNewsFragment) fragment).setHeadRightTitle(R.string.select_all);
        notifyDataSetChanged();
        return selectedIds;
    }

    /**
     * Puts every current position into the map, replacing any entry already stored there, and the
     * header then offers cancel-all.
     */
    public void selectAll() {
        int size = getItemCount();
        if (size > 0) {
            for (int i = 0; i < size; i++)
                selected.put(i, entities.get(i));
        }

        ((SystemNewsFragment) fragment).setHeadRightTitle(R.string.cancel_all_selected);
        notifyDataSetChanged();
    }

    /**
     * A selected row is removed from the map, otherwise it is added. The header offers cancel-all
     * only when the list is non-empty and every row is selected: 3 of 3 shows cancel-all, 2 of 3
     * shows select-all. Without the non-empty check, an empty list would match 0 == 0.
     */
    public void toggleSelect(int position) {
        if (selected.get(position) != null)
            selected.remove(position);
        else
            selected.put(position, entities.get(position));

        ((SystemNewsFragment) fragment)
                .setHeadRightTitle(getItemCount() != 0 && selected.size() == getItemCount() ? R.string.cancel_all_selected : R.string.select_all);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        ((SystemNewsFragment) fragment).setHeadRightTitle(R.string.select_all);
        notifyDataSetChanged();
    }

    public void setEntities(ArrayList<SystemNewsEntity> entities) {
        this.entities.clear();
        // The given items are copied into the adapter's own list; null leaves the list empty.
        if (entities != null)
            this.entities.addAll(entities);

        notifyDataSetChanged();
    }

    public void appendEntities(ArrayList<SystemNewsEntity> entities) {
        // Items are added at the end, so existing positions and any selection keyed by them stay
        // valid.
        if (entities != null && entities.size() > 0)
            this.entities.addAll(entities);

        notifyDataSetChanged();
    }

    protected class SystemNewsAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_system_news_title)
        TextView txvSystemNewsTitle;
        @BindView(R.id.txv_system_news_date)
        TextView txvSystemNewsDate;
        @BindView(R.id.txv_system_news_time)
        TextView txvSystemNewsTime;
        @BindView(R.id.txv_system_news_content)
        TextView txvSystemNewsContent;
        @BindView(R.id.imv_systems_news_right)
        ImageView imvSystemsNewsRight;
        @BindView(R.id.imv_systems_news_check)
        ImageView imvSystemsNewsCheck;

        public SystemNewsAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * The handler is attached to the whole row in the constructor and to the check image
         * through the binding, so either tap toggles the row, but only in select mode.
         */
        @OnClick(R.id.imv_systems_news_check)
        @Override
        public void onClick(View v) {
            if (selectMode)
                toggleSelect(getAdapterPosition());
        }
    }
}
