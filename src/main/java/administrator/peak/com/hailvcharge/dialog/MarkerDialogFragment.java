/*
 * Shows a bottom dialog for one charging station chosen on the map: its name, distance from the
 * user, type, free/total fast and slow charger counts, and a picture. The caller gets the instance
 * through newInstance and supplies the station and user location through the setters before the
 * view is built, because onActivityCreated reads them only once. Views are skinned in
 * onViewCreated, where a speech controller is also set up, and that controller is destroyed in
 * onDestroyView. The navigation label opens the map library's route screen, whose spoken guidance
 * goes to that controller. Details opens the station's detail screen, and both details and cancel
 * dismiss the dialog.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;
import administrator.peak.com.hailvcharge.entity.ImgsEntity;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.juhe.AmapTTSController;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.techsum.tomorrow.R;

/**
 * 地图标记充电站信息
 */

public class MarkerDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read by onActivityCreated, onClick and startNavigation. When it is null, the layout's
     * default texts stay, details only dismisses, and navigation does nothing.
     */
    private ChargeStationEntity station;
    /**
     * Used only for the distance line; when it is null, the distance text is left as it is in the
     * layout.
     */
    private LatLng userLocation;

    /**
     * 高德导航语音播报
     */
    AmapTTSController ttsController;

    Unbinder unbinder;

    @BindView(R.id.imv_list_station_picture)
    ImageView imvListStationPicture;
    @BindView(R.id.txv_list_station_picture_total)
    TextView txvListStationPictureTotal;
    @BindView(R.id.txv_list_station_name)
    TextView txvListStationName;
    @BindView(R.id.txv_list_station_distance)
    TextView txvListStationDistance;
    @BindView(R.id.txv_list_station_type)
    TextView txvListStationType;
    @BindView(R.id.txv_txv_list_station_quick)
    TextView txvTxvListStationQuick;
    @BindView(R.id.txv_list_station_slow)
    TextView txvListStationSlow;
    @BindView(R.id.txv_list_station_navigation)
    TextView txvListStationNavigation;
    @BindView(R.id.txv_marker_dialog_details)
    TextView txvMarkerDialogDetails;
    @BindView(R.id.txv_marker_dialog_cancel)
    TextView txvMarkerDialogCancel;

    /**
     * Uses the same lookup-or-instantiate by class-name tag as InfoPromptDialogFragment and
     * returns null without a context. Unlike that dialog, touching outside dismisses this one, and
     * no key listener setting is applied.
     */
    public static MarkerDialogFragment newInstance(Context context, FragmentManager fragmentManager) {
        Fragment fragment = null;
        if (null != context) {
            String tag = MarkerDialogFragment.class.getName();
            fragment = fragmentManager.findFragmentByTag(tag);
            if (null == fragment) {
                fragment = Fragment.instantiate(context, tag);
            }
        }
        MarkerDialogFragment dialogFragment = null;
        if (null != fragment) {
            dialogFragment = (MarkerDialogFragment) fragment;
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialogFragment.setCanceledOnTouchOutside(true);
        }
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Full width at the bottom with no dimming, so the map behind stays fully visible while
        // the dialog is open.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marker_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The speech controller is obtained with the application context and initialised for each
        // new view. onDestroyView destroys it, so init and destroy pair up per view.
        final Context context = getContext().getApplicationContext();
        ttsController = AmapTTSController.getInstance(context);
        ttsController.init();
        // Skinning has to follow binding because it writes to the bound text views.
        styleActionViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != station) {
            txvListStationName.setText(station.getChargeStationName());
            // Distance is shown only when the user location and both station coordinates are
            // present. The straight-line distance is in metres; for example, 1534.6 m is passed on
            // as 1.5346 with unit km, while 850 m is passed on as 850 with unit m, each rounded to
            // 2 places.
            if (null != userLocation && null != station.getGaodeLatitude() && null != station.getGaodeLongitude()) {
                LatLng stationPosition = new LatLng(station.getGaodeLatitude(), station.getGaodeLongitude());
                float distance = AMapUtils.calculateLineDistance(userLocation, stationPosition);
                txvListStationDistance.setText(distance >= 1000 ?
                        DecimalRounder.roundToString(distance / 1000, 2, true, "km") :
                        DecimalRounder.roundToString(distance, 2, true, "m"));
            }
            // The picture-count label is always hidden in this dialog.
            txvListStationPictureTotal.setVisibility(View.GONE);
            txvListStationType.setText(getString(R.string.type_list_station, station.getIsPrivateText()));
            // Both counter lines use the same format resource with (free, total) as its arguments.
            // The counts are objects converted with toString, so each of the four must be
            // non-null.
            txvListStationSlow.setText(getString(R.string.list_station_quick_slow,
                    station.getFreeSlowNumber().toString(), station.getSlowNumber().toString()));
            txvTxvListStationQuick.setText(getString(R.string.list_station_quick_slow,
                    station.getFreeFastNumber().toString(), station.getFastNumber().toString()));

            // Uses the first image with a non-empty compressed path; if none has one, the last
            // path checked is still passed to RequestBuilder.withPrefix. With a null or empty list nothing is
            // loaded and the layout image stays.
            if (null != station.getStationImgs() && station.getStationImgs().size() > 0) {
                String urlPath = "";
                for (ImgsEntity entity : station.getStationImgs()) {
                    urlPath = entity.getVisitCompressedPath();
                    if (StringUtils.isNotEmpty(urlPath))
                        break;
                }
                // The chosen path gets the request prefix before loading. The placeholder shows
                // while the image loads and the failure image if loading fails, and Glide picks
                // the disk cache strategy automatically.
                GlideFragments.with(this).load(RequestBuilder.withPrefix(urlPath))
                        .placeholder(R.mipmap.charge_car).error(R.mipmap.loadfailed)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imvListStationPicture);
            }
        }
    }

    /**
     * Applies skin-aware icons, colours and backgrounds from SkinManager to the name, distance and
     * navigation labels and to both action buttons. The two buttons share one background selector
     * and one text colour list.
     */
    private void styleActionViews() {
        // 充电站名称
        txvListStationName.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_collection_electricpile),
                null, null, null);
        // 距离
        txvListStationDistance.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_collection_distance),
                null, null, null);
        // 导航
        txvListStationNavigation.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_collection_navigational),
                null, null, null);
        txvListStationNavigation.setTextColor(SkinManager.getInstance().getColor(getContext(), R.color.navigation_text_color));
        // 按钮
        ResourceCompat.setBackground(txvMarkerDialogDetails,
                SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        ResourceCompat.setBackground(txvMarkerDialogCancel,
                SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        txvMarkerDialogDetails.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
        txvMarkerDialogCancel.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
    }

    /**
     * The buttons use later changes, but the displayed texts do not refresh until the view is
     * built again.
     */
    public void setStation(ChargeStationEntity station) {
        this.station = station;
    }

    /**
     * Like the station, this is read for display only when the view is built.
     */
    public void setUserLocation(LatLng userLocation) {
        this.userLocation = userLocation;
    }

    @OnClick({R.id.txv_list_station_navigation, R.id.txv_marker_dialog_details, R.id.txv_marker_dialog_cancel})
    @Override
    public void onClick(View v) {
        // Navigation keeps the dialog open, while details and cancel dismiss it.
        switch (v.getId()) {
            case R.id.txv_list_station_navigation:
                startNavigation();
                break;
            case R.id.txv_marker_dialog_details:
                // Details still dismisses when no station is set, and in that case nothing is
                // launched.
                if (null != station) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("station_id", station.getChargesStationId());
                    launchActivity(ChargeStationDetailsActivity.class, bundle);
                }
                dismissDialog(isResumed());
                break;
            case R.id.txv_marker_dialog_cancel:
                dismissDialog(isResumed());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the speech controller initialised in onViewCreated, then the view bindings.
        ttsController.destroy();
        unbinder.unbind();
    }

    /**
     * 地图导航
     */
    private void startNavigation() {
        // Does nothing unless a station with both coordinates is set.
        if (null == station || null == station.getGaodeLatitude() || null == station.getGaodeLongitude()) {
            return;
        }
        LatLng end = new LatLng(station.getGaodeLatitude(), station.getGaodeLongitude());
        // The station becomes a named point of interest at its map coordinates, with the third Poi
        // argument left empty.
        Poi stationPoi = new Poi(station.getChargeStationName(), end, "");
        AmapNaviPage.getInstance().showRouteActivity(getContext(), new AmapNaviParams(stationPoi), new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {
                // Guidance text from the route screen is forwarded to the speech controller; the
                // empty callbacks are ignored on purpose.
                ttsController.onGetNavigationText(s);
            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onStopSpeaking() {
                // Stopping speech is passed on to the same controller that receives the guidance
                // text.
                ttsController.stopSpeaking();
            }
        });
    }
}
