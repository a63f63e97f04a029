/*
 * Holds its own list of bill entries, which setRecords replaces and addRecords extends page by
 * page. Each entry is bound to a label for its transaction type, its time text and its rounded
 * amount. A tap passes the row's record id to BillDetailsFragment through the owning fragment.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.BillEntity;
import administrator.peak.com.hailvcharge.frg.bill.BillDetailsFragment;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

/**
 * Transaction rows of MyBillFragment: type, time and amount. A tap opens the row's bill detail.
 */
public class ThisMonthBillAdapter extends RecyclerView.Adapter<ThisMonthBillAdapter.ViewHolder> {

    private ArrayList<BillEntity> records = new ArrayList<>();
    private BaseFragment fragment;

    public ThisMonthBillAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txvType;
        TextView txvTime;
        TextView txvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            txvType = (TextView) itemView.findViewById(R.id.txv_this_month_bill_type);
            txvTime = (TextView) itemView.findViewById(R.id.txv_this_month_bill_time);
            txvMoney = (TextView) itemView.findViewById(R.id.txv_this_month_bill_money);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while a row is being removed or rebound,
            // so such a tap is ignored.
            if (position < 0) return;
            Long recordId = records.get(position).getRecordId();
            // An entry without a record id cannot be looked up, so the tap does nothing.
            if (recordId == null) return;
            Bundle bundle = new Bundle();
            bundle.putLong("recordId", recordId);
            fragment.openFragment(BillDetailsFragment.class.getName(), bundle, true);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_this_month_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BillEntity entity = records.get(position);
        // Same type labels as BillDetailsFragment.
        Integer type = entity.getTransactionType();
        String label;
        // A null type shows fixed text, types 2 and 1 get their own strings, and every other value
        // is labelled as order income.
        if (type == null) {
            label = "未知";
        } else if (type == 2) {
            label = fragment.getString(R.string.have_charge_money);
        } else if (type == 1) {
            label = fragment.getString(R.string.balance_charge);
        } else {
            label = fragment.getString(R.string.orders_income);
        }
        holder.txvType.setText(label);
        holder.txvTime.setText(entity.getTransactionTime());
        Double money = entity.getTransacitonMomey();
        // A null amount leaves the cell empty rather than showing zero.
        holder.txvMoney.setText(money == null ? "" : DecimalRounder.roundToString(money, 2, true, "元"));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setRecords(ArrayList<BillEntity> list) {
        records.clear();
        if (list != null) records.addAll(list);
        notifyDataSetChanged();
    }

    public void addRecords(ArrayList<BillEntity> list) {
        // A null or empty page is skipped, so no empty insert is announced.
        if (list == null || list.isEmpty()) return;
        int start = records.size();
        records.addAll(list);
        // Only the new range is announced. With 20 rows and a page of 10, rows 20 to 29 are
        // inserted and the existing rows keep their state.
        notifyItemRangeInserted(start, list.size());
    }
}
