/*
 * Lists charge price periods in a RecyclerView. Each row shows a time range, a charge price and a
 * service price. setEntities replaces the whole list in the given order and redraws it, and
 * bindItem formats each entity into its row. Rows take no click handling.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.entity.ChargeUnitPriceEntity;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class ChargeUnitPriceAdapter extends RecyclerView.Adapter
{
    private ArrayList<ChargeUnitPriceEntity> entities;
    /**
     * Used only to get the LayoutInflater for rows.
     */
    private Context context;

    public ChargeUnitPriceAdapter(Context context)
    {
        this.entities = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        bindItem((ChargeUnitPriceAdapterViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount()
    {
        return entities.size();
    }

    public ChargeUnitPriceAdapterViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflates without attaching to the parent, leaving attachment to RecyclerView.
        return new ChargeUnitPriceAdapterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_charge_unit_price, viewGroup, false));
    }

    public void bindItem(ChargeUnitPriceAdapterViewHolder viewHolder, int position)
    {
        // A position outside the list throws IndexOutOfBoundsException, so the entity check below
        // guards only null list elements.
        ChargeUnitPriceEntity entity = entities.get(position);
        if (entity != null)
        {
            // Begin and end times are joined with a hyphen, so a period from 08:00 to 12:00 shows
            // as "08:00-12:00".
            viewHolder.txvChargeUnitPriceDatetime.setText(entity.getBeginTime() + "-" + entity.getEndTime());
            // Both prices are unboxed with doubleValue, so they must be non-null. Each is passed
            // to DecimalRounder with a precision argument of 2.
            viewHolder.txvTxvChargeUnitPrice.setText(DecimalRounder.roundToString(entity.getPrice().doubleValue(), 2, true, ""));
            viewHolder.txvTxvServiceChargeUnitPrice.setText(DecimalRounder.roundToString(entity.getServicePrice().doubleValue(), 2, true, ""));
        }
    }

    public void setEntities(ArrayList<ChargeUnitPriceEntity> list)
    {
        // Unlike the terminal adapter, no sort is applied, so rows keep the order of the list
        // passed in. A null list leaves the adapter empty.
        entities.clear();
        if (list != null)
        {
            entities.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected class ChargeUnitPriceAdapterViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txv_charge_unit_price_datetime)
        TextView txvChargeUnitPriceDatetime;

        @BindView(R.id.txv_txv_charge_unit_price)
        TextView txvTxvChargeUnitPrice;

        @BindView(R.id.txv_txv_service_charge_unit_price)
        TextView txvTxvServiceChargeUnitPrice;

        public ChargeUnitPriceAdapterViewHolder(View itemView)
        {
            super(itemView);
            // Fills the three fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
