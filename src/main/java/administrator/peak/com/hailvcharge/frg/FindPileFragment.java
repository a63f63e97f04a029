/*
 * Shows charging stations as clustered markers on an AMap map, tracks the user's location, and
 * offers a station search box and a filter dialog. It also polls for a charge in progress and
 * shows it in a small status panel. When the page resumes or becomes visible, it requests the
 * station list (tag 13) and starts a handler loop; every 30 seconds the loop asks for the member's
 * active pile (tag 22), which then triggers a detail request (tag 18) that fills a lazily inflated
 * panel. All request tags, including the station-detail request (tag 14) sent from a search pick,
 * come back through onResponse, and stopRequests cancels them and both handler messages on pause,
 * hide and view teardown. Storage and location steps go through checkPermission, whose types 0 to
 * 2 are reused as EasyPermissions request codes so that a later grant resumes the same step.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.adpter.AutoAdapter;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.task.BaseTask;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.dialog.MarkerDialogFragment;
import administrator.peak.com.hailvcharge.dialog.ScreenStationDialogFragment;
import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;
import administrator.peak.com.hailvcharge.entity.response.ChargeDetailEntity;
import administrator.peak.com.hailvcharge.entity.response.ChargeDeviceNoEntity;
import administrator.peak.com.hailvcharge.entity.response.RPChargeDetailEntity;
import administrator.peak.com.hailvcharge.entity.response.RPChargeDeviceNoEntity;
import administrator.peak.com.hailvcharge.entity.response.RPStationEntity;
import administrator.peak.com.hailvcharge.entity.response.RPStationListEntity;
import administrator.peak.com.hailvcharge.entity.response.StationListEntity;
import administrator.peak.com.hailvcharge.listener.CompletionListener;
import administrator.peak.com.hailvcharge.listener.SelectionListener;
import administrator.peak.com.hailvcharge.frg.details.device.ChargingDetailsFragment;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.controls.ClearAutoCompleteTextView;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.LoginChecker;
import administrator.peak.com.hailvcharge.util.StringUtils;
import administrator.peak.com.hailvcharge.util.juhe.ClusterClickListener;
import administrator.peak.com.hailvcharge.util.juhe.ClusterItem;
import administrator.peak.com.hailvcharge.util.juhe.ClusterOverlay;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the map, location-source, location-client, permission and completion callbacks
 * itself, so every callback lands in this instance and works on the same fields.
 */
public class FindPileFragment extends BasePageFragment implements CompletionListener, View.OnClickListener, AdapterView.OnItemClickListener, AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, LocationSource, EasyPermissions.PermissionCallbacks {
    /**
     * Set on each onCreateView bind and released in onDestroyView; the bound views are only valid
     * between the two.
     */
    Unbinder unbinder;
    private View rootView;
    private AMap aMap;
    private boolean resumed = false;
    private AMapLocationClient locationClient;
    /**
     * Handed in by the map through activate; it is null until then, so onLocationChanged checks it
     * before forwarding a fix.
     */
    private OnLocationChangedListener locationListener;
    private ArrayList<MarkerOptions> markers = new ArrayList<>();
    private ArrayList<MarkerOptions> pendingMarkers = new ArrayList<>();
    /**
     * Gates the location button; it is set once the station-name step is settled, either because
     * the stored key-18 value already matches or when StationLoadTask finishes.
     */
    private boolean locationReady = false;
    private MarkerDialogFragment markerDialog;
    private ScreenStationDialogFragment screenDialog;
    private StationLoadTask loadTask;
    private SelectionListener mainSwitchListener;
    private LatLng currentLatLng;
    /**
     * Permission code waiting for a return from the system settings screen; -1 means none, and
     * checkPermission ignores it because no case matches.
     */
    private int pendingPermission = -1;
    /**
     * Raw JSON of the last station-list response whose record asked for a refresh; StationLoadTask
     * receives it and clears it after a non-null result.
     */
    private String stationJson;
    private boolean stationFiltered = false;
    /**
     * Last full station list; the search watcher redraws it when the text is cleared, and onResume
     * uses its size to pick timestamp "0".
     */
    private ArrayList<ChargeStationEntity> stations = new ArrayList<>();
    private boolean firstLoad = true; // 是否第一次加载， 地图是否定位在当前位置
    @BindView(R.id.edt_auto_view)
    ClearAutoCompleteTextView edtAutoView;
    @BindView(R.id.lil_search)
    LinearLayout lilSearch;
    private AutoAdapter autoAdapter;
    /**
     * Latest non-empty search text, kept so the filter can still run when a storage permission
     * grant arrives later.
     */
    private Editable searchText;
    /**
     * Pile number of the member's ongoing charge from the tag-22 response; it is null when there
     * is none, which also makes the panel click do nothing.
     */
    private String plieNumber;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    /**
     * Created on the first successful tag-18 detail response, because the ViewStub is only
     * inflated then.
     */
    private ChargingDetailHolder chargingHolder;
    @BindView(R.id.view_stub_is_charging_detail)
    ViewStub viewStubIsChargingDetail;

    private ClusterOverlay clusterOverlay;// 点聚合管理类。
    /**
     * Cluster radius in dp, converted to pixels by dpToPx each time an overlay is built.
     */
    private int clusterRadius = 25;// 聚合范围的大小（指点像素单位距离内的点会聚合到一个点显示）


    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Null or empty text counts as a reset.
            boolean isReset = editable == null || editable.length() <= 0;

            if (!isReset) {
                searchText = editable;
                // Filtering the suggestion adapter goes through the read-storage check (type 0),
                // so suggestions only appear once that permission is held.
                checkPermission(0);
            } else {
                if (stations == null) {
                    stations = new ArrayList<>();
                }
                // Clearing the box redraws every known station, undoing the single-station view
                // left by a search pick; the null check guards against a list replaced by a
                // response.
                showClusters(stations);

            }

        }
    };
    /**
     * The message codes reuse the request tags of the same steps; stopRequests drops both pending
     * messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 22:
                    // 每 30 秒轮询一次充电状态
                    requestChargingStatus();
                    // Rescheduling after each poll keeps the loop alive until stopRequests removes
                    // message 22; for example, a send at 0 s polls at 0, 30 and 60 s and so on.
                    handler.sendEmptyMessageDelayed(22, 30000);
                    break;
                case 18:
                    // Posted from the tag-22 response once a pile number is known.
                    requestChargeDetail();
                    break;
            }
        }
    };

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        // The host must implement SelectionListener because the list button switches pages through
        // it; otherwise the error is reported to analytics and then thrown, which fails the
        // attach.
        if (context instanceof SelectionListener) {
            mainSwitchListener = (SelectionListener) context;
        } else {
            MobclickAgent.reportError(context, new RuntimeException(context.toString()
                    + " must implement MainSwitchListener"));
            throw new RuntimeException(context.toString()
                    + " must implement MainSwitchListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so the layout and the embedded map
        // survive switching away.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find_pile, container,
                    false);
        }
        // A reused root may still belong to the old container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Views are rebound on every call because onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshHeader();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        switchTo(getClass().getName());
        adjustStatusBarHeight(viewStatusBar);
        autoAdapter = new AutoAdapter(getContext());
        edtAutoView.setAdapter(autoAdapter);
        // Removing before adding keeps the watcher from being registered twice when the cached
        // root, and with it the same text view, is reused.
        edtAutoView.removeTextChangedListener(searchWatcher);
        edtAutoView.addTextChangedListener(searchWatcher);
        edtAutoView.setOnItemClickListener(this);
        // The map is set up only once per fragment instance, because aMap outlives view
        // recreation.
        if (aMap == null) {
            aMap = ((TextureSupportMapFragment) getChildFragmentManager().findFragmentById(R.id.find_pile_map)).getMap();

            aMap.getUiSettings().setCompassEnabled(true);
            aMap.setMyLocationEnabled(true);
            // With this fragment as the location source, the map calls activate and deactivate,
            // and the location dot is fed from onLocationChanged.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.setOnCameraChangeListener(this);

            MyLocationStyle style = new MyLocationStyle();

            style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
            // A zero stroke width hides the accuracy ring, leaving only the faint fill around the
            // custom dot icon.
            style.strokeColor(Color.argb(180, 3, 145, 255));
            style.strokeWidth(0f);
            style.radiusFillColor(Color.argb(10, 0, 0, 180));
            aMap.setMyLocationStyle(style);
            aMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Re-reads the skin colours; it is called on view creation and from onComplete, and also
     * recolours the charging panel if it exists.
     */
    private void refreshHeader() {
        relHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        if (chargingHolder != null) {
            chargingHolder.applyHintColor();
        }
    }

    /**
     * Requests the station list only when the search box is empty, so a typed search is not
     * overwritten by the full list; the charging-status poll starts either way.
     */
    private void searchStations(String timestamp) {

        boolean isZoomSearch = edtAutoView == null
                || edtAutoView.getText().toString() == null
                || edtAutoView.getText().toString().equals("");

        if (isZoomSearch) {
            // The distance limit and the nearest-first flag come from the filter dialog if it was
            // ever opened; otherwise they are null and false.
            Long filter = screenDialog == null ? null : screenDialog.getTotal();
            stationFiltered = screenDialog == null ? false : screenDialog.isDistanceLately();
            requestStations(timestamp, filter);
        }

        // Message 22 runs one poll at once and then one every 30 seconds.
        handler.sendEmptyMessage(22);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean isFromUser) {
        super.onVisibilityChanged(visible, isFromUser);
        Log.w("vusubleHint方法", "执行");
        // Only changes flagged as coming from the user start or stop work here.
        if (isFromUser) {
            if (visible) {
                // Dividing and then multiplying by 1000 drops the milliseconds; for example,
                // 1234567 ms becomes 1234000.
                String timestamp = new Date().getTime() / 1000 * 1000 + "";
                searchStations(timestamp);
            } else {
                stopRequests();
            }
        }
    }

    /**
     * Resets the value stored under key 16 to "0", the same key a refreshed station list writes
     * its timestamp to, and then starts locating.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        PreferenceUtils.putString2(getContext(), IntentKeys.getKey(16), "0");
        startLocation();
    }

    /**
     * Creates the client once with high-accuracy, repeating fixes every 2000 ms; later calls only
     * restart it. onLocationChanged stops it after the first good fix, so each call produces one
     * camera move.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationOption.setOnceLocation(false);
            locationOption.setInterval(2000);
            locationClient.setLocationOption(locationOption);

        }
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Stops and destroys the client and drops the reference, so the next startLocation builds a
     * fresh one.
     */
    @Override
    public void deactivate() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {

            // Error code 0 is the success case; any other result is only logged with its code and
            // message.
            if (aMapLocation.getErrorCode() == 0) {
                // Stopping here limits each startLocation call to one successful fix, despite the
                // repeating option.
                locationClient.stopLocation();
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                if (locationListener != null) {
                    locationListener.onLocationChanged(aMapLocation); // 显示系统小蓝点
                }
                // Centres the map on the fix at zoom 12.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 12f));
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                AppLogger.getInstance().log(getClass().getName(), errText);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("onResume方法", "执行");
        if (!resumed) {
            resumed = true;
        }
        // Only a visible page reloads on resume.
        if (getUserVisibleHint()) {
            // When no stations have been loaded yet, the request is sent with timestamp "0".
            // Otherwise it uses the current time rounded down to the second, the same way as in
            // onVisibilityChanged.
            String timestamp = stations.size() == 0 ? 0 + "" : (new Date().getTime() / 1000 * 1000) + "";
            searchStations(timestamp);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the poll and cancels the in-flight requests.
        stopRequests();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown releases the requests, the cluster overlay, the location client and the load
        // task before unbinding the views.
        stopRequests();
        if (clusterOverlay !=null){
            clusterOverlay.onDestroy();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (loadTask != null) {
            loadTask.cancelTask();
            loadTask = null;
        }
        markers = null;
        pendingMarkers = null;
        unbinder.unbind();
    }

    /**
     * Removes both handler messages and cancels the four request tags this page sends: station
     * list 13, station detail 14, charge detail 18 and charging status 22.
     */
    private void stopRequests() {
        handler.removeMessages(22);
        handler.removeMessages(18);
        RequestManager.getInstance(getContext()).cancel(13);
        RequestManager.getInstance(getContext()).cancel(22);
        RequestManager.getInstance(getContext()).cancel(18);
        RequestManager.getInstance(getContext()).cancel(14);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == null || marker.getSnippet().equals("location")) {
            return true;
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Setting the text fires the watcher again and re-runs the suggestion filter, then the
        // cursor moves to the end. The station's detail comes back as tag 14, which recentres the
        // map and opens the station's dialog.
        ChargeStationEntity entity = autoAdapter.getStation(position);
        if (entity != null) {
            String name = entity.getChargeStationName();
            edtAutoView.setText(name);
            edtAutoView.setSelection(name.length());
            String json = RequestBuilder.toStationDetailJson(entity.getChargesStationId());
            RequestManager.getInstance(getContext()).request(14, json, this);
        }

    }


    /**
     * Creates the dialog lazily and reuses it afterwards; currentLatLng stays null until the first
     * location fix and is passed on as it is.
     */
    private void showMarkerDialog(ChargeStationEntity station) {
        if (markerDialog == null) {
            markerDialog = MarkerDialogFragment.newInstance(getContext(), getFragmentManager());
        }

        if (markerDialog != null) {
            markerDialog.setStation(station);
            markerDialog.setUserLocation(currentLatLng);
            markerDialog.showDialog(getFragmentManager(), MarkerDialogFragment.class.getName(), isResumed());
        }
    }

    /**
     * The listener is replaced on every open. Confirming stores the nearest-first flag and
     * requests the list with timestamp "0" and the chosen maximum distance, without touching the
     * poll.
     */
    private void showScreenDialog() {
        if (screenDialog == null) {
            screenDialog = ScreenStationDialogFragment.getInstance(getContext(), getFragmentManager());
        }

        if (screenDialog != null) {
            screenDialog.setListener(new ScreenStationDialogFragment.FilterListener() {
                @Override
                public void onConfirm(long max, boolean isLately) {
                    stationFiltered = isLately;
                    requestStations(0 + "", max);
                }
            });
            screenDialog.showDialog(getFragmentManager(), ScreenStationDialogFragment.class.getName(), isResumed());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request codes equal checkPermission's types, so a grant resumes the same step: 0 filters
        // suggestions, 1 runs StationLoadTask and 2 starts locating.
        switch (requestCode) {
            case 0:
                autoAdapter.getFilter().filter(searchText);
                break;
            case 1:
                loadTask = new StationLoadTask(getContext());
                loadTask.execute(stationJson);
                break;
            case 2:
                startLocation();
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    pendingPermission = requestCode;
                    new AppSettingsDialog.Builder(this).build().show();
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanently denied permission can only be granted in system settings, so the code is
        // remembered for onActivityResult before the settings dialog opens; otherwise a toast
        // explains that the function is unavailable.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            pendingPermission = requestCode;
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            ToastUtils.showResource(getContext(), R.string.not_permissions_un_user_function);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the return from the settings screen is handled; other OK results fall through the
        // switch.
        if (resultCode == Activity.RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            switch (requestCode) {
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    // The settings screen sets no result, so any return from it re-runs the
                    // pending permission check.
                    checkPermission(pendingPermission);
                    break;
            }
        }
    }

    /**
     * Runs a step if the permission it needs is held, or asks for that permission with the type as
     * the request code. Type 1 runs StationLoadTask (write storage), type 0 filters suggestions
     * (read storage) and type 2 starts location (coarse location). Any other type, such as -1,
     * does nothing.
     */
    private void checkPermission(int type) {
        switch (type) {
            case 1:
                String[] sd = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getContext(), sd)) {
                    loadTask = new StationLoadTask(getContext());
                    // The task receives stationJson, the last refreshed list response.
                    loadTask.execute(stationJson);
                } else {
                    EasyPermissions.requestPermissions(this,
                            getString(R.string.request_sd_permission),
                            type, sd);
                }
                break;
            case 0:
                String[] sd0 = {Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getContext(), sd0)) {
                    autoAdapter.getFilter().filter(searchText);
                } else {
                    EasyPermissions.requestPermissions(this,
                            getString(R.string.request_sd_permission),
                            type, sd0);
                }
                break;
            case 2:
                String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION};
                if (EasyPermissions.hasPermissions(getContext(), location)) {
                    startLocation();
                } else {
                    EasyPermissions.requestPermissions(this,
                            getString(R.string.need_location),
                            type, location);
                }
                break;
        }
    }


    @Override
    public void onComplete() {
        refreshHeader();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Notifies the overlay after each finished camera move; nothing happens before the first
        // showClusters.
        if (clusterOverlay != null) {
            clusterOverlay.CenterChange();
        }
    }

    private void requestStations(String timestamp, Long distance) {

        // A null distance means no filter was chosen; the answer arrives as tag 13.
        String json = RequestBuilder.toStationListJson(getContext(), timestamp, distance);

        RequestManager.getInstance(getContext()).request(13, json, this);
    }

    private void requestChargingStatus() {
        // Polls only for a logged-in member, judged by a positive member id; otherwise the loop
        // keeps ticking without sending anything.
        if (RequestBuilder.getMemberId(getContext()) > 0) {
            String cjson = RequestBuilder.toChargeDeviceNoJson(getContext());
            RequestManager.getInstance(getContext()).request(22, cjson, this);
        }
    }

    private void requestChargeDetail() {
        // The pile number fills both arguments of the detail request.
        String djson = RequestBuilder.toChargeDetailJson(plieNumber, plieNumber);
        RequestManager.getInstance(getContext()).request(18, djson, this);
    }

    private void clearChargingDetail() {
        // Clearing plieNumber also makes the panel click do nothing.
        plieNumber = null;
        if (chargingHolder != null) {
            chargingHolder.container.setVisibility(View.GONE);

        }
    }

    public SpannableStringBuilder buildHintText(String value, String unit, String hint) {

        // With value "12", unit "分钟" and hint "充电时长", the text is "12分钟\n充电时长"; the first span
        // covers [0,2) at size 30 in the skin text colour, and the second covers the unit, newline
        // and hint at size 24 in gray.
        String text = value + unit + "\n" + hint;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ColorStateList valueColor = ColorStateList.valueOf(SkinManager.getInstance().getColor(getContext(), R.color.text_color));
        ColorStateList gray = ColorStateList.valueOf(ResourceCompat.getColor2(getContext(), R.color.color_b2b2b2));

        // TextAppearanceSpan sizes are in pixels; EXCLUSIVE_INCLUSIVE lets text inserted at a
        // span's end take that span's style.
        ssb.setSpan(new TextAppearanceSpan(null, 0, 30, valueColor, null), 0, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(null, 0, 24, gray, null), value.length(), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        if (response != null) {
            // Each tag is the int passed to RequestManager.request, and code 10000 is the only
            // success value handled; other codes show the server message or, for tag 18, hide the
            // panel.
            switch ((int) tag) {
                case 13:
                    RPStationListEntity stationList = GsonHolder.getGson().fromJson(response.toString(), RPStationListEntity.class);
                    if (stationList != null) {
                        if (stationList.getCode() == 10000) {
                            StationListEntity record = stationList.getRecord();
                            if (record != null) {
                                // Only a record flagged for refresh replaces stations and redraws
                                // the map; the station-name check below runs either way.
                                if (record.getRefresh()) {
                                    stationJson = response.toString();
                                    PreferenceUtils.putString2(getContext(), IntentKeys.getKey(16), record.getTimeStamp());
                                    stations = record.getChargStations();
                                    showClusters(record.getChargStations());
                                }
                                // When the stored key 18 value differs from the server's
                                // station-name timestamp, the station names are stored under the
                                // storage permission; the task writes key 18 once they are saved.
                                String timeStamp = PreferenceUtils.getString2(getContext(), IntentKeys.getKey(18), "0");
                                if (!timeStamp.equals(record.getStationNameTimeStamp())) {
                                    checkPermission(1);
                                } else {
                                    // The names are already current, so the location button is
                                    // enabled now instead of after StationLoadTask.
                                    locationReady = true;
                                }
                            }

                        } else {
                            ToastUtils.showText(getContext(), stationList.getMessage());
                        }
                    }
                    break;
                case 14:
                    RPStationEntity stationEntity = GsonHolder.getGson().fromJson(response.toString(), RPStationEntity.class);
                    if (stationEntity != null) {
                        if (stationEntity.getCode() == 10000) {
                            ChargeStationEntity station = stationEntity.getRecord();
                            if (station != null) {
                                LatLng update = new LatLng(station.getGaodeLatitude(), station.getGaodeLongitude());
                                // Zooms to level 13 on the picked station.
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(update, 13));

                                ArrayList<ChargeStationEntity> tempList = new ArrayList<>();
                                tempList.add(station);
                                // Draws only the picked station until the search box is cleared,
                                // when the watcher restores the full list.
                                showClusters(tempList);

                                showMarkerDialog(station);
                            }

                        } else {
                            ToastUtils.showText(getContext(), stationEntity.getMessage());
                        }
                    }
                    break;
                case 18:
                    RPChargeDetailEntity chargeDetail = GsonHolder.getGson().fromJson(response.toString(), RPChargeDetailEntity.class);
                    if (chargeDetail != null) {
                        if (chargeDetail.getCode() == 10000) {
                            ChargeDetailEntity record = chargeDetail.getRecord();
                            if (record != null) {
                                if (chargingHolder == null) {
                                    // A ViewStub inflates only once, so the holder is created on
                                    // the first detail and reused after that.
                                    View inflate = viewStubIsChargingDetail.inflate();
                                    chargingHolder = new ChargingDetailHolder(inflate);
                                }
                                chargingHolder.container.setVisibility(View.VISIBLE);
                                chargingHolder.hintText.setText("正在充电...");
                                long duration = record.getChargDuration();
                                long minutes = DateUtil.toMinutes(duration, true);
                                chargingHolder.durationText.setText(buildHintText(minutes + "", "分钟", "充电时长"));
                                double cost = record.getTotalAmount();
                                chargingHolder.costText.setText(buildHintText(DecimalRounder.roundDouble(cost, 2, true) + "", "元", "当前费用"));
                                int power = record.getChargPower();
                                // The power value is scaled by 0.01 for the 度 figure; for example,
                                // 1234 becomes 12.34.
                                double electricity = power * 0.01;
                                chargingHolder.electricityText.setText(buildHintText(DecimalRounder.roundDouble(electricity, 2, true) + "", "度", "已充电量"));
                            } else {
                                clearChargingDetail();
                            }

                        } else {
                            // A non-success code also hides the panel, where the other tags show a
                            // toast instead.
                            clearChargingDetail();
                        }
                    }
                    break;

                case 22:
                    RPChargeDeviceNoEntity chargingStatus = GsonHolder.getGson().fromJson(response.toString(), RPChargeDeviceNoEntity.class);
                    if (chargingStatus != null) {
                        if (chargingStatus.getCode() == 10000) {
                            ChargeDeviceNoEntity record = chargingStatus.getRecord();
                            // A missing record or an empty pile number means no charge is in
                            // progress.
                            if (record != null && StringUtils.isNotEmpty(record.getPlieNumber())) {
                                plieNumber = record.getPlieNumber();
                                // Posts message 18 to fetch the charge detail right away.
                                handler.sendEmptyMessage(18);
                            } else {
                                clearChargingDetail();
                            }

                        } else {
                            // A failed status call only shows a toast; the panel keeps its last
                            // content.
                            ToastUtils.showText(getContext(), chargingStatus.getMessage());
                        }
                    }
                    break;
            }
        }
    }

    private void showClusters(final ArrayList<ChargeStationEntity> stations) {

        Log.i("初始化点聚合","初始化");
        // The previous overlay is destroyed before a new one is built for the given list.
        if (clusterOverlay != null) {
            clusterOverlay.onDestroy();
        }
        List<ClusterItem> items = new ArrayList<ClusterItem>();
        // Stations go in as ClusterItems, which is why the click handler can cast an item back to
        // ChargeStationEntity.
        items.addAll(stations);
        clusterOverlay = new ClusterOverlay(aMap, items,
                dpToPx(getContext(), clusterRadius),
                getContext());
        clusterOverlay.setOnClusterClickListener(
                new ClusterClickListener() {
                    @Override
                    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
                        // A single-station cluster zooms to 14 on that station and opens its
                        // dialog; a larger cluster zooms to a bounds box around all its members
                        // with 100 px padding.
                        if (clusterItems.size() == 1) {
                            clusterOverlay.setClickMaekerId(marker.getPosition());
                            aMap.animateCamera(CameraUpdateFactory
                                    .newLatLngZoom(clusterItems.get(0).getPosition(), 14));
                        showMarkerDialog((ChargeStationEntity) clusterItems.get(0));
                        } else {
                        // 点聚合点击
                            // 移动到点聚合点中可以包含所有点的区域
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            for (ClusterItem item : clusterItems) {
                                builder.include(item.getPosition());
                            }
                            LatLngBounds latLngBounds = builder.build();
                            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
                        }
                    }
                });


        // The first list drawn also starts locating, so the map moves to the user once stations
        // are on it.
        if (firstLoad) {
            firstLoad = false;
            startLocation();
        }
    }



    @OnClick({R.id.txv_list, R.id.txv_find_pile_near_future, R.id.imv_find_pile_screen, R.id.imv_find_pile_traffic, R.id.imv_find_pile_location})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_list:
                if (mainSwitchListener != null) {
                    mainSwitchListener.onSelected(1);
                }
                break;
            case R.id.txv_find_pile_near_future:
                // Logged-in users go to the upcoming-charge page; everyone else is sent to login.
                if (LoginChecker.isLoggedIn(getContext())) {
                    launchActivityWithTag(PersonalCenterActivity.class, NearFutureChargeFragment.class.getName(), null);
                } else {
                    launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.imv_find_pile_screen:
                showScreenDialog();
                break;

            case R.id.imv_find_pile_traffic:
                // The button's selected state acts as the traffic-layer switch, and each tap flips
                // both.
                view.setSelected(!view.isSelected());
                aMap.setTrafficEnabled(view.isSelected());
                break;
            case R.id.imv_find_pile_location:
                // The location button does nothing until the station names are ready and
                // locationReady is set.
                if (locationReady) {
                    checkPermission(2);
                }
                break;
        }
    }

    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 25 dp at density
        // 1.5 gives 37.5 + 0.5 = 38 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Background task started from checkPermission type 1 or from a write-storage grant, with
     * stationJson as its argument; here its result only decides whether stationJson is cleared.
     */
    private class StationLoadTask extends BaseTask {


        public StationLoadTask(Context context) {
            super(context);
        }

        @Override
        protected void onPostExecute(Object object) {
            // The result must be a Boolean, which onPostResult then handles.
            onPostResult((Boolean) object);
        }

        protected void onPostResult(Boolean object) {
            super.onPostExecute(object);
            // The location button is enabled whatever the result, even a null one.
            locationReady = true;
            if (object == null || stationJson == null) {
                return;
            }
            // A non-null result clears the held JSON.
            stationJson = null;
        }
    }

    /**
     * Binds the charging panel's views; tapping the panel opens the charging details for the
     * current pile.
     */
    private class ChargingDetailHolder implements View.OnClickListener{
        private RelativeLayout container;
        private TextView hintText;
        private TextView durationText;
        private TextView electricityText;
        private TextView costText;

        public ChargingDetailHolder(View view) {
            // The stub's inflated root must be a RelativeLayout.
            container = (RelativeLayout) view;
            hintText = (TextView) view.findViewById(R.id.txv_is_charging_detail_hint);
            durationText = (TextView) view.findViewById(R.id.txv_is_charging_detail_long_time);
            electricityText = (TextView) view.findViewById(R.id.txv_is_charging_detail_electricity);
            costText = (TextView) view.findViewById(R.id.txv_is_charging_detail_cost);
            container.setOnClickListener(this);
            // The hint colour is applied on creation and again on each refreshHeader.
            applyHintColor();
        }

        private void applyHintColor() {
            hintText.setTextColor(SkinManager.getInstance().getColor(getContext(), R.color.text_color));
        }

        @Override
        public void onClick(View view) {
            if (plieNumber != null) {
                Bundle data = new Bundle();
                // The same pile number goes under both keys, matching requestChargeDetail.
                data.putString("chargNo", plieNumber);
                data.putString("gunNo", plieNumber);
                launchActivityWithTag(ChargeActivity.class, ChargingDetailsFragment.class.getName(), data);
            }
        }
    }


}
