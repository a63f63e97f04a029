/*
 * Shows the user's order records in a RecyclerView and supports an edit mode for multi-selecting
 * and deleting rows. The fragment passes in the records through setEntities. Toggling edit mode
 * shows a check image on each row. In edit mode, row taps, selectAll and clearSelection change a
 * position-keyed selection map. deleteSelected removes the chosen records. Each selection change
 * also updates the host fragment's header text. The fragment must therefore be a
 * MyOrdersRecordFragment, because every such call casts it.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.MyOrdersRecordEntity;
import administrator.peak.com.hailvcharge.frg.taxi.MyOrdersRecordFragment;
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

import com.techsum.tomorrow.R;

import java.util.ArrayList;
import java.util.Calendar;

public class MyOrdersRecordAdapter extends RecyclerView.Adapter<MyOrdersRecordAdapter.MyOrdersRecordAdapterViewHolder> {

    private BaseFragment fragment;

    private ArrayList<MyOrdersRecordEntity> entities = new ArrayList<>();

    /**
     * Maps an adapter position to its record. A key present means that row is selected. Keys are
     * only valid until the list changes, and deleteSelected clears them for that reason.
     */
    private SparseArray<MyOrdersRecordEntity> selectedEntities = new SparseArray<>();

    /**
     * When false, rows hide the check image and taps do nothing.
     */
    private boolean editMode = false;

    public MyOrdersRecordAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public MyOrdersRecordAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_my_orders_record, parent, false);
        return new MyOrdersRecordAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyOrdersRecordAdapterViewHolder holder, int position) {
        // getEntity throws for an out-of-range position, so the null check only guards against
        // null elements in the list.
        MyOrdersRecordEntity e = getEntity(position);
        if (e != null) {
            Calendar calendar = DateUtil.parseCalendar(e.getOrdersDatetime());
            holder.txvMyOrdersRecordDatetime.setText(DateUtil.formatCalendarSeparated(calendar, 11));
            holder.txvMyOrdersRecordDistance.setText(fragment.getString(R.string.distance_kilometre, e.getDistance() + ""));
            // Shows the cost with two decimals; for example 12.5 becomes "12.50".
            holder.txvMyOrdersRecordCostCount.setText(String.format("%.2f", e.getCostCount()));
            holder.txvMyOrdersRecordStartAppointAddress.setText(e.getStartAppointAddress());
            holder.txvMyOrdersRecordEndAppointAddress.setText(e.getEndAppointAddress());
            // The check image appears only in edit mode. Its selected state reflects whether this
            // position is in the selection map.
            holder.imvMyOrdersRecordChecked.setVisibility(editMode ? View.VISIBLE : View.GONE);
            holder.imvMyOrdersRecordChecked.setSelected(selectedEntities.get(position, null) != null);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public MyOrdersRecordEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * Copies the given records into the adapter's own list. Passing null empties the list and
     * refreshes the view.
     */
    public void setEntities(ArrayList<MyOrdersRecordEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaving edit mode drops any selection. The header reads select_all while editing and edit
     * otherwise.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!this.editMode) {
            selectedEntities.clear();
        }
        ((MyOrdersRecordFragment) fragment).setHeadRightText(this.editMode
                ? R.string.select_all : R.string.edit);
        notifyDataSetChanged();
    }

    /**
     * Empties the selection while staying in edit mode, so the header returns to select_all.
     */
    public void clearSelection() {
        selectedEntities.clear();
        ((MyOrdersRecordFragment) fragment).setHeadRightText(R.string.select_all);
        notifyDataSetChanged();
    }

    /**
     * Marks every position from 0 to count-1. For example, with 3 rows the keys 0, 1 and 2 are
     * stored, and the header offers cancel_all_selected.
     */
    public void selectAll() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            selectedEntities.put(i, entities.get(i));
        }
        ((MyOrdersRecordFragment) fragment).setHeadRightText(R.string.cancel_all_selected);
        notifyDataSetChanged();
    }

    /**
     * Walks the selection by index with keyAt, removes each chosen record from the list, then
     * clears the selection and resets the header.
     */
    public void deleteSelected() {
        int count = selectedEntities.size();
        for (int i = 0; i < count; i++) {
            int key = selectedEntities.keyAt(i);
            MyOrdersRecordEntity e = selectedEntities.get(key, null);
            if (e != null) {
                // Removal is by object, which takes out the first equal element. Removing by
                // position would shift later rows after each removal.
                entities.remove(e);
            }
        }
        selectedEntities.clear();
        ((MyOrdersRecordFragment) fragment).setHeadRightText(R.string.select_all);
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        if (selectedEntities.get(position, null) != null) {
            selectedEntities.remove(position);
        } else {
            selectedEntities.put(position, entities.get(position));
        }
        // The header flips to cancel_all_selected only when every row is chosen. For example, with
        // 3 rows and 3 selected it flips; with 3 rows and 2 selected it does not. An empty list
        // never counts as all selected.
        boolean selectAll = getItemCount() != 0 && selectedEntities.size() == getItemCount();
        ((MyOrdersRecordFragment) fragment).setHeadRightText(selectAll
                ? R.string.cancel_all_selected : R.string.select_all);
        notifyDataSetChanged();
    }

    protected class MyOrdersRecordAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.txv_my_orders_record_datetime)
        TextView txvMyOrdersRecordDatetime;

        @BindView(R.id.imv_my_orders_record_checked)
        ImageView imvMyOrdersRecordChecked;

        @BindView(R.id.txv_my_orders_record_start_appoint_address)
        TextView txvMyOrdersRecordStartAppointAddress;

        @BindView(R.id.txv_my_orders_record_end_appoint_address)
        TextView txvMyOrdersRecordEndAppointAddress;

        @BindView(R.id.txv_my_orders_record_distance)
        TextView txvMyOrdersRecordDistance;

        @BindView(R.id.txv_my_orders_record_cost_count)
        TextView txvMyOrdersRecordCostCount;

        public MyOrdersRecordAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps outside edit mode are ignored. A pending layout can report NO_POSITION, and
            // that case is skipped.
            if (editMode) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggleSelection(position);
                }
            }
        }

    }

}
