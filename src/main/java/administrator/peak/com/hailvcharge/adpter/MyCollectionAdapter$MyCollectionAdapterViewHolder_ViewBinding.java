/*
 * Connects a MyCollectionAdapter view holder to its item layout. The constructor looks up each
 * required view by id and stores it in the holder's fields. It also gives the charge button and
 * the whole item row debounced click listeners, and both forward to the holder's onClick. unbind
 * undoes this by nulling the fields, detaching the two listeners and dropping its own references,
 * and it may be called only once for each binding.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class MyCollectionAdapter$MyCollectionAdapterViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MyCollectionAdapter.MyCollectionAdapterViewHolder target;

    /**
     * Kept so unbind can detach the charge button's listener even after the holder's field has
     * been cleared.
     */
    private View chargeView;
    /**
     * The item row has no field in the holder, so this is the only reference unbind has for
     * removing its listener.
     */
    private View collectionItemView;

    @UiThread
    public MyCollectionAdapter$MyCollectionAdapterViewHolder_ViewBinding(final MyCollectionAdapter.MyCollectionAdapterViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks this id or the view has another type,
        // so a layout change that drops one of these ids fails as soon as a holder is created.
        target.txvMyCollectionSerialNumber = Utils.findRequiredViewAsType(source, R.id.txv_my_collection_serial_number, "field 'txvMyCollectionSerialNumber'", TextView.class);
        target.txvMyCollectionStationName = Utils.findRequiredViewAsType(source, R.id.txv_my_collection_station_name, "field 'txvMyCollectionStationName'", TextView.class);
        target.txvMyCollectionStationAddress = Utils.findRequiredViewAsType(source, R.id.txv_my_collection_station_address, "field 'txvMyCollectionStationAddress'", TextView.class);
        target.imvMyCollectionState = Utils.findRequiredViewAsType(source, R.id.imv_my_collection_state, "field 'imvMyCollectionState'", ImageView.class);
        target.imvMyCollectionQuickSlow = Utils.findRequiredViewAsType(source, R.id.imv_my_collection_quick_slow, "field 'imvMyCollectionQuickSlow'", ImageView.class);
        target.lilMyCollectionState = Utils.findRequiredViewAsType(source, R.id.lil_my_collection_state, "field 'lilMyCollectionState'", LinearLayout.class);
        target.imvMyCollectionChecked = Utils.findRequiredViewAsType(source, R.id.imv_my_collection_checked, "field 'imvMyCollectionChecked'", ImageView.class);
        // The charge button is fetched as a plain View first because the same view is both cast
        // into the holder's field and given a click listener.
        view = Utils.findRequiredView(source, R.id.txv_my_collection_charge, "field 'txvMyCollectionCharge' and method 'onClick'");
        target.txvMyCollectionCharge = Utils.castView(view, R.id.txv_my_collection_charge, "field 'txvMyCollectionCharge'", TextView.class);
        chargeView = view;
        // The debouncing listener ignores repeated clicks that arrive before it re-enables itself,
        // so a double tap forwards only one click to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The row is bound only for its click, so only the listener is set here.
        view = Utils.findRequiredView(source, R.id.rel_my_collection_item, "method 'onClick'");
        collectionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionAdapter.MyCollectionAdapterViewHolder target = this.target;
        // The target is read, checked and then cleared, so any call after the first one fails here
        // instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvMyCollectionSerialNumber = null;
        target.txvMyCollectionStationName = null;
        target.txvMyCollectionStationAddress = null;
        target.imvMyCollectionState = null;
        target.imvMyCollectionQuickSlow = null;
        target.lilMyCollectionState = null;
        target.imvMyCollectionChecked = null;
        target.txvMyCollectionCharge = null;

        // The listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that reference the holder.
        chargeView.setOnClickListener(null);
        chargeView = null;
        collectionItemView.setOnClickListener(null);
        collectionItemView = null;
    }
}
