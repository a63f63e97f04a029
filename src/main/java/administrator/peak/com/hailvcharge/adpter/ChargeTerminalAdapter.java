/*
 * Shows charge terminals in a RecyclerView list. Each row has a serial number, a terminal number,
 * interface and standard texts, a speed icon and a status icon. setEntities replaces the list and
 * re-sorts it with the last mode given to sortBy, which also redraws. bindItem maps each entity's
 * interface code and show status to drawables. A click on a row opens the gun dialog on the owning
 * fragment, which must be a ChargeTerminalFragment or the cast in onClick fails.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.config.GunSelector;
import administrator.peak.com.hailvcharge.entity.ChargeTerminalEntity;
import administrator.peak.com.hailvcharge.frg.details.device.ChargeTerminalFragment;
import administrator.peak.com.hailvcharge.module.frg.ModuleFragment;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChargeTerminalAdapter extends RecyclerView.Adapter
{
    /**
     * Sole backing list for getItemCount and getEntity; replace it through setEntities so the sort
     * and redraw happen.
     */
    private ArrayList<ChargeTerminalEntity> entities;
    /**
     * 0 is free-first, 1 quick-first and 2 slow-first; any other value keeps the input order. It
     * is stored so that later setEntities calls reuse it.
     */
    private int sortMode;
    /**
     * Supplies the context for inflating and for strings, and hosts the gun dialog.
     */
    private ModuleFragment fragment;

    public ChargeTerminalAdapter(ModuleFragment fragment)
    {
        entities = new ArrayList<>();
        sortMode = 0;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        bindItem((ChargeTerminalAdapterViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount()
    {
        return entities.size();
    }

    /**
     * viewType is ignored because every row uses the same layout; attachToRoot is false so
     * RecyclerView can attach the row itself.
     */
    public ChargeTerminalAdapterViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new ChargeTerminalAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_charge_terminal, viewGroup, false));
    }

    public void bindItem(ChargeTerminalAdapterViewHolder viewHolder, int position)
    {
        ChargeTerminalEntity entity = getEntity(position);
        if (entity != null)
        {
            // A serial number of -1 shows a fixed placeholder text; any other value is printed as
            // decimal digits.
            viewHolder.txvChargeTerminalOval.setText(entity.getSerialNumber() == -1 ? "无":entity.getSerialNumber() + "");
            viewHolder.txvChargeTerminalNo.setText(this.fragment.getString(R.string.charge_terminal_no, entity.getNumber()));
            viewHolder.txvChargeTerminalType.setText(this.fragment.getString(R.string.charge_terminal_type, entity.getChargPileInterfText()));
            viewHolder.txvChargeTerminalInterface.setText(this.fragment.getString(R.string.charge_terminal_interface, entity.getStandardTypeText()));

            // Interface code 1 picks the quick selector and code 2 the slow one; null and every
            // other code leave the id at 0.
            int resSleep = 0;
            if (entity.getChargPileInterf() == null)
            {
                resSleep = 0;
            }
            else if (entity.getChargPileInterf().intValue() == 1)
            {
                resSleep = R.drawable.selector_charge_terminal_sleep_quick;
            }
            else if (entity.getChargPileInterf().intValue() == 2)
            {
                resSleep = R.drawable.selector_charge_terminal_sleep_slow;
            }
            viewHolder.imvChargeTerminalSleep.setImageResource(resSleep);
            // A null status is checked before unboxing and falls through to the offline icon.
            Integer useStatus = entity.getShowStatus();
            // Status 0 shows the free icon and 1 the in-use icon. Status 4 and every other value
            // show the offline icon.
            int resUseState = 0;
            if (useStatus != null && useStatus.intValue() == 0)
            {
                resUseState = R.mipmap.collection_free;
            }
            else if (useStatus != null && useStatus.intValue() == 1)
            {
                resUseState = R.mipmap.collection_in;
            }
            else if (useStatus != null && useStatus.intValue() == 4)
            {
                resUseState = R.mipmap.collection_offline;
            }
            else
            {
                resUseState = R.mipmap.collection_offline;
            }
            viewHolder.imvChargeTerminalUseState.setImageResource(resUseState);

            // Only status 0 or 1 counts as selected, and the speed icon gets the inverse. For
            // example, status 4 gives selected false, so the icon is set to selected and its
            // selector shows that state.
            boolean selected = false;
            if (useStatus != null && (useStatus.intValue() == 0 || useStatus.intValue() == 1))
            {
                selected = true;
            }
            else
            {
                selected = false;
            }
            viewHolder.imvChargeTerminalSleep.setSelected(!selected);
        }
    }

    /**
     * No bounds check: a position outside the list throws IndexOutOfBoundsException.
     */
    public ChargeTerminalEntity getEntity(int position)
    {
        return entities.get(position);
    }

    /**
     * A null list leaves the adapter empty and skips sorting. The redraw happens in both cases.
     */
    public void setEntities(ArrayList<ChargeTerminalEntity> list)
    {
        entities.clear();
        if (list != null)
        {
            entities.addAll(list);
            sortBy(sortMode);
        }
        notifyDataSetChanged();
    }

    /**
     * Collections.sort is stable, so rows with the same rank keep their incoming order. For
     * example, statuses [1, 0, 4] in free-first mode become [0, 1, 4].
     */
    public void sortBy(int mode)
    {
        this.sortMode = mode;
        switch (this.sortMode)
        {
            case 0:
                Collections.sort(this.entities, new FreeFirstComparator());
                break;
            case 1:
                Collections.sort(this.entities, new QuickFirstComparator());
                break;
            case 2:
                Collections.sort(this.entities, new SlowFirstComparator());
                break;
            default:
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Each holder binds its views, listens for clicks on the whole row and gives the serial number
     * oval a skinned background.
     */
    protected class ChargeTerminalAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @BindView(R.id.txv_charge_terminal_oval)
        TextView txvChargeTerminalOval;

        @BindView(R.id.txv_charge_terminal_no)
        TextView txvChargeTerminalNo;

        @BindView(R.id.txv_charge_terminal_type)
        TextView txvChargeTerminalType;

        @BindView(R.id.txv_charge_terminal_interface)
        TextView txvChargeTerminalInterface;

        @BindView(R.id.imv_charge_terminal_sleep)
        ImageView imvChargeTerminalSleep;

        @BindView(R.id.imv_charge_terminal_use_state)
        ImageView imvChargeTerminalUseState;

        public ChargeTerminalAdapterViewHolder(View itemView)
        {
            super(itemView);
            // Binding has to come first because txvChargeTerminalOval stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ResourceCompat.setBackground(this.txvChargeTerminalOval, SkinManager.getInstance().getDrawable(ChargeTerminalAdapter.this.fragment.getContext(), R.drawable.shape_oval_charge_terminal_no));
        }

        @Override
        public void onClick(View view)
        {
            // getAdapterPosition can be -1 (NO_POSITION) while a layout is pending; such a click
            // is ignored.
            int position = getAdapterPosition();
            ChargeTerminalEntity entity = position == RecyclerView.NO_POSITION ? null : getEntity(position);
            if (entity != null)
            {
                // Passes the row's terminal id and number so the dialog can offer that terminal's
                // guns.
                GunSelector.showGunDialog((ChargeTerminalFragment)ChargeTerminalAdapter.this.fragment, entity.getId(), entity.getNumber());
            }
        }
    }

    private class FreeFirstComparator implements Comparator<ChargeTerminalEntity>
    {

        @Override
        public int compare(ChargeTerminalEntity o1, ChargeTerminalEntity o2)
        {
            return compareFreeFirst(o1, o2);
        }

        /**
         * Ranks 1 for show status 0, 0 otherwise, and -1 when show status is null; higher ranks
         * sort first. Example: ranks 1, 0, -1 give free, busy, unknown.
         */
        public int compareFreeFirst(ChargeTerminalEntity o1, ChargeTerminalEntity o2)
        {
            int value1 = o1.getShowStatus() == null ? -1 : (o1.getShowStatus().intValue() == 0 ? 1 : 0);
            int value2 = o2.getShowStatus() == null ? -1 : (o2.getShowStatus().intValue() == 0 ? 1 : 0);
            // A higher rank returns -1 so it sorts earlier; equal ranks return 0 and keep their
            // order.
            return value1 == value2 ? 0 : value1 > value2 ? -1 : 1;
        }
    }

    private class QuickFirstComparator implements Comparator<ChargeTerminalEntity>
    {
        @Override
        public int compare(ChargeTerminalEntity o1, ChargeTerminalEntity o2)
        {
            return compareQuickFirst(o1, o2);
        }

        /**
         * Ranks 1 for interface code 1, 0 for other codes and -1 for null. For example, codes [2,
         * null, 1] sort to [1, 2, null].
         */
        public int compareQuickFirst(ChargeTerminalEntity o1, ChargeTerminalEntity o2)
        {
            int value1 = o1.getChargPileInterf() == null ? -1 : (o1.getChargPileInterf().intValue() == 1 ? 1 : 0);
            int value2 = o2.getChargPileInterf() == null ? -1 : (o2.getChargPileInterf().intValue() == 1 ? 1 : 0);
            return value1 == value2 ? 0 : value1 > value2 ? -1 : 1;
        }
    }

    private class SlowFirstComparator implements Comparator<ChargeTerminalEntity>
    {
        @Override
        public int compare(ChargeTerminalEntity o1, ChargeTerminalEntity o2)
        {
            return compareSlowFirst(o1, o2);
        }

        /**
         * Same ranking as quick-first but for interface code 2. For example, codes [1, 2, null]
         * sort to [2, 1, null].
         */
        public int compareSlowFirst(ChargeTerminalEntity o1, ChargeTerminalEntity o2)
        {
            int value1 = o1.getChargPileInterf() == null ? -1 : (o1.getChargPileInterf().intValue() == 2 ? 1 : 0);
            int value2 = o2.getChargPileInterf() == null ? -1 : (o2.getChargPileInterf().intValue() == 2 ? 1 : 0);
            return value1 == value2 ? 0 : value1 > value2 ? -1 : 1;
        }
    }
}
