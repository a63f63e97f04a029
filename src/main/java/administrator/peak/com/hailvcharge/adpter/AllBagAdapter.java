/*
 * Keeps its own copy of the coupon list and binds each row with colours chosen by coupon type and
 * a validity line chosen by how the coupon takes effect. A tap on a row sends the receive request
 * for that coupon. The owning fragment supplies the context and gets the request's answer, so the
 * adapter holds no request state.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.Bean_All_CouponList;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.network.RequestManager;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Coupons of the coupon centre (api 62). Tapping a row receives that coupon: request 63, whose
 * answer the fragment handles.
 */
public class AllBagAdapter extends RecyclerView.Adapter<AllBagAdapter.bagAdapterViewHolder> {

    /**
     * Owned by the adapter: setRecords copies into it rather than keeping the caller's list.
     */
    private ArrayList<Bean_All_CouponList.RecordBean> records = new ArrayList<>();
    private BaseFragment fragment;

    public AllBagAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    protected class bagAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_mybag_1)
        TextView tvbag1;
        @BindView(R.id.tv_item_mybag_2)
        TextView tvbag2;
        @BindView(R.id.tv_item_mybag_3)
        TextView tvbag3;
        @BindView(R.id.ll_item_mybag_root)
        LinearLayout root;

        public bagAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or the data changed before the next
            // layout, so the tap is dropped rather than read from a stale index.
            if (position != RecyclerView.NO_POSITION) {
                receiveCoupon(records.get(position));
            }
        }
    }

    private void receiveCoupon(Bean_All_CouponList.RecordBean recordBean) {
        String params = RequestBuilder.toCouponIdParams(fragment.getContext(), String.valueOf(recordBean.getId()));
        // The fragment is passed as the request's listener, so the answer to 63 is handled there,
        // not here.
        RequestManager.getInstance(fragment.getContext()).request(fragment, 63, params, fragment);
    }

    @Override
    public bagAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new bagAdapterViewHolder(
                LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_my_bag, parent, false));
    }

    @Override
    public void onBindViewHolder(bagAdapterViewHolder holder, int position) {
        Bean_All_CouponList.RecordBean recordBean = records.get(position);
        holder.tvbag1.setText(recordBean.getCouponTitle());
        holder.tvbag2.setText(recordBean.getCouponTypeStr());
        // Red is the default, used for every coupon type other than 2 or 3.
        int background = R.mipmap.coupon_red;
        int color = R.color.bag_red;
        switch (recordBean.getCouponType()) {
            case 2:
                background = R.mipmap.coupon_blue;
                color = R.color.bag_blue;
                break;
            case 3:
                background = R.mipmap.coupon_green;
                color = R.color.bag_green;
                break;
        }
        holder.root.setBackgroundResource(background);
        holder.tvbag1.setTextColor(ContextCompat.getColor(fragment.getContext(), color));
        holder.tvbag2.setTextColor(ContextCompat.getColor(fragment.getContext(), color));
        // Cleared first because holders are recycled. Without this, a coupon with neither effect
        // rule, or one whose date fails to format, would show the previous row's dates.
        holder.tvbag3.setText("");
        try {
            if ("1".equals(recordBean.getTakeEffectTime())) {
                holder.tvbag3.setText("截止日期: " + DateUtil.formatTimestamp(recordBean.getEndTime(), 2));
            } else if ("2".equals(recordBean.getTakeEffectTime())) {
                // A coupon not yet received counts its days from now.
                long createTime = recordBean.getCreateTime() > 0 ? recordBean.getCreateTime() : System.currentTimeMillis();
                // Both offsets count days from the creation time. The long literal keeps the
                // product in long arithmetic, where int would overflow past 24 days (25 ×
                // 86,400,000 exceeds Integer.MAX_VALUE). For example, ledStockLater 1 and
                // validDays 30 give a start one day and an end thirty days after creation.
                long startTime = createTime + recordBean.getLedStockLater() * 86400000L;
                long endTime = createTime + recordBean.getValidDays() * 86400000L;
                holder.tvbag3.setText("生效: " + DateUtil.formatTimestamp(startTime, 2) + "\u3000截止: " + DateUtil.formatTimestamp(endTime, 2));
            }
        } catch (ParseException e) {
            // On a parse failure the validity line stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setRecords(ArrayList<Bean_All_CouponList.RecordBean> records) {
        this.records.clear();
        if (records != null)
            this.records.addAll(records);
        notifyDataSetChanged();
    }
}
