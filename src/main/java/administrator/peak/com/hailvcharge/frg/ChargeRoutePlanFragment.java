/*
 * Plans a driving route from the device's current position to a destination taken from the
 * fragment arguments, shows each candidate route as a tab, and opens turn-by-turn navigation.
 * onActivityCreated sets up the map, reads the destination and checks the location permission,
 * which leads to startLocation. onLocationChanged then takes the first successful fix as the start
 * point and registers with the AMapNavi singleton. Its onInitNaviSuccess callback calculates the
 * routes, and onCalculateRouteSuccess builds one tab per route id and draws the first. The
 * routeCalculated and routeSelected flags, set by these callbacks, gate the navigation button in
 * onClick.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.act.NavigationActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.RouteStrategy;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.ErrorMessageUtil;
import administrator.peak.com.hailvcharge.util.LocationUtils;
import administrator.peak.com.hailvcharge.voice.VoiceNavigator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.amap.api.maps.SupportMapFragment;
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

public class ChargeRoutePlanFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener, LocationSource, AMapNaviListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.btn_route_plan_navigation)
    Button btnRoutePlanNavigation;
    @BindView(R.id.lil_route_plan_tab)
    LinearLayout lilRoutePlanTab;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    /**
     * Holds what ButterKnife.bind returned in onCreateView; onDestroyView calls unbind on it,
     * which nulls the bound view fields above.
     */
    Unbinder unbinder;


    /**
     * Obtained from the child SupportMapFragment in onActivityCreated; the null check there keeps
     * the camera and location-source setup from running twice on the same instance.
     */
    private AMap map;

    /**
     * Created lazily by startLocation and set back to null by deactivate and onDestroyView, so the
     * next startLocation builds a fresh client with the same options.
     */
    private AMapLocationClient locationClient;

    /**
     * One overlay reused for every tab, created on the first showRoute call.
     */
    private RouteOverLay routeOverLay;
    /**
     * The AMapNavi singleton, set only on the first successful location fix; it stays null until
     * then, which is why onDestroyView checks it.
     */
    private AMapNavi aMapNavi;
    /**
     * Registered as a second AMapNavi listener beside this fragment, after its synthesizer is
     * initialised in onLocationChanged.
     */
    private VoiceNavigator naviListener;
    /**
     * 起点和终点
     */
    private ArrayList<NaviLatLng> startPoints = new ArrayList<>();
    /**
     * Holds at most one point, replaced from the "Latitude" and "Longitude" arguments; a missing
     * key reads as 0.0, and with no arguments at all the list keeps its contents.
     */
    private ArrayList<NaviLatLng> destPoints = new ArrayList<>();

    public ChargeRoutePlanFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_charge_route_plan,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        initStyles();
    }

    /**
     * Header colour, button background and button text colour all come from SkinManager, and the
     * button gets state lists so its pressed and selected looks follow the current skin too.
     */
    private void initStyles(){
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(),R.color.color_inc_head));

        ResourceCompat.setBackground(btnRoutePlanNavigation,SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        btnRoutePlanNavigation.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvHeadLeftTitle.setText(R.string.navigation_route_plan);
        if (map == null) {
            map = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.route_plan_map)).getMap();
            //初始相机位置
            CameraPosition cameraPosition = new CameraPosition(new LatLng(24.484685, 118.032984), 18, 30, 0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            map.moveCamera(cameraUpdate);

            // With this fragment as the LocationSource, enabling the my-location layer in
            // onPermissionsGranted makes the map call activate, which starts the location client.
            map.setLocationSource(this);// 设置定位监听
            map.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式，可以由定位、跟随或地图根据面向方向旋转几种
        }
        Bundle bundle = getArguments();
        // Only the destination comes from the arguments; for example, a bundle without "Longitude"
        // yields a point at longitude 0.0.
        if (bundle != null) {
            destPoints.clear();
            destPoints.add(new NaviLatLng(bundle.getDouble("Latitude", 0.0),bundle.getDouble("Longitude",0.0)));
        }
        // Runs last because the location flow it starts ends in route calculation, which reads the
        // destPoints filled just above.
        requestLocationPermission();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; failed fixes are ignored and the client keeps
        // polling every 2000 ms, since it runs in continuous mode.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Stopped after the first good fix so later fixes do not repeat the start-point and
            // listener setup while this client stays stopped.
            locationClient.stopLocation();
            //初始化语音播报
            naviListener = VoiceNavigator.getInstance(getContext());
            naviListener.initSynthesizer();
            startPoints.clear();
            startPoints.add(new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            // The application context is passed to the singleton so it does not hold on to this
            // fragment's activity.
            aMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());
            // Through this listener the fragment receives onInitNaviSuccess and the route results;
            // startPoints is filled first because onInitNaviSuccess reads it.
            aMapNavi.addAMapNaviListener(this);
            aMapNavi.addAMapNaviListener(naviListener);

        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener argument is not kept; fixes reach onLocationChanged through the location
        // client's own listener set in startLocation.
        startLocation();
    }

    /**
     * Builds the client only when none exists, then starts it on every call; for example, after
     * deactivate has nulled it, a new client with the same options is created.
     */
    private void startLocation() {
        //初始化客户端
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            //定位参数
            AMapLocationClientOption clientOption = new AMapLocationClientOption();
            // High-accuracy continuous locating every 2000 ms keeps retrying until
            // onLocationChanged gets a successful fix and stops the client.
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            clientOption.setOnceLocation(false);
            clientOption.setInterval(2000);
            locationClient.setLocationOption(clientOption);
        }
        locationClient.startLocation();
    }


    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onDestroyView() {
        // This fragment is removed as a navi listener before navigation is stopped and destroyed,
        // so no route callback reaches the fragment after unbind has nulled its views; the
        // location client is stopped, destroyed and nulled before unbind runs last.
        super.onDestroyView();
        if (aMapNavi != null){
            aMapNavi.removeAMapNaviListener(this);
            aMapNavi.stopNavi();
            aMapNavi.destroy();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        unbinder.unbind();
    }

    @Override
    public void deactivate() {
        // Destroys the client and nulls the field, so the next activate or permission check builds
        // a new client through startLocation.
        if (locationClient != null) locationClient.onDestroy();
        locationClient = null;
    }

    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_route_plan_navigation})
    @Override
    public void onClick(View view) {
        // Both header views go back; the navigation button first requires a calculated and
        // selected route, then requires device location to be enabled.
        switch (view.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:

                goBack();
                break;

            case R.id.btn_route_plan_navigation:
                // routeCalculated is set by onCalculateRouteSuccess, while routeSelected is set
                // only by showRoute, which first runs when the first tab is added.
                if (!routeCalculated || !routeSelected) {
                    ToastUtils.showText(getContext(), "路径规划未完成");
                } else {
                    boolean isLocationEnabled = LocationUtils.isLocationEnabled(getContext());
                    if (isLocationEnabled) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("gps", true);
                        launchActivity(NavigationActivity.class, bundle);
                    } else {
                        ToastUtils.showText(getContext(), "gps未开启");
                    }

                }
                break;
        }
    }


    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        // If strategyConvert throws, the strategy stays 0 and the calculation below still runs
        // with it.
        int strategy = 0;
        try {
            //再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = aMapNavi.strategyConvert(true, false, false, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Routes go from the first-fix start point to the argument destination, with no waypoints
        // (null).
        aMapNavi.calculateDriveRoute(startPoints, destPoints, null, strategy);
    }

    /**
     * This and the other empty callbacks are required by AMapNaviListener; in this fragment only
     * navi initialisation and route success or failure lead to any action.
     */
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

    /**
     * 路径规划失败
     *
     * @param errorInfo 失败信息状态码
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // Clears routeCalculated so the navigation button refuses to start; routeSelected and the
        // existing tabs are left as they were.
        routeCalculated = false;
        ToastUtils.showText(getContext(), "errorInfo：" + errorInfo + ",Message：" + ErrorMessageUtil.getErrorMessage(errorInfo));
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
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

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

    //是否已经计算过路径
    private boolean routeCalculated = false;
    //是否已经选中路径
    private boolean routeSelected = false;
    /**
     * Route ids from the last successful calculation, in tab order: tab i shows the path whose key
     * in getNaviPaths() is routeIds[i].
     */
    private int[] routeIds = null;

    /**
     * 路径规划成功
     *
     * @param ids ids
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        // routeCalculated becomes true even for an empty array, and in that case the previous tabs
        // stay on screen; for example, ids {12, 13, 14} give three tabs, and tab 0 draws path 12.
        routeIds = ids;
        routeCalculated = true;
        if (routeIds != null && routeIds.length > 0) {
            // Old tabs from an earlier calculation are cleared first so that tab positions line up
            // with the new routeIds.
            lilRoutePlanTab.removeAllViews();
            for (int i = 0; i < routeIds.length; i++) {
                addRouteTab(i);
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
        // Turning on the my-location layer makes the map call activate, which starts locating;
        // nothing happens if the map is not yet set.
        if (this.map != null) this.map.setMyLocationEnabled(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user chose "don't ask again", the app settings dialog is shown and its return is
        // handled in onActivityResult; otherwise the denial is only reported with a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .build()
                    .show();

        } else {
            ToastUtils.showText(getContext(), "权限不足,定位失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen sets no result, so a return from it checks again whatever the code.
        if (resultCode == Activity.RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            switch (requestCode) {
                // 从应用设置页返回后重新检查权限
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    requestLocationPermission();
                    break;
            }
        }
    }

    private void requestLocationPermission() {
        // Only coarse location is requested, using request code 0.
        final String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // When the permission is already held, locating starts directly, without going through
            // the map's my-location layer and activate.
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_location), 0, perms);
        }
    }

    private void showRoute(int index) {
        if (routeOverLay == null) {
            routeOverLay = new RouteOverLay(map, null, getContext());
        }

        // index is a tab position mapped through routeIds to a key of getNaviPaths(); for example,
        // index 1 with routeIds {12, 13} draws path 13 and selects route 13 for navigation.
        routeOverLay.setAMapNaviPath(aMapNavi.getNaviPaths().get(routeIds[index]));
        routeOverLay.addToMap();
        routeOverLay.zoomToSpan();
        // Selecting the route id on AMapNavi decides which of the calculated routes the later
        // navigation follows.
        aMapNavi.selectRouteId(routeIds[index]);
        routeSelected = true;
    }

    /**
     * 添加多路径切换
     *
     * @param index index
     */
    private void addRouteTab(final int index) {

        // Inflated with a null parent, so the view has no LayoutParams until addView below gives
        // it LinearLayout ones.
        final View view = View.inflate(getContext(), R.layout.item_drivie_route_selected, null);
        TextView txvRoutePlanSelectedName = (TextView) view.findViewById(R.id.txv_route_plan_selected_name);
        TextView txvRoutePlanSelectedTime = (TextView) view.findViewById(R.id.txv_route_plan_selected_time);
        TextView txvRoutePlanSelectedDistance = (TextView) view.findViewById(R.id.txv_route_plan_selected_distance);
        // One colour state list is shared by all three labels so their colour follows the tab's
        // selected state, which is set further down.
        ColorStateList stateList = SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_drive_route_selected_text_color);
        txvRoutePlanSelectedName.setTextColor(stateList);
        txvRoutePlanSelectedTime.setTextColor(stateList);
        txvRoutePlanSelectedDistance.setTextColor(stateList);

        AMapNaviPath path = aMapNavi.getNaviPaths().get(routeIds[index]);

        txvRoutePlanSelectedName.setText(RouteStrategy.getStrategyName(path.getStrategy()));
        txvRoutePlanSelectedTime.setText(DateUtil.formatMinutesCeil(path.getAllTime()));
        int length = path.getAllLength();
        // Lengths from 1000 upward are shown in kilometres with decimals, shorter ones in metres;
        // for example, 2500 becomes "2.5公里" and 999 becomes "999米".
        txvRoutePlanSelectedDistance.setText(length >= 1000 ? (length / 1000.0 + "公里") : (length + "米"));
        //添加到容器里，并设置权重均分
        lilRoutePlanTab.addView(view);
        // This cast only works after addView, which supplies the container's
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = 1;
        view.setLayoutParams(params);
        //设置第一个tab选中
        if (index == 0) {
            // Selecting and drawing the first tab right away makes routeSelected true without any
            // click.
            view.setSelected(true);
            showRoute(index);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tab is deselected before the clicked one is selected, so only one tab
                // shows the selected colours at a time.
                int childCount = lilRoutePlanTab.getChildCount();
                if (childCount > 0) {
                    for (int j = 0; j < childCount; j++) {
                        lilRoutePlanTab.getChildAt(j).setSelected(false);
                    }
                }
                view.setSelected(true);
                showRoute(index);

            }
        });


    }
}
