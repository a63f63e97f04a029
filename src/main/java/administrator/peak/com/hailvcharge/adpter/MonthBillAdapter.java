/*
 * Lists one row per month, each showing the month name, the formatted amount and a progress bar
 * whose drawable and fill follow the amount. Tapping a row opens MyBillFragment for that month.
 * The adapter owns its list: setEntities copies the given items into it and refreshes, and
 * getItemCount, binding and clicks all read that copy through getEntity. transactionType is never
 * shown in a row and is only passed on when a row is tapped, so setTransactionType affects later
 * taps without needing a redraw.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.MonthBillEntity;
import administrator.peak.com.hailvcharge.frg.bill.MyBillFragment;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class MonthBillAdapter extends RecyclerView.Adapter<MonthBillAdapter.MonthBillAdapterViewHolder> {

    private ArrayList<MonthBillEntity> entities = new ArrayList<>();
    private BaseFragment fragment;
    /**
     * Stays -1 until setTransactionType is called, and whatever value it holds is what a tap
     * sends.
     */
    private int transactionType = -1;/**<交易类型*/

    public MonthBillAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * recyclerview item view holder
     */
    protected class MonthBillAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_month_bill_month)
        TextView txvMonthBillMonth;         /**<展示月份*/
        @BindView(R.id.progress_bar_month_bill)
        ProgressBar progressBarMonthBill;   /**<展示进度*/
        @BindView(R.id.txv_month_bill_money)
        TextView txvMonthBillMoney;         /**<展示金额*/

        public MonthBillAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be -1 during layout changes; getEntity would then throw, so
            // the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            MonthBillEntity entity = getEntity(position);
            if (entity != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("billType", 1);
                bundle.putString("transactionTime", entity.getTimeMonth());
                bundle.putInt("transactionType", transactionType);
                bundle.putDouble("totalMoney", entity.getTotalMoney());
                String clzName = MyBillFragment.class.getName();
                // The tag is the class name plus "Month", for example ending in
                // MyBillFragmentMonth, which gives this screen a tag that differs from the bare
                // class name.
                fragment.openFragmentWithTag(clzName, bundle, clzName + "Month", true, true);
            }
        }
    }

    @Override
    public MonthBillAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MonthBillAdapterViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public MonthBillAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MonthBillAdapterViewHolder(
                LayoutInflater.from(fragment.getContext()).inflate(
                        R.layout.item_month_bill,
                        parent,
                        false
                )
        );
    }

    public void bindItemViewHolder(MonthBillAdapterViewHolder holder, int i) {
        MonthBillEntity entity = getEntity(i);
        if (entity != null) {
            /* 金额 */
            Double totalMoney = entity.getTotalMoney();
            // A null totalMoney shows as 0, takes the lowest colour band below, and the later null
            // check leaves its progress at 0.
            holder.txvMonthBillMoney.setText(DecimalRounder.roundToString(totalMoney == null ? 0 : totalMoney, 2, true, ""));
            int progressDrawableId;
            // Each band includes its upper bound: 100 uses the 55b647 drawable, 150 and 200 use
            // the 2d9ed8 one, 300 uses the fdcd35 one, and 300.01 or more uses the fe5b49 one.
            if (totalMoney == null || totalMoney <= 100)
                progressDrawableId = R.drawable.layer_list_progressbar_month_bill_55b647;
            else if (totalMoney <= 200)
                progressDrawableId = R.drawable.layer_list_progressbar_month_bill_2d9ed8;
            else if (totalMoney <= 300)
                progressDrawableId = R.drawable.layer_list_progressbar_month_bill_fdcd35;
            else
                progressDrawableId = R.drawable.layer_list_progressbar_month_bill_fe5b49;
            holder.progressBarMonthBill.setProgressDrawable(
                    ResourceCompat.getDrawable2(fragment.getContext(), progressDrawableId));
            int progress = 0;
            if (totalMoney != null) {
                // Amounts strictly between 0 and 1 become 1, so a small nonzero bill still shows
                // some fill. Other amounts are truncated, e.g. 123.9 gives 123.
                if (0 < totalMoney && totalMoney < 1) {
                    progress = 1;
                } else {
                    progress = totalMoney.intValue();
                }
            }
            // Progress stops at 500, so 820.5 becomes 820 and then 500, and every amount from 500
            // up shows the same progress.
            progress = progress >= 500 ? 500 : progress;
            holder.progressBarMonthBill.setProgress(progress);

            /* 月份 */
            try {
                // The month counts as current only when DateUtil.formatNow(1) returns exactly the
                // entity's timeMonth string. It then reads 本月 in the darker colour; otherwise it
                // shows the month name from parseMonthName in light gray.
                boolean isThisMonth = DateUtil.formatNow(1).equals(entity.getTimeMonth());
                holder.txvMonthBillMonth.setText(
                        isThisMonth ? "本月" : DateUtil.parseMonthName(entity.getTimeMonth(), 1)
                );
                holder.txvMonthBillMonth.setTextColor(ResourceCompat.getColor2(fragment.getContext(),
                        isThisMonth ? R.color.color_464646 : R.color.light_gray));
            } catch (Exception e) {
                // A DateUtil failure is only printed, and the amount and progress already set stay
                // shown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * ArrayList.get throws for a position outside 0 to size minus 1.
     */
    public MonthBillEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * Copies the items rather than keeping the caller's list, and a null argument leaves the list
     * empty.
     */
    public void setEntities(ArrayList<MonthBillEntity> entities) {
        this.entities.clear();
        if (entities != null)
            this.entities.addAll(entities);
        // Every row is redrawn, since no finer change is reported.
        notifyDataSetChanged();
    }

    public void setTransactionType(int transactionType) {
        // The value is only stored, with no notify, because rows do not display it.
        this.transactionType = transactionType;
    }
}
