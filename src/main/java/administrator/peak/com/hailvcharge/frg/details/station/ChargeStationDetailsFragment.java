/*
 * Shows one charging station's details inside a paged host activity, which must implement
 * IdCodeProvider to supply the station id and the current page index. The station-detail request
 * goes through RequestManager when the page becomes visible, or on resume while it is page 0 and
 * nothing has been requested yet. onResponse fills the text fields and first picture from the
 * reply, then starts location updates. The first successful fix becomes a straight-line distance
 * to the station's coordinates, and those coordinates also feed the navigation button. Clicks open
 * a picture viewer, route navigation with spoken guidance, the unit-price and comment screens, the
 * phone dialer or an error-correction dialog, and onDestroyView cancels the request and releases
 * the location client, bindings and speech controller.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.dialog.ErrorCorrectionDialogFragment;
import administrator.peak.com.hailvcharge.entity.ImgsEntity;
import administrator.peak.com.hailvcharge.entity.StationDetailEntity;
import administrator.peak.com.hailvcharge.entity.response.RPStationDetailEntity;
import administrator.peak.com.hailvcharge.listener.IdCodeProvider;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.picture.DisPlayPictureDialogFragment;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;
import administrator.peak.com.hailvcharge.util.juhe.AmapTTSController;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.techsum.tomorrow.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChargeStationDetailsFragment extends BasePageFragment implements View.OnClickListener,
        AMapLocationListener {
    /**
     * Inflated once and reused when the view is recreated, so the widgets keep their last content
     * when the fragment returns.
     */
    private View rootView;
    @BindView(R.id.txv_service_telephone)
    TextView txvServiceTelephone;
    @BindView(R.id.txv_open_hour)
    TextView txvOpenHour;
    @BindView(R.id.txv_pay_way)
    TextView txvPayWay;
    @BindView(R.id.txv_charge_station_detail_comment_num)
    TextView txvChargeStationDetailCommentNum;
    @BindView(R.id.txv_charge_station_detail_error)
    TextView txvChargeStationDetailError;
    @BindView(R.id.imv_list_station_picture)
    ImageView imvListStationPicture;
    @BindView(R.id.txv_list_station_picture_total)
    TextView txvListStationPictureTotal;
    @BindView(R.id.txv_list_station_distance)
    TextView txvListStationDistance;
    @BindView(R.id.txv_list_station_navigation)
    TextView txvListStationNavigation;
    @BindView(R.id.txv_list_station_name)
    TextView txvListStationName;
    @BindView(R.id.txv_list_station_type)
    TextView txvListStationType;
    @BindView(R.id.txv_list_station_address)
    TextView txvListStationAddress;
    @BindView(R.id.txv_list_station_slow)
    TextView txvListStationSlow;
    @BindView(R.id.txv_txv_list_station_quick)
    TextView txvTxvListStationQuick;

    /**
     * Set by every onCreateView and released in onDestroyView; the fields annotated with BindView
     * are valid only in between.
     */
    Unbinder unbinder;
    @BindView(R.id.txv_charge_unitPrice)
    TextView txvChargeUnitPrice;
    @BindView(R.id.txv_open_hour_hint)
    TextView txvOpenHourHint;

    private StationDetailEntity stationDetail;
    /**
     * Keeps onResume from sending the detail request twice for the same view; onDestroyView resets
     * it so a recreated view asks again.
     */
    private boolean detailRequested = false;

    /**
     * Station coordinates from the last successful detail reply; both stay null until then, which
     * leaves the distance at its default and makes navigation return early.
     */
    private Double latitude;
    private Double longitude;

    /**
     * The host activity, set in attachListener; most methods read the station id or page index
     * from it, so they assume attachment has already happened.
     */
    private IdCodeProvider actInfoListener;

    private DisPlayPictureDialogFragment pictureDialog;

    private ErrorCorrectionDialogFragment errorCorrectionDialog;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private AmapTTSController ttsController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A fragment returning from the back stack gets onCreateView again; reusing rootView keeps
        // the earlier layout instead of inflating a fresh one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_charge_station_details, container, false);
        }
        // A cached view may still be attached to the previous container, and adding a view that
        // already has a parent throws, so it is removed first.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        // Failing here surfaces a wrong host at attach time rather than as a NullPointerException
        // on the first getStationId call.
        if (context instanceof IdCodeProvider) {
            actInfoListener = (IdCodeProvider) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IdCodeProvider");
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean initStarted) {
        super.onVisibilityChanged(visible, initStarted);
        // Unlike onResume, this path does not check detailRequested, so each qualifying visibility
        // change sends a fresh request.
        if (visible && initStarted) {
            requestStationDetail();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The speech controller is taken from the application context and initialised before
        // navigation can call it; onDestroyView destroys it.
        ttsController = AmapTTSController.getInstance(getContext().getApplicationContext());
        ttsController.init();
        initStationViews();
        txvListStationPictureTotal.setText("1/6");
        txvChargeStationDetailCommentNum.setText(getString(R.string.comment_num, "0"));
    }

    private void initStationViews() {
        txvListStationName.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_collection_electricpile)
                , null, null, null);
        txvListStationDistance.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_collection_distance)
                , null, null, null);
        txvListStationNavigation.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_collection_navigational)
                , null, null, null);
        txvListStationNavigation.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));
        txvChargeStationDetailCommentNum.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.zz_commentbutton)
                , null, null, null);
        txvChargeStationDetailError.setCompoundDrawablesWithIntrinsicBounds(
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.zz_errorcorrection)
                , null, null, null);
        txvChargeStationDetailCommentNum.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));
        txvChargeStationDetailError.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_txv_text_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume triggers loading only while the host reports page 0; the other pages rely on
        // onVisibilityChanged.
        if (actInfoListener.getCurrentPage() == 0 && !detailRequested) {
            requestStationDetail();
        }
    }

    private void requestStationDetail() {
        Context context = getContext();
        String requestString = RequestBuilder.toStationDetailJson(actInfoListener.getStationId
                ());
        // 14 is the request code of the station detail query
        RequestManager.getInstance(context).request(14, requestString, this);
        // Set as soon as the request is sent, not when it succeeds, so onResume does not retry a
        // failed request until the view is recreated.
        detailRequested = true;
    }

    public void showErrorCorrectionDialog() {
        Context context = getContext();

        // The dialog is created once and reused; its station id is refreshed on every call so it
        // reports the host's current station.
        if (errorCorrectionDialog == null)
            errorCorrectionDialog = ErrorCorrectionDialogFragment.getInstance(context,
                    getFragmentManager());
        if (errorCorrectionDialog != null) {
            long stationId = actInfoListener.getStationId();
            errorCorrectionDialog.setStationId(stationId);
            // Skipped while the dialog is already showing, so repeated taps do not stack copies.
            if (!errorCorrectionDialog.isDialogShowing()) {
                errorCorrectionDialog.showDialog(getFragmentManager(), ErrorCorrectionDialogFragment.class
                        .getName(), isResumed());
            }
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        if (response != null) {
            // The tag is the request code handed to RequestManager, cast to Integer; only code 14
            // is handled and any other code is ignored.
            switch (((Integer) tag).intValue()) {
                case 14: {
                    RPStationDetailEntity stationDetailEntity = GsonHolder.getGson()
                            .fromJson(response.toString(), RPStationDetailEntity.class);
                    // The reply is applied only when it parses and its code equals 10000; any
                    // other code leaves the previous contents untouched.
                    if (stationDetailEntity != null && stationDetailEntity.getCode() == 10000) {
                        stationDetail = stationDetailEntity.getRecord();
                        if (stationDetail != null) {
                            txvListStationAddress.setText(stationDetail.getAddress());
                            txvListStationName.setText(stationDetail.getName());
                            txvChargeUnitPrice.setText(stationDetail.getCurrentPrice()+"元/度");
                            latitude = stationDetail.getGaodeLatitude();
                            longitude = stationDetail.getGaodeLongitude();
                            txvServiceTelephone.setText(stationDetail.getTel());
                            txvListStationType.setText(getString(R.string.type_list_station,
                                    stationDetail.getIsPrivateText()));
                            // Both counts use the same format string, filled with the free count
                            // and then the total count, for example 2 free of 4 slow points.
                            txvListStationSlow.setText(getString(R.string
                                            .list_station_quick_slow,
                                    stationDetail.getFreeSlowNumber().toString(),
                                    stationDetail.getSlowNumber().toString()));
                            txvTxvListStationQuick.setText(getString(R.string
                                            .list_station_quick_slow,
                                    stationDetail.getFreeFastNumber().toString(),
                                    stationDetail.getFastNumber().toString()));

                            // A null or empty opening-time text falls back to a fixed placeholder
                            // string rather than leaving the field blank.
                            txvOpenHour.setText(TextUtils.isEmpty(stationDetail.getOpenTimeText
                                    ()) ? "暂无信息" : stationDetail.getOpenTimeText());
                            txvPayWay.setText(stationDetail.getPayTypeText());
                            if (stationDetail.getStationImgs() != null) {
                                final int size = stationDetail.getStationImgs().size();
                                // Only the first picture is loaded, and the counter shows 1 over
                                // the list size, for example 1/3 for three pictures; a null or
                                // empty list keeps the counter text set in onActivityCreated.
                                if (size > 0) {
                                    txvListStationPictureTotal.setText("1/" + size);
                                    ImgsEntity imgsEntity = stationDetail.getStationImgs().get(0);
                                    GlideFragments.with(this)
                                            .load(RequestBuilder.withPrefix
                                                    (imgsEntity.getVisitCompressedPath()))
                                            .placeholder(R.mipmap.charge_car)
                                            .error(R.mipmap.loadfailed)
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .into(imvListStationPicture);
                                }
                            }
                            // Location starts only after the coordinates are stored, so the first
                            // fix can be measured against the station.
                            startLocation();
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending request keeps a late reply from writing into views that unbind is
        // about to clear.
        RequestManager.getInstance(getContext()).cancel(Integer.valueOf(14));
        if (locationClient != null) {
            locationClient.onDestroy();
            // Nulling the client makes the next startLocation build and configure a new one.
            locationClient = null;
        }
        detailRequested = false;
        unbinder.unbind();
        ttsController.destroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Updates stop after the first successful fix, so the distance is computed once
                // per startLocation even though the option asks for repeated fixes. A failed fix
                // leaves updates running, so the client tries again on its interval.
                locationClient.stopLocation();
                String distance = "0km";
                // Without station coordinates the text stays at 0km.
                if (latitude != null && longitude != null) {
                    float lineDistance = AMapUtils.calculateLineDistance(new LatLng
                                    (amapLocation.getLatitude(), amapLocation.getLongitude()),
                            new LatLng(latitude, longitude));
                    // Distances of a kilometre or more are shown in km and shorter ones in metres.
                    // For example, 2345 m is passed as 2.345 with the km suffix, while 850 m is
                    // passed unchanged with the m suffix, each with a precision argument of 2.
                    if (lineDistance >= 1000) {
                        distance = DecimalRounder.roundToString(lineDistance / 1000f, 2, true, "km");
                    } else {
                        distance = DecimalRounder.roundToString(lineDistance, 2, true, "m");
                    }
                }
                txvListStationDistance.setText(distance);
            } else {
                // A failure only logs the error code and message; the distance text is left as it
                // was.
                String hint = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation
                        .getErrorInfo();
                AppLogger.getInstance().log(getClass().getName(), hint);
            }
        }
    }

    @Override
    @OnClick({R.id.imv_list_station_picture, R.id.txv_list_station_navigation,
            R.id.txv_charge_unitPrice, R.id.txv_service_telephone,
            R.id.rel_charge_station_detail_comment,
            R.id.rel_charge_station_detail_error_correction})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_list_station_picture:
                // The viewer opens only after the detail reply has supplied at least one picture.
                if (stationDetail != null && stationDetail.getStationImgs() != null) {
                    if (stationDetail.getStationImgs().size() > 0) {
                        showPictureDialog(stationDetail.getStationImgs());
                    }
                }
                break;
            case R.id.txv_list_station_navigation:
                startNavigation();
                break;
            case R.id.txv_charge_unitPrice://充电单价 跳转
                // The station id reaches the unit-price screen in a bundle under the key
                // stationId.
                if (actInfoListener.getStationId()!=null){
                    Bundle bundle = new Bundle();
                    bundle.putLong("stationId",actInfoListener.getStationId());
                    launchActivityWithTag(ChargeActivity.class, ChargeUnitPriceFragment.class.getName(), bundle);
                }
                break;
            case R.id.txv_service_telephone:
                // The number is read from the displayed text that the detail reply filled.
                // ACTION_DIAL only opens the dialer with it, and the resolveActivity check skips
                // the launch when no app can handle it, avoiding ActivityNotFoundException.
                String phoneNum = txvServiceTelephone.getText().toString();
                if (StringUtils.isNotEmpty(phoneNum)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNum));
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rel_charge_station_detail_comment://评论
                launchActivityWithTag(ChargeActivity.class, RidersCommentFragment.class.getName(), null);
                break;
            case R.id.rel_charge_station_detail_error_correction://错误纠正
                showErrorCorrectionDialog();
                break;
        }
    }

    private void startLocation() {
        // The client and its options are built once per view; later calls just restart updates on
        // the existing client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode
                    .Hight_Accuracy);
            //设置是否只定位一次
            locationOption.setOnceLocation(false);
            // Fixes are requested every 2000 ms in high-accuracy mode, but onLocationChanged stops
            // the client after its first success.
            locationOption.setInterval(2000L);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        locationClient.startLocation();
    }

    private void showPictureDialog(ArrayList<ImgsEntity> imgsEntities) {
        Context context = getContext();
        // The viewer dialog is created on first use and reused afterwards.
        if (pictureDialog == null) {
            pictureDialog = DisPlayPictureDialogFragment.getInstance(context, getFragmentManager())
            ;
        }
        if (pictureDialog != null) {
            // Each opening hands the station's full picture list to the reused dialog before
            // showing it.
            pictureDialog.addImgs(imgsEntities, true);
            pictureDialog.show(getFragmentManager(), DisPlayPictureDialogFragment.class.getName());
        }
    }

    private void startNavigation() {
        // station data not loaded yet
        if (stationDetail == null || latitude == null || longitude == null) {
            return;
        }
        // The destination Poi is built from the station name and stored coordinates, with an empty
        // id.
        LatLng point = new LatLng(latitude, longitude);
        Poi end = new Poi(stationDetail.getName(), point, "");
        AmapNaviParams params = new AmapNaviParams(end);
        // Of the navigation callbacks, only spoken text and stop-speaking do anything, and both
        // forward to the speech controller set up in onActivityCreated; the rest have empty
        // bodies.
        AmapNaviPage.getInstance().showRouteActivity(getContext(), params, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {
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
                ttsController.stopSpeaking();
            }
        });
    }
}
