/*
 * Connects a ChargeStationDetailsFragment to its inflated layout. The constructor looks up each
 * required child of the source view, casts it to the expected widget type and stores it in the
 * fragment's fields. It also wires six clickable views so that a debounced click calls the
 * fragment's single onClick(View). The clickable views are also kept in this object's own fields,
 * because unbind needs them to detach the listeners after it has cleared the fragment's
 * references. The constructor runs once on the UI thread after inflation, and unbind runs once
 * afterwards; a second unbind throws.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

/**
 * 充电站详情页面，View绑定
 * <p>
 */

public class ChargeStationDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    private ChargeStationDetailsFragment target;

    /**
     * Clickable views held only so unbind can remove their listeners. The fragment's own fields
     * for them are nulled first, so these are the last references used.
     */
    private View viewTxvChargeUnitPrice;
    private View viewTxvServiceTelephone;
    private View viewImvListStationPicture;

    private View viewTxvListStationNavigation;
    private View viewRelChargeStationDetailComment;
    private View viewRelChargeStationDetailErrorCorrection;


    @UiThread
    public ChargeStationDetailsFragment_ViewBinding(final ChargeStationDetailsFragment target, View source) {
        this.target = target;

        // Reused reference for each view that needs both a field assignment and a click listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout
        // or the view has another type. The quoted string names the field in that error message.
        target.txvListStationPictureTotal = Utils.findRequiredViewAsType(source, R.id.txv_list_station_picture_total, "field 'txvListStationPictureTotal'", TextView.class);
        target.txvListStationName = Utils.findRequiredViewAsType(source, R.id.txv_list_station_name, "field 'txvListStationName'", TextView.class);
        target.txvListStationDistance = Utils.findRequiredViewAsType(source, R.id.txv_list_station_distance, "field 'txvListStationDistance'", TextView.class);
        target.txvListStationAddress = Utils.findRequiredViewAsType(source, R.id.txv_list_station_address, "field 'txvListStationAddress'", TextView.class);
        target.txvListStationType = Utils.findRequiredViewAsType(source, R.id.txv_list_station_type, "field 'txvListStationType'", TextView.class);
        target.txvTxvListStationQuick = Utils.findRequiredViewAsType(source, R.id.txv_txv_list_station_quick, "field 'txvTxvListStationQuick'", TextView.class);
        target.txvListStationSlow = Utils.findRequiredViewAsType(source, R.id.txv_list_station_slow, "field 'txvListStationSlow'", TextView.class);

        // Looked up once as a plain View so the same instance can be cast into the field and also
        // given a listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.txv_charge_unitPrice, "field 'txvChargeUnitPrice' and method 'onClick'");
        target.txvChargeUnitPrice = Utils.castView(view, R.id.txv_charge_unitPrice, "field 'txvChargeUnitPrice'", TextView.class);

        viewTxvChargeUnitPrice = view;
        // DebouncingOnClickListener hands the click to doClick, which forwards it to the
        // fragment's onClick. Every clickable view in this binding ends up in that same method,
        // with the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.txvOpenHour = Utils.findRequiredViewAsType(source, R.id.txv_open_hour, "field 'txvOpenHour'", TextView.class);
        target.txvPayWay = Utils.findRequiredViewAsType(source, R.id.txv_pay_way, "field 'txvPayWay'", TextView.class);

        view = Utils.findRequiredView(source, R.id.txv_service_telephone, "field 'txvServiceTelephone' and method 'onClick'");
        target.txvServiceTelephone = Utils.castView(view, R.id.txv_service_telephone, "field 'txvServiceTelephone'", TextView.class);

        viewTxvServiceTelephone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.imv_list_station_picture, "field 'imvListStationPicture' and method 'onClick'");
        target.imvListStationPicture = Utils.castView(view, R.id.imv_list_station_picture, "field 'imvListStationPicture'", ImageView.class);

        viewImvListStationPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.txvOpenHourHint = Utils.findRequiredViewAsType(source, R.id.txv_open_hour_hint, "field 'txvOpenHourHint'", TextView.class);
        target.txvChargeStationDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.txv_charge_station_detail_comment_num, "field 'txvChargeStationDetailCommentNum'", TextView.class);

        view = Utils.findRequiredView(source, R.id.txv_list_station_navigation, "field 'txvListStationNavigation' and method 'onClick'");
        target.txvListStationNavigation = Utils.castView(view, R.id.txv_list_station_navigation, "field 'txvListStationNavigation'", TextView.class);
        viewTxvListStationNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.txvChargeStationDetailError = Utils.findRequiredViewAsType(source, R.id.txv_charge_station_detail_error, "field 'txvChargeStationDetailError'", TextView.class);

        // This row has no field in the fragment and is looked up only to attach the click handler.
        // A missing id still fails here with an exception.
        view = Utils.findRequiredView(source, R.id.rel_charge_station_detail_comment, "method 'onClick'");
        viewRelChargeStationDetailComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rel_charge_station_detail_error_correction, "method 'onClick'");
        viewRelChargeStationDetailErrorCorrection = view;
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
        ChargeStationDetailsFragment target = this.target;
        // target is nulled on the first call, so reusing this binding throws instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's references lets the destroyed view hierarchy be collected while
        // the fragment instance itself lives on.
        target.txvListStationPictureTotal = null;
        target.txvListStationName = null;
        target.txvListStationDistance = null;
        target.txvListStationAddress = null;
        target.txvListStationType = null;
        target.txvTxvListStationQuick = null;
        target.txvListStationSlow = null;
        target.txvChargeUnitPrice = null;
        target.txvOpenHour = null;
        target.txvPayWay = null;
        target.txvServiceTelephone = null;
        target.imvListStationPicture = null;
        target.txvOpenHourHint = null;
        target.txvChargeStationDetailCommentNum = null;
        target.txvListStationNavigation = null;
        target.txvChargeStationDetailError = null;

        // Each anonymous listener holds the fragment through the final target parameter, so the
        // listeners are removed from the views. The view fields are then nulled so this binding
        // holds no views either.
        viewTxvChargeUnitPrice.setOnClickListener(null);
        viewTxvChargeUnitPrice = null;
        viewTxvServiceTelephone.setOnClickListener(null);
        viewTxvServiceTelephone = null;
        viewImvListStationPicture.setOnClickListener(null);
        viewImvListStationPicture = null;


        viewTxvListStationNavigation.setOnClickListener(null);
        viewTxvListStationNavigation = null;

        viewRelChargeStationDetailComment.setOnClickListener(null);
        viewRelChargeStationDetailComment = null;
        viewRelChargeStationDetailErrorCorrection.setOnClickListener(null);
        viewRelChargeStationDetailErrorCorrection = null;
    }
}
