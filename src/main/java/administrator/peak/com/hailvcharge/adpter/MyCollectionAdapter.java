/*
 * Backs the list of favorited charging devices with a RecyclerView adapter. Entities are held in a
 * list, and a SparseArray keyed by list position records which rows are picked while select mode
 * is on. Every selection change updates the owning MyCollectionFragment's header text (edit,
 * select all or cancel all) and rebinds all rows. A row tap toggles its selection in select mode
 * and opens station details otherwise. The charge button opens terminal details only when the
 * entity has a gun number.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.MyCollectionEntity;
import administrator.peak.com.hailvcharge.frg.details.device.ChargeTerminalDetailsFragment;
import administrator.peak.com.hailvcharge.frg.user.MyCollectionFragment;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

/**
 * 我的收藏适配器
 */
public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.MyCollectionAdapterViewHolder> {

    /**
     * This fragment supplies the context, strings and navigation. The selection methods cast it to
     * MyCollectionFragment, so those methods need that subclass.
     */
    private BaseFragment fragment;

    private ArrayList<MyCollectionEntity> entities = new ArrayList<>();
    /**
     * Keys are positions in entities at the time of selection, and values are the entities
     * themselves. removeSelected, clearSelection and setSelectMode(false) empty the map.
     */
    private SparseArray<MyCollectionEntity> selectedItems = new SparseArray<>();

    /**
     * When true, rows show their check marks and hide the charge button, and a row tap toggles
     * selection instead of navigating.
     */
    private boolean selectMode = false;

    public MyCollectionAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public MyCollectionAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCollectionAdapterViewHolder(LayoutInflater
                .from(fragment.getContext()).inflate(R.layout
                        .item_my_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(MyCollectionAdapterViewHolder holder, int position) {
        MyCollectionEntity mci = getEntity(position);
        if (mci != null) {
            // The serial number is concatenated with an empty string so it is passed to the format
            // string as text.
            holder.txvMyCollectionSerialNumber.setText(fragment.getString(R.string.charge_pile_add_serial_number, mci.getDeviceSerialNumber() + ""));
            holder.txvMyCollectionStationName.setText(fragment.getString(R.string.station_appoint, mci.getStationName()));
            holder.txvMyCollectionStationAddress.setText(fragment.getString(R.string.station_address, mci.getStationAddress()));
            // Stays 0 when the interface type is null or neither 1 nor 2, and setImageResource(0)
            // leaves the icon empty.
            int imvQuickSlow = 0;
            if (mci.getChargPileInterf() == null) {
                imvQuickSlow = 0;
            } else if (mci.getChargPileInterf() == 1) {
                imvQuickSlow = R.drawable.selector_charge_terminal_sleep_quick;
            } else if (mci.getChargPileInterf() == 2) {
                imvQuickSlow = R.drawable.selector_charge_terminal_sleep_slow;
            }
            holder.imvMyCollectionQuickSlow.setImageResource(imvQuickSlow);

            int imvState = 0;
            // Status 0 picks the free icon, 1 the in-use icon, and 4 or any other value the
            // offline icon.
            Integer showStatus = mci.getShowStatus();
            if (showStatus == 0) {
                imvState = R.mipmap.collection_free;
            } else if (showStatus == 1) {
                imvState = R.mipmap.collection_in;
            } else if (showStatus == 4) {
                imvState = R.mipmap.collection_offline;
            } else {
                imvState = R.mipmap.collection_offline;
            }
            holder.imvMyCollectionState.setImageResource(imvState);

            // Only statuses 0 and 1 count as enabled. Any other status, for example 4, sets the
            // quick/slow icon to its selected state, which picks the selector's other drawable.
            boolean enabled = (showStatus == 0 || showStatus == 1) ? true : false;
            holder.imvMyCollectionQuickSlow.setSelected(!enabled);
            holder.txvMyCollectionCharge.setVisibility(selectMode ? View.GONE : View.VISIBLE);

            // The check mark is selected only when this position is a key in selectedItems.
            holder.imvMyCollectionChecked.setSelected(selectedItems.get(position, null) != null ? true : false);
            holder.imvMyCollectionChecked.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public MyCollectionEntity getEntity(int position) {
        // ArrayList.get throws for any position outside 0 to size-1.
        return entities.get(position);
    }

    /**
     * Replaces the whole list; a null argument leaves it empty. Either way every row is rebound.
     */
    public void setEntities(ArrayList<MyCollectionEntity> mcis) {
        entities.clear();
        if (mcis != null) {
            entities.addAll(mcis);
        }
        notifyDataSetChanged();
    }

    public void addEntities(ArrayList<MyCollectionEntity> mcis) {
        // A null or empty argument changes nothing and skips the rebind.
        if (mcis != null && mcis.size() > 0) {
            entities.addAll(mcis);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the device ids of the selected entities and removes those entities from the list. It
     * returns null when nothing is selected. It always clears the selection and resets the header
     * to "select all". Example: with 5 rows and positions 1 and 3 selected, it returns those two
     * ids and leaves 3 rows.
     */
    public ArrayList<Long> removeSelected() {
        int selectedCount = selectedItems.size();
        ArrayList<Long> deviceIds = null;
        if (selectedCount > 0) {
            deviceIds = new ArrayList<Long>();
            for (int i = 0; i < selectedCount; i++) {
                // SparseArray yields its keys in ascending order, so the ids come back in list
                // order.
                int key = selectedItems.keyAt(i);
                MyCollectionEntity mci = selectedItems.get(key, null);
                if (mci != null) {
                    deviceIds.add(mci.getDeviceId());
                    // Entities are removed by object rather than by index, so the index shift
                    // after each removal does not affect which entity is removed next.
                    entities.remove(mci);
                }
            }
        }
        selectedItems.clear();
        ((MyCollectionFragment) fragment).setHeadRightText(R.string.select_all);
        notifyDataSetChanged();
        return deviceIds;
    }

    /**
     * Marks every position from 0 to count-1. On an empty list nothing is selected, but the header
     * still switches to "cancel all".
     */
    public void selectAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            selectedItems.put(i, getEntity(i));
        }
        ((MyCollectionFragment) fragment).setHeadRightText(R.string.cancel_all_selected);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedItems.clear();
        ((MyCollectionFragment) fragment).setHeadRightText(R.string.select_all);
        notifyDataSetChanged();
    }

    /**
     * Adds or removes one position. The header shows "cancel all" only when the list is not empty
     * and every row is selected. Example: with 3 rows, selecting 0, 1 and 2 gives size 3 == 3, so
     * "cancel all"; deselecting 1 gives 2, so "select all".
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position, null) != null) {
            selectedItems.remove(position);
        } else {
            selectedItems.put(position, entities.get(position));
        }
        ((MyCollectionFragment) fragment).setHeadRightText((getItemCount() != 0 && selectedItems.size() == getItemCount()) ? R.string.cancel_all_selected : R.string.select_all);
        notifyDataSetChanged();
    }

    /**
     * Leaving select mode discards the selection. The header reads "select all" inside the mode
     * and "edit" outside it.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            selectedItems.clear();
        }
        ((MyCollectionFragment) fragment).setHeadRightText(this.selectMode ? R.string.select_all : R.string.edit);
        notifyDataSetChanged();
    }

    /**
     * Non-static, so its click handler can reach the adapter's selectMode, entities and fragment
     * directly.
     */
    protected class MyCollectionAdapterViewHolder extends RecyclerView
            .ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_my_collection_serial_number)
        TextView txvMyCollectionSerialNumber;
        @BindView(R.id.txv_my_collection_station_name)
        TextView txvMyCollectionStationName;
        @BindView(R.id.txv_my_collection_station_address)
        TextView txvMyCollectionStationAddress;
        @BindView(R.id.imv_my_collection_state)
        ImageView imvMyCollectionState;
        @BindView(R.id.imv_my_collection_quick_slow)
        ImageView imvMyCollectionQuickSlow;
        @BindView(R.id.lil_my_collection_state)
        LinearLayout lilMyCollectionState;
        @BindView(R.id.imv_my_collection_checked)
        ImageView imvMyCollectionChecked;
        @BindView(R.id.txv_my_collection_charge)
        TextView txvMyCollectionCharge;

        public MyCollectionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The skinned background, text colors and check drawable are applied once when the
            // holder is created, not on every bind.
            ResourceCompat.setBackground(txvMyCollectionCharge, SkinManager.getInstance().getDrawable(fragment.getContext(), R.drawable.selector_my_collection_btn_bg));
            txvMyCollectionCharge.setTextColor(SkinManager.getInstance().getColorStateList(fragment.getContext(), R.color.selector_my_collection_btn_text_color));
            imvMyCollectionChecked.setImageDrawable(SkinManager.getInstance().getDrawable(fragment.getContext(), R.drawable.selector_checked));
        }

        @OnClick({R.id.rel_my_collection_item, R.id.txv_my_collection_charge})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rel_my_collection_item:
                    if (selectMode) {
                        // getAdapterPosition gives the row's current index, which is the same key
                        // selectedItems and onBindViewHolder use.
                        toggleSelection(getAdapterPosition());
                    } else {
                        MyCollectionEntity mci = getEntity(getAdapterPosition());
                        if (mci != null) {
                            Bundle bundle = new Bundle();
                            // Station details receive the station id and device number under these
                            // exact keys.
                            bundle.putLong("station_id", mci.getStationId());
                            bundle.putString("device_number", mci.getDeviceNumber());
                            fragment.launchActivity(ChargeStationDetailsActivity.class, bundle);
                        }
                    }
                    break;
                case R.id.txv_my_collection_charge:
                    MyCollectionEntity mci = getEntity(getAdapterPosition());
                    // Terminal details need a non-empty gun number. Otherwise a toast says the
                    // device information has not been uploaded.
                    if (mci != null && !TextUtils.isEmpty(mci.getGunNo())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("device_number", mci.getDeviceNumber());
                        bundle.putString("gun_number", mci.getGunNo());
                        fragment.openFragment(ChargeTerminalDetailsFragment.class.getName(), bundle, true);
                    } else {
                        ToastUtils.showShort(fragment.getContext(), "设备信息未上传");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
