/*
 * Shows a list of charge records in a RecyclerView and adds a multi-select mode for removing
 * entries. setItems and appendItems fill the list. bindHolder formats each record's station,
 * amount, energy, pile state and times into a row. In selection mode it swaps the arrow for a
 * check image whose state comes from selectedItems. Row and check clicks reach the holder's
 * onClick, which either opens the station details through the fragment or toggles the entry's
 * selection, and the selection methods refresh the whole list with notifyDataSetChanged.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.entity.ChargeRecordEntity;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.module.frg.ModuleFragment;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

/**
 * The adapter is declared with the raw holder type, so onBindViewHolder casts each holder to
 * ChargeRecordAdapterViewHolder.
 */
public class ChargeRecordAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the context for inflation and toasts, formatted strings, and activity launches, so
     * it must have a context while rows are created.
     */
    private ModuleFragment fragment;

    /**
     * The adapter keeps its own list: setItems copies entries into it and does not hold on to the
     * caller's list.
     */
    private ArrayList<ChargeRecordEntity> items = new ArrayList<>();

    private boolean selectionMode = false;

    // Selected entries keyed by adapter position
    private SparseArray<ChargeRecordEntity> selectedItems = new SparseArray<>();

    public ChargeRecordAdapter(ModuleFragment fragment) {

        this.fragment = fragment;

    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches row views itself.
     */
    public ChargeRecordAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {

        return new ChargeRecordAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_charge_record, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((ChargeRecordAdapterViewHolder) holder, position);

    }

    public void bindHolder(ChargeRecordAdapterViewHolder holder, int position) {


        // getItem throws for a position outside the list, and the null check covers null entries
        // stored in it.
        ChargeRecordEntity itemData = getItem(position);

        if (itemData != null) {


            holder.txvChargeRecordName.setText(itemData.getStationName());
            // getChargeMoney and getChargeNum must be non-null here, since their unboxing sits
            // outside the try block.
            holder.txvChargeRecordChargeMoney.setText(DecimalRounder.roundToString(itemData.getChargeMoney().doubleValue(),2,true, "\u5143"));
            // The raw count is scaled by 0.01 before rounding; for example, 1234 becomes 12.34.
            holder.txvChargeRecordChargeNum.setText(fragment.getString(R.string.charge_powers_s,DecimalRounder.roundToString(itemData.getChargeNum().intValue()*0.01,2,true,"")));
            holder.txvChargeRecordCurrentSite.setText(fragment.getString(R.string.pile_state_s,String.valueOf(itemData.getFreeState())));

            // The timestamps arrive as strings. If parseLong fails, the remaining setText calls in
            // this block are skipped, and those views keep whatever text this recycled holder
            // showed before.
            try {

                holder.txvChargeRecordLongTime.setText(fragment.getString(R.string.charge_long_time_s,itemData.getChargDurationStr()));
                holder.txvChargeRecordEndTime.setText(fragment.getString(R.string.end_time_s, DateUtil.formatTimestamp(Long.parseLong(itemData.getEndChargeDateTime()), 5)));
                holder.txvChargeRecordStartTime.setText(fragment.getString(R.string.start_time_s, DateUtil.formatTimestamp(Long.parseLong(itemData.getStartChargeDateTime()), 5)));
                holder.txvChargeRecordDate.setText(DateUtil.formatTimestamp(Long.parseLong(itemData.getTs()), 2));

            } catch (Exception e) {


                e.printStackTrace();
            }


            if (selectionMode == true) {

                holder.imvChargeRecordArrow.setVisibility(View.GONE);
                holder.imvChargeRecordCheck.setVisibility(View.VISIBLE);

                // A position is checked exactly when it is a key in selectedItems, and setSelected
                // switches the selector drawable set in the holder constructor.
                holder.imvChargeRecordCheck.setSelected(selectedItems.get(position, null) != null);

            } else {

                holder.imvChargeRecordArrow.setVisibility(View.VISIBLE);
                holder.imvChargeRecordCheck.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public int getItemCount() {

        return items.size();

    }

    public ChargeRecordEntity getItem(int position) {

        return items.get(position);

    }

    /**
     * A null list leaves the adapter empty, and the list is refreshed either way.
     */
    public void setItems(ArrayList<ChargeRecordEntity> list) {

        items.clear();

        if (list != null) {

            items.addAll(list);

        }

        notifyDataSetChanged();

    }

    /**
     * A null or empty list changes nothing and triggers no refresh.
     */
    public void appendItems(ArrayList<ChargeRecordEntity> list) {

        if (list != null && list.size() > 0) {

            items.addAll(list);

            notifyDataSetChanged();

        }

    }


    // Returns true when everything was selected and the selection got cleared
    public boolean toggleSelectAll() {

        boolean checked = false;

        int itemCount = getItemCount();

        // Full selection is detected by comparing counts. With an empty list both are 0, so the
        // method returns true.
        if (selectedItems.size() == itemCount) {

            checked = true;

            for (int i = 0; i < itemCount; i++) {

                selectedItems.clear();

            }

            notifyDataSetChanged();

        } else {

            // Keys are positions, so put overwrites entries already present. For example, with 3
            // items and 1 selected, keys 0, 1 and 2 are written, the size becomes 3, and the
            // method returns false.
            for (int i = 0; i < itemCount; i++) {

                selectedItems.put(i, items.get(i));

            }

            notifyDataSetChanged();

        }

        return checked;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return newViewHolder(parent, viewType);

    }


    /**
     * Leaving selection mode discards the selection; entering it keeps any entries already
     * selected.
     */
    public void setSelectionMode(boolean selectionMode) {

        this.selectionMode = selectionMode;

        if (this.selectionMode == false) {

            selectedItems.clear();

        }

        notifyDataSetChanged();

    }


    // Removes the selected entries and returns their ids, or null if nothing was selected
    public ArrayList<Long> removeSelected() {

        // Stays null rather than empty when nothing is selected, so callers must check for null.
        ArrayList<Long> removedId = null;

        int count = selectedItems.size();

        if (count > 0) {

            removedId = new ArrayList<Long>();

            for (int i = 0; i < count; i += 1) {

                // keyAt walks the keys in ascending position order.
                int key = selectedItems.keyAt(i);

                ChargeRecordEntity selectedItem = selectedItems.get(key);

                removedId.add(selectedItem.getId());

                // Removing by entity equality rather than by index keeps the later keys pointing
                // at the right records while earlier ones are removed.
                items.remove(selectedItem);

            }

            // The old position keys no longer match the shortened list, so the whole selection is
            // dropped.
            selectedItems.clear();

        }

        // This refresh runs even when nothing was selected.
        notifyDataSetChanged();

        return removedId;

    }

    /**
     * As an inner class, the holder reads the adapter's items, selectionMode, selectedItems and
     * fragment directly.
     */
    protected class ChargeRecordAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_charge_record_name)
        TextView txvChargeRecordName;
        @BindView(R.id.txv_charge_record_start_time)
        TextView txvChargeRecordStartTime;
        @BindView(R.id.txv_charge_record_end_time)
        TextView txvChargeRecordEndTime;
        @BindView(R.id.txv_charge_record_long_time)
        TextView txvChargeRecordLongTime;
        @BindView(R.id.txv_charge_record_charge_num)
        TextView txvChargeRecordChargeNum;
        @BindView(R.id.txv_charge_record_charge_money)
        TextView txvChargeRecordChargeMoney;
        @BindView(R.id.txv_charge_record_current_site)
        TextView txvChargeRecordCurrentSite;
        @BindView(R.id.imv_charge_record_arrow)
        ImageView imvChargeRecordArrow;
        @BindView(R.id.imv_charge_record_check)
        ImageView imvChargeRecordCheck;
        @BindView(R.id.rel_item_charge_record)
        RelativeLayout relItemChargeRecord;

        @BindView(R.id.txv_charge_record_date)
        TextView txvChargeRecordDate;

        public ChargeRecordAdapterViewHolder(View view) {

            super(view);

            // Fills the annotated fields and attaches the click listeners through the generated
            // binding.
            ButterKnife.bind(this, view);


            // The drawable is fetched by id through SkinManager; bindHolder then drives its look
            // with setSelected.
            imvChargeRecordCheck.setImageDrawable(SkinManager.getInstance().getDrawable(fragment.getContext(), R.drawable.selector_checked));
        }

        @OnClick({R.id.rel_item_charge_record, R.id.imv_charge_record_check})
        @Override

        public void onClick(View view) {

            switch (view.getId()) {


                case R.id.rel_item_charge_record:

                    if (selectionMode == false && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // getAdapterPosition() can be NO_POSITION (-1) during a layout change,
                        // in which case the tap is ignored.
                        ChargeRecordEntity itemData = getItem(getAdapterPosition());
                        // The station opens only when the delete flag is exactly 0; a null flag or
                        // any other value shows a toast instead.
                        if (itemData != null && itemData.getIsDeleteStation() != null && itemData.getIsDeleteStation().intValue() == 0) {

                            Bundle bundle = new Bundle();
                            // Passes a fixed index of 1 together with the record's station id.
                            bundle.putInt("index", 1);
                            bundle.putLong("station_id", itemData.getStationId());
                            fragment.launchActivity(ChargeStationDetailsActivity.class,bundle);

                        } else {
                            ToastUtils.showText(fragment.getContext(), "不存在该站点");

                        }
                    }

                    break;

                case R.id.imv_charge_record_check:

                    if (selectionMode == true && getAdapterPosition() != RecyclerView.NO_POSITION) {


                        // Toggles the entry: an absent key stores this position's entity, and a
                        // present key removes it.
                        if (selectedItems.get(getAdapterPosition(), null) == null) {

                            selectedItems.put(getAdapterPosition(), items.get(getAdapterPosition()));

                        } else {

                            selectedItems.remove(getAdapterPosition());

                        }

                        // A full refresh re-binds every row, so each check image is redrawn from
                        // selectedItems.
                        notifyDataSetChanged();

                    }

                    break;

                default:
                    break;

            }

        }

    }


}
