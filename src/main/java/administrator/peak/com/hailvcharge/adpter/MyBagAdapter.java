/*
 * Lists coupon records, colouring each row by coupon type and writing its validity dates in one of
 * two forms picked by getTakeEffectTime. setRecords copies records into the adapter's own list and
 * refreshes everything. getItemCount and bindItemViewHolder read only that list, through
 * getRecord. A tap only stores the row's adapter position in selectedPosition, and nothing is
 * redrawn or opened.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.Bean_MycouponList;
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

public class MyBagAdapter extends RecyclerView.Adapter<MyBagAdapter.bagAdapterViewHolder> {

    /**
     * The list is owned by the adapter and starts empty, so getItemCount is 0 until setRecords is
     * called.
     */
    private ArrayList<Bean_MycouponList.RecordBean> records = new ArrayList<>();
    private SparseArray<Bean_MycouponList.RecordBean> recordCache = new SparseArray<>();
    private BaseFragment fragment;

    //选择的位置
    private int selectedPosition;

    public MyBagAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * recyclerview item view holder
     */
    protected class bagAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_mybag_1)
        TextView tvbag1;//标题
        @BindView(R.id.tv_item_mybag_2)
        TextView tvbag2;//类型
        @BindView(R.id.tv_item_mybag_3)
        TextView tvbag3;//存活期限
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
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION, which is -1, if the row is
            // tapped during a layout change, and that value is stored as it is.
            selectedPosition=getAdapterPosition();

        }

    }

    @Override
    public bagAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(bagAdapterViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public bagAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new bagAdapterViewHolder(
                LayoutInflater.from(fragment.getContext()).inflate(
                        R.layout.item_my_bag,
                        parent,
                        false
                )
        );
    }

    public void bindItemViewHolder(bagAdapterViewHolder holder, int position) {
        Bean_MycouponList.RecordBean recordBean = getRecord(position);
        if (recordBean != null) {
            holder.tvbag1.setText(recordBean.getCouponTitle());
            holder.tvbag2.setText(recordBean.getCouponTypeStr());
            // The red style and the hidden tvbag4 are applied first, so a recycled row drops any
            // blue or green styling from its last coupon, and any type other than 1, 2 or 3 stays
            // red.
            holder.root.setBackgroundResource(R.mipmap.coupon_red);
            holder.root.setBackgroundResource(R.mipmap.coupon_red);
            holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red));
            holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red));
            holder.tvbag4.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red2));
            holder.tvbag4.setVisibility(View.GONE);
            switch (recordBean.getCouponType()) {
                case 1:
                    holder.root.setBackgroundResource(R.mipmap.coupon_red);
                    holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red));
                    holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red));
                    holder.tvbag4.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_red2));
                    break;
                case 2:
                    holder.root.setBackgroundResource(R.mipmap.coupon_blue);
                    holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_blue));
                    holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_blue));
                    holder.tvbag4.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_blue2));
                    break;
                case 3:
                    holder.root.setBackgroundResource(R.mipmap.coupon_green);
                    holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_green));
                    holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_green));
                    holder.tvbag4.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.bag_green2));
                    break;
            }
            // "1" shows only the end date, and "2" shows a start and an end computed from the
            // creation time. Any other value sets no text on tvbag3.
            switch (recordBean.getTakeEffectTime()) {
                case "1":
                    try {
                        holder.tvbag3.setText("截止日期: "+DateUtil.formatTimestamp(recordBean.getEndTime(), 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If formatting fails, the date line is emptied.
                        holder.tvbag3.setText("");
                    }
                    break;

                case "2":

                    // The start is createTime plus getLedStockLater days in milliseconds. The
                    // 1000L literal makes the product long, e.g. 3 days adds 259,200,000.
                    long startTime = recordBean.getCreateTime() + recordBean.getLedStockLater() * 1000L * 60 * 60 * 24;
                    long createTime = recordBean.getCreateTime();
                    // The end is counted from createTime, not from startTime. 30 valid days adds
                    // 2,592,000,000 ms, which is above the int maximum of 2,147,483,647, so the
                    // sum must be computed in long.
                    long endTime = (recordBean.getValidDays()*1000L *60*60*24)+ createTime;
                    try {
                        holder.tvbag3.setText("生效: "+DateUtil.formatTimestamp(startTime, 2)+"\u3000截止: "+ DateUtil.formatTimestamp(endTime, 2));
                    } catch (Exception e) {
                        // Unlike case "1", a failure here leaves tvbag3 unchanged.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public Bean_MycouponList.RecordBean getRecord(int position) {
        // Throws for a position outside the list, as ArrayList.get does.
        return records.get(position);
    }

    /**
     * Copies the items instead of keeping the caller's list, and a null argument just empties it
     * before the full refresh.
     */
    public void setRecords(ArrayList<Bean_MycouponList.RecordBean> records) {
        this.records.clear();
        if (records != null)
            this.records.addAll(records);
        notifyDataSetChanged();
    }

}
