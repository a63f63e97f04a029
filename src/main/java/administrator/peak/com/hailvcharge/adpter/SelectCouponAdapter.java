/*
 * Shows a list of coupons the user can pick from and keeps at most one of them marked as chosen.
 * setItems replaces the list and forgets any choice. Each row tap stores the tapped adapter
 * position in the position field and calls select, which records that coupon in the selection map
 * keyed by position and redraws every row so the marker view shows only on the chosen one.
 * getSelectedItem reads back through that same position field, so its answer depends on the last
 * tap having gone through the holder's onClick.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.Bean_Can_Use_Coupon;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

/**
 * 选择优惠券列表适配器
 */

public class SelectCouponAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; setItems copies into this list rather than keeping the caller's list.
     */
    private ArrayList<Bean_Can_Use_Coupon.RecordBean> items = new ArrayList<>();
    /**
     * Chosen coupon keyed by its adapter position; select keeps this map at zero or one entry.
     */
    private SparseArray<Bean_Can_Use_Coupon.RecordBean> selection = new SparseArray<>();
    private BaseFragment fragment;
    /**
     * Position of the most recently tapped row, written by the holder's onClick and read by
     * selectCurrent and getSelectedItem.
     */
    private int position;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((bagAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public SelectCouponAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public bagAdapterViewHolder createItemView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_select_coupon, parent, false);
        return new bagAdapterViewHolder(v);
    }

    public void bindItem(bagAdapterViewHolder holder, int position) {
        Bean_Can_Use_Coupon.RecordBean item = getItem(position);

        if (item != null) {
            holder.tvbag1.setText(item.getCouponTitle());
            holder.tvbag2.setText(item.getCouponTypeStr());
            holder.root.setBackgroundResource(R.mipmap.coupon_red);

            // Red is applied first as the default, so a coupon type other than 1, 2 or 3 still
            // gets a full look instead of whatever a recycled row last showed.
            holder.root.setBackgroundResource(R.mipmap.coupon_red);
            holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red));
            holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red));
            // The marker is set on every bind because recycled holders keep their old visibility;
            // it is visible only when this position is the stored selection.
            holder.tvbag4.setVisibility(selection.get(position, null) == null ? View.GONE : View.VISIBLE);

            switch (item.getCouponType()) {
                case 1:
                    holder.root.setBackgroundResource(R.mipmap.coupon_red);
                    holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red));
                    holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red));
                    break;
                case 2:
                    holder.root.setBackgroundResource(R.mipmap.coupon_blue);
                    holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_blue));
                    holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_blue));
                    break;
                case 3:
                    holder.root.setBackgroundResource(R.mipmap.coupon_green);
                    holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_green));
                    holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_green));
                    break;

            }

            String takeEffectTime = item.getTakeEffectTime();
            switch (takeEffectTime) {
                //1 截止时间 endTime 截止
                case "1":
                    try {
                        holder.tvbag3.setText("截止日期: " + DateUtil.formatTimestamp(item.getEndTime(), 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a formatting failure the line is blanked, so a recycled row does not
                        // keep another coupon's date.
                        holder.tvbag3.setText("");
                    }
                    break;
                //2 上架及XX天生效，X天后截止
                case "2":
                    // Times are epoch milliseconds, with days converted at 86400000 ms each, and
                    // both offsets count from creation. For example, createTime T with
                    // ledStockLater 3 and validDays 30 gives start T + 259200000 and end T +
                    // 2592000000.
                    long startTime = item.getCreateTime() + item.getLedStockLater() * 86400000L;
                    long createTime = item.getCreateTime();
                    long endTime = item.getValidDays() * 86400000L + createTime;
                    try {
                        holder.tvbag3.setText("生效: " + DateUtil.formatTimestamp(startTime, 2) + "　截止: " + DateUtil.formatTimestamp(endTime, 2));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Tapping an unchosen row replaces any earlier choice with this one, and tapping the chosen
     * row leaves it chosen. Either way all rows are redrawn so the old marker disappears.
     */
    public void select(int position) {
        Bean_Can_Use_Coupon.RecordBean item = selection.get(position, null);
        if (item == null) {
            selection.clear();
            selection.put(position, items.get(position));
        }

        notifyDataSetChanged();
    }

    public void selectCurrent() {
        select(position);
    }

    public Bean_Can_Use_Coupon.RecordBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns null when nothing is chosen; otherwise it returns the coupon at the last tapped
     * position, which after a tap is the stored selection.
     */
    public Bean_Can_Use_Coupon.RecordBean getSelectedItem() {
        if (selection == null || selection.size() == 0)
            return null;

        return items.get(position);
    }

    public void setItems(ArrayList<Bean_Can_Use_Coupon.RecordBean> items) {
        this.items.clear();
        // A fresh map drops the choice, because old positions would index different coupons in the
        // new list.
        this.selection = new SparseArray<>();
        if (items != null)
            this.items.addAll(items);

        notifyDataSetChanged();
    }

    protected class bagAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_mybag_1)
        TextView tvbag1;
        @BindView(R.id.tv_item_mybag_2)
        TextView tvbag2;
        @BindView(R.id.tv_item_mybag_3)
        TextView tvbag3;
        @BindView(R.id.tv_item_mybag_4)
        TextView tvbag4;

        @BindView(R.id.ll_item_mybag_root)
        LinearLayout root;

        public bagAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row's current place in the data is used as the index into both items and
            // selection.
            SelectCouponAdapter.this.position = getAdapterPosition();
            selectCurrent();
        }
    }
}
