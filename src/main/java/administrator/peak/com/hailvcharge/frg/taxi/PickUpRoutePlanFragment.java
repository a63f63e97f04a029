/*
 * Drives a driver's pick-up screen: it shows a map, gets the device's position once, plans driving
 * routes from there to a fixed end point, and lets the user pick one route before starting
 * navigation. Control runs from onActivityCreated through the location-permission check into
 * startLocation. The first successful fix in onLocationChanged fills startPoints and endPoints and
 * registers this fragment with the navigator, whose onInitNaviSuccess starts the route
 * calculation. onCalculateRouteSuccess builds one tab per route id, and the first tab or a tapped
 * one draws its path through showRoute. The confirm button steps routePlanEntity's type from 0 to
 * 2 and then leaves the screen.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import administrator.peak.com.hailvcharge.act.NavigationActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.RouteStrategy;
import administrator.peak.com.hailvcharge.entity.PickUpRoutePlanEntity;
import administrator.peak.com.hailvcharge.frg.ChargeRoutePlanFragment;
import administrator.peak.com.hailvcharge.voice.VoiceNavigator;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.ErrorMessageUtil;
import administrator.peak.com.hailvcharge.util.LocationUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.techsum.tomorrow.R;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 接乘客前路径规划Fragment
 */
public class PickUpRoutePlanFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener,
        LocationSource, AMapNaviListener, EasyPermissions.PermissionCallbacks {

    /**
     * Fields marked BindView are filled by the generated binding in onCreateView and set back to
     * null by unbinder.unbind() in onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.rel_inc_head)
    RelativeLayout relIncHead;
    @BindView(R.id.txv_pick_up_route_start_appoint)
    TextView txvPickUpRouteStartAppoint;
    @BindView(R.id.txv_pick_up_route_end_appoint)
    TextView txvPickUpRouteEndAppoint;
    @BindView(R.id.imv_pick_up_route_dial)
    ImageView imvPickUpRouteDial;
    @BindView(R.id.btn_pick_up_confirm)
    Button btnPickUpConfirm;
    @BindView(R.id.lil_pick_up_route_plan_tab)
    LinearLayout lilPickUpRoutePlanTab;
    /**
     * Kept across view recreation, so onCreateView inflates the layout only once per fragment
     * instance.
     */
    private View rootView;

    /**
     * Taken from the child map fragment on the first onActivityCreated; the null check there keeps
     * the camera and location-source setup from being repeated.
     */
    private AMap map;

    /**
     * Created lazily by startLocation, and destroyed and cleared by deactivate.
     */
    private AMapLocationClient locationClient;
    /**
     * One overlay is reused by showRoute, and each call swaps in the chosen path.
     */
    private RouteOverLay routeOverLay;

    /**
     * Waypoint lists passed to calculateDriveRoute in onInitNaviSuccess and filled by
     * onLocationChanged.
     */
    private ArrayList<NaviLatLng> startPoints = new ArrayList<>();
    private ArrayList<NaviLatLng> endPoints = new ArrayList<>();

    Unbinder unbinder;
    /**
     * Both are registered as navigation listeners in onLocationChanged; navi is released in
     * onDestroyView.
     */
    private VoiceNavigator naviListener;
    private AMapNavi navi;
    /**
     * Route ids from the last successful calculation, null before it; tab position i maps to
     * routeIds[i].
     */
    private int[] routeIds = null;
    /**
     * Navigation launch needs both flags: routeCalculated follows the last calculation result, and
     * routeReady turns true once showRoute has drawn a route.
     */
    private boolean routeCalculated = false;
    private boolean routeReady = false;
    /**
     * Its type holds the ride stage, 0, 1 or 2, which picks the confirm button's label.
     */
    private PickUpRoutePlanEntity routePlanEntity;
    @BindView(R.id.txv_pick_up_total)
    TextView txvPickUpTotal;
    @BindView(R.id.txv_pick_up_distance)
    TextView txvPickUpDistance;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated only on the first call and reused afterwards.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pick_up_route_plan, container, false);
        }

        // A reused view may still be attached to the container of an earlier view, and Android
        // allows one parent per view, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // A new binding is made on every call, so the unbind in onDestroyView always matches the
        // current view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyStyle();
    }

    /**
     * Colors the header and the confirm button from the current skin rather than from fixed
     * resources.
     */
    private void applyStyle() {
        relIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnPickUpConfirm, SkinManager.getInstance().getDrawable(getContext(),
                R.drawable.selector_bg_hint_dialog_btn_confirm));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The start and end labels and the fare and distance fields get fixed initial values; the
        // start label is replaced by the area name from the first good fix.
        this.txvPickUpRouteStartAppoint.setText("示例大厦");
        this.txvPickUpRouteEndAppoint.setText("海沧酱油之家");
        this.txvPickUpTotal.setText("0.00" + getString(R.string.yuan));
        this.txvPickUpDistance.setText(getString(R.string.have_distance, "0.00"));

        // Only the first call sets up the map: the camera goes to a fixed position at zoom 18,
        // tilt 30 and bearing 0, this fragment becomes the location source (the map then calls
        // activate), and the built-in my-location button is hidden.
        if (map == null) {
            map = ((TextureSupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.fragment_pick_up)).getMap();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(24.484685, 118.032984), 18, 30, 0));
            map.moveCamera(cameraUpdate);
            map.setLocationSource(this);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }
        // Location starts here when permission is already held; otherwise it starts after the user
        // grants it.
        checkLocationPermission();

        initRoutePlan();
    }

    /**
     * Creates a default entity with type 0 when none is set, then labels the confirm button from
     * the type: 0 gives get_on_the_bug, 1 gives start_billing, and any other value gives
     * end_billing.
     */
    private void initRoutePlan() {
        if (this.routePlanEntity == null) {
            this.routePlanEntity = new PickUpRoutePlanEntity();
            this.routePlanEntity.setPassengerAppointLatitude(24.484685);
            this.routePlanEntity.setPassengerAppointLongitude(118.032984);
            this.routePlanEntity.setEndAppointLatitude(24.484685);
            this.routePlanEntity.setEndAppointLongitude(118.039984);
            this.routePlanEntity.setType(0);
        }

        btnPickUpConfirm.setText(this.routePlanEntity.getType() == 0 ? R.string.get_on_the_bug :
                this.routePlanEntity.getType() == 1 ? R.string.start_billing : R.string.end_billing);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Location is stopped but the client is kept, so a later startLocation can reuse it.
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
        }
        // The listener is removed before the navigator is stopped and destroyed, so no further
        // callbacks reach this fragment's views.
        if (this.navi != null) {
            this.navi.removeAMapNaviListener(this);
            this.navi.stopNavi();
            this.navi.destroy();
        }
        // Runs last. It clears every bound field and click listener, and it throws if called twice
        // on the same binding.
        this.unbinder.unbind();
    }

    @OnClick({R.id.imv_pick_up_route_dial, R.id.imv_pick_up_navigation, R.id.btn_pick_up_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_pick_up_route_dial:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:0592-0000000"));
                // The dial intent is sent only when some app can handle it; otherwise the tap does
                // nothing.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;

            case R.id.btn_pick_up_confirm:

                // Stage walk: a tap turns type 0 into 1 and 1 into 2, relabelling the button each
                // time; with type 2 the next tap opens the driver work screen instead.
                if (this.routePlanEntity.getType() > 1) {
                    openFragmentFlagged(DriverWorkerFragment.class.getName(), null, false, true);
                    return;
                }

                this.routePlanEntity.setType(this.routePlanEntity.getType() + 1);
                ((Button) v).setText(this.routePlanEntity.getType() == 0 ? R.string.get_on_the_bug :
                        this.routePlanEntity.getType() == 1 ? R.string.start_billing : R.string.end_billing);
                break;
            case R.id.imv_pick_up_navigation:
                // Both the calculation and the drawing of a selected route must have happened;
                // otherwise a toast is shown and nothing opens.
                if (!this.routeCalculated || !this.routeReady) {
                    ToastUtils.showText(getContext(), "路径规划未完成");
                    return;
                }

                // The navigation activity starts only when device location is on, and the bundle
                // carries gps=true.
                if (LocationUtils.isLocationEnabled(getContext())) {
                    //打开导航
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("gps", true);
                    launchActivity(NavigationActivity.class, bundle);
                } else {
                    ToastUtils.showText(getContext(), "gps未开启");
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that are null or carry a nonzero error code are ignored, and location keeps
        // polling every two seconds.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Location stops after the first good fix, so the route is planned from that single
            // position.
            this.locationClient.stopLocation();
            this.txvPickUpRouteStartAppoint.setText(aMapLocation.getAoiName());

            //初始化语音播报器
            this.naviListener = VoiceNavigator.getInstance(getContext());
            this.naviListener.initSynthesizer();

            // The lists are cleared first, so each fix leaves exactly one start point and one end
            // point.
            startPoints.clear();
            startPoints.add(new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            endPoints.clear();
            endPoints.add(new NaviLatLng(24.484685, 118.032984));
            //初始化路径规划
            this.navi = AMapNavi.getInstance(getContext().getApplicationContext());
            navi.addAMapNaviListener(this);
            navi.addAMapNaviListener(this.naviListener);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map once this fragment is its location source; it only starts location
        // updates.
        startLocation();
    }

    /**
     * Reuses an existing client; a new one gets high-accuracy, continuous mode with a 2000 ms
     * interval.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(false);
            locationOption.setInterval(2000);
            locationClient.setLocationOption(locationOption);
        }
        locationClient.startLocation();
    }

    @Override
    public void deactivate() {
        if (locationClient != null) {
            // onDestroy releases the client and the field is cleared, so startLocation builds a
            // new one.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        // If strategyConvert throws, chooseCode stays 0 and the calculation still runs with that
        // value.
        int chooseCode = 0;

        try {
            chooseCode = navi.strategyConvert(true,
                    false, false, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the single start and end points filled by onLocationChanged, with no waypoints.
        navi.calculateDriveRoute(startPoints, endPoints, null, chooseCode);
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // Clearing the flag blocks navigation; the toast shows the numeric code together with the
        // text ErrorMessageUtil gives for it.
        this.routeCalculated = false;
        ToastUtils.showText(getContext(), "errorInfo：" + i + ",Message：" + ErrorMessageUtil.getErrorMessage(i));
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // An empty or null result still sets routeCalculated but leaves the existing tabs and the
        // drawn route unchanged.
        this.routeIds = routeIds;
        this.routeCalculated = true;
        if (this.routeIds != null && this.routeIds.length > 0) {
            // Old tabs are removed so that a new calculation does not append to the previous set.
            this.lilPickUpRoutePlanTab.removeAllViews();
            for (int routeIdIndex = 0; routeIdIndex < this.routeIds.length; routeIdIndex++) {
                // Adding tab 0 also selects it and draws its route.
                addRouteTab(routeIdIndex);
            }
        }
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //开始定位
        startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // A permanent denial can only be undone in system settings, so the settings dialog is
        // shown. Returning from it reaches onActivityResult with DEFAULT_SETTINGS_REQ_CODE, which
        // checks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            ToastUtils.showText(getContext(), "权限不足,定位失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The settings screen sets no result, so a return from it checks again whatever the code.
        if (resultCode == Activity.RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            switch (requestCode) {
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    checkLocationPermission();
                    break;
                default:
                    break;
            }

        }
    }

    private void checkLocationPermission() {

        // Only coarse location is requested, with request code 0.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // Already have permission, do the thing
            startLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.need_location),
                    0, perms);
        }
    }

    /**
     * @param index 用于上划路径数组
     */
    private void showRoute(int index) {
        // The overlay is created on first use and reused for every later selection.
        if (this.routeOverLay == null) {
            this.routeOverLay = new RouteOverLay(this.map, null, getContext());
        }
        // routeIds[index] turns the tab position into the navigator's route id, which keys the
        // path map; selectRouteId then makes that route the one navigation follows.
        this.routeOverLay.setAMapNaviPath(this.navi.getNaviPaths().get(this.routeIds[index]));
        this.routeOverLay.addToMap();
        this.routeOverLay.zoomToSpan();
        this.navi.selectRouteId(this.routeIds[index]);
        // Setting routeReady here is what lets the navigation button go ahead.
        this.routeReady = true;
    }

    private void addRouteTab(final int index) {
        // Inflated without a parent; addView later gives it LinearLayout params, which the cast
        // below relies on.
        final View tabView = View.inflate(getContext(), R.layout.item_drivie_route_selected, null);
        TextView txvRoutePlanSelectedName = (TextView) tabView.findViewById(R.id.txv_route_plan_selected_name);
        TextView txvRoutePlanSelectedTime = (TextView) tabView.findViewById(R.id.txv_route_plan_selected_time);
        TextView txvRoutePlanSelectedDistance = (TextView) tabView.findViewById(R.id.txv_route_plan_selected_distance);

        int color = SkinManager.getInstance().getColor(getContext(), R.color.text_color);
        txvRoutePlanSelectedName.setTextColor(color);
        txvRoutePlanSelectedTime.setTextColor(color);
        txvRoutePlanSelectedDistance.setTextColor(color);

        // Uses the same index-to-route-id lookup as showRoute.
        final AMapNaviPath path = this.navi.getNaviPaths().get(this.routeIds[index]);
        AppLogger.getInstance().log(ChargeRoutePlanFragment.class.getName(), path.getStrategy() + "");

        txvRoutePlanSelectedName.setText(RouteStrategy.getStrategyName(path.getStrategy()));
        txvRoutePlanSelectedTime.setText(DateUtil.formatMinutesCeil(path.getAllTime()));
        int distance = path.getAllLength();
        // Lengths above 100 are divided by 1000 and shown with the kilometre suffix, the rest in
        // metres: 1500 becomes 1.5 with the kilometre suffix, and 80 stays 80 with the metre
        // suffix.
        txvRoutePlanSelectedDistance.setText(distance > 100 ? (distance / 1000.0) + "公里" : distance + "米");
        this.lilPickUpRoutePlanTab.addView(tabView);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        // Weight 1 on every tab gives each tab an equal share of the strip's spare space.
        layoutParams.weight = 1f;
        tabView.setLayoutParams(layoutParams);

        // Only the first tab starts selected and drawn, which is how a route appears without a
        // tap.
        if (index == 0) {
            tabView.setSelected(true);
            showRoute(index);
        }

        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselects every tab, then selects the tapped one and draws its route, so exactly
                // one tab stays selected.
                int count = lilPickUpRoutePlanTab.getChildCount();
                if (count > 0) {
                    for (int childIndex = 0; childIndex < count; childIndex++) {
                        lilPickUpRoutePlanTab.getChildAt(childIndex).setSelected(false);
                    }
                }
                tabView.setSelected(true);
                showRoute(index);
            }
        });
    }
}
