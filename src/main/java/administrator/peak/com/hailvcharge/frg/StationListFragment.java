/*
 * Shows a pull-to-refresh list of charging stations and lets the user look up one station by name.
 * The three spinners each set a filter part, and loadStations adds the parts into one criteria
 * value for the list request. A list reply fills ChargeStationAdapter and may keep the raw JSON
 * for NavigationTask. Either path then ends in a location fix that goes to the adapter, and case
 * 14 reads that fix back to compute a distance. Picking a search suggestion replaces the list with
 * that single station's detail. Each step that needs a runtime permission goes through
 * checkPermissionsForAction. A grant, or a return from the settings screen, resumes the same step
 * by its code.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.adpter.AutoAdapter;
import administrator.peak.com.hailvcharge.adpter.ChargeStationAdapter;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.task.BaseTask;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.PowerOfTen;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;
import administrator.peak.com.hailvcharge.entity.response.RPStationEntity;
import administrator.peak.com.hailvcharge.entity.response.RPStationListEntity;
import administrator.peak.com.hailvcharge.entity.response.StationListEntity;
import administrator.peak.com.hailvcharge.listener.CompletionListener;
import administrator.peak.com.hailvcharge.listener.SelectionListener;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;
import administrator.peak.com.hailvcharge.module.utils.ScreenUtils;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.module.controls.ClearAutoCompleteTextView;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.LoginChecker;
import administrator.peak.com.hailvcharge.util.juhe.AmapTTSController;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.android.volley.VolleyError;
import com.debug.DebugLog;
import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Station list page. The host must implement SelectionListener. Request tags 13 (station list) and
 * 14 (single station detail) are routed through onResponse and onErrorResponse. Permission
 * codes 0, 1 and 2 each map to one action in checkPermissionsForAction and onPermissionsGranted.
 */
public class StationListFragment extends BasePageFragment
        implements CompletionListener,
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener,
        AMapLocationListener,
        EasyPermissions.PermissionCallbacks {
    /**
     * ButterKnife.bind in onCreateView assigns these views, and unbind in onDestroyView sets them
     * back to null. Touching them outside that window throws NullPointerException.
     */
    @BindView(R.id.edt_auto_view)
    ClearAutoCompleteTextView edtAutoView;
    @BindView(R.id.recycler_view_station_list)
    RecyclerView recyclerViewStationList;
    @BindView(R.id.spinner_charge_device_speed)
    Spinner spinnerChargeDeviceSpeed;
    @BindView(R.id.spinner_charge_device_interface)
    Spinner spinnerChargeDeviceInterface;
    @BindView(R.id.spinner_charge_device_owner)
    Spinner spinnerChargeDeviceOwner;
    @BindView(R.id.lil_station_list_search)
    LinearLayout lilStationListSearch;
    @BindView(R.id.lil_station_list_screen)
    LinearLayout lilStationListScreen;
    @BindView(R.id.swipe_refresh_station_list)
    SwipeRefreshLayout swipeRefreshStationList;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    /**
     * Kept across view re-creations, so onCreateView inflates the layout only once and later
     * returns the same tree.
     */
    private View rootView;
    /**
     * Replaced on every onCreateView and released in onDestroyView; it must be unbound once per
     * bind.
     */
    Unbinder unbinder;
    /**
     * Remembered so onActivityCreated can remove the old decoration before adding a new one.
     * Without that, spacing would pile up each time the cached rootView's RecyclerView is set up
     * again.
     */
    private SpacingItemDecoration itemDecoration;
    private LinearLayoutManager layoutManager;
    /**
     * Host activity, set in attachListener; the map button calls onSelected(0) on it.
     */
    private SelectionListener mainSwitchListener;
    private ChargeStationAdapter chargeStationAdapter;
    /**
     * Task most recently started for permission code 1; onDestroyView cancels and clears it.
     */
    private NavigationTask navigationTask;
    private AutoAdapter autoAdapter;
    /**
     * Created lazily by startLocation and reused afterwards; onDestroyView stops, destroys and
     * nulls it.
     */
    private AMapLocationClient locationClient;
    /**
     * Raw JSON of the last list reply whose refresh flag was true. It is handed to NavigationTask
     * and set to null once that task reports true.
     */
    private String lastStationResponse;
    /**
     * Last non-empty text of the search box, filtered for permission code 0. Clearing the box
     * resets the adapter but leaves this value as it was.
     */
    private Editable searchText;
    /**
     * Shared speech controller; navigation text goes to it and onDestroyView destroys it.
     */
    private AmapTTSController ttsController;
    /** 授权请求 */
    private int deniedRequestCode = -1;

    /**
     * Each filter is set from its spinner position through PowerOfTen, and loadStations sums all
     * three. All three start at 0, so before any selection the criteria value is 0.
     */
    private long ownerFilter; //货主类型
    private long speedFilter; //补电方式
    private long interfaceFilter;  //接口类型

    /**
     * Fails fast when the host does not implement SelectionListener: the error is reported through
     * MobclickAgent and then thrown. The fragment therefore cannot attach to such a host.
     */
    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        if (context instanceof SelectionListener) {
            mainSwitchListener = (SelectionListener) context;
        } else {
            RuntimeException e = new RuntimeException(context.toString() + " must implement MainSwitchListener");
            MobclickAgent.reportError(context, e);
            throw e;
        }
    }

    /**
     * Inflates only on the first call. Later calls reuse rootView, detaching it from its old
     * parent first because a view may have only one parent. Views are then bound again for the new
     * lifecycle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Pads the status bar area and colors the header from the current skin.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        updateHeaderColor();
    }

    /**
     * Also called from onComplete, so the header follows a later skin change.
     */
    private void updateHeaderColor() {
        relHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
    }

    /**
     * Wires the search box, list and spinners each time the activity is created. Listeners are
     * removed before they are added, so a reused rootView never gets a second copy of the same
     * listener.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        autoAdapter = new AutoAdapter(getContext());
        edtAutoView.setAdapter(autoAdapter);
        edtAutoView.removeTextChangedListener(searchTextWatcher);
        edtAutoView.addTextChangedListener(searchTextWatcher);
        edtAutoView.setOnItemClickListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        if (itemDecoration != null) {
            recyclerViewStationList.removeItemDecoration(itemDecoration);
        }
        // Vertical list with a spacing value of 20 between items.
        itemDecoration = new SpacingItemDecoration(LinearLayoutManager.VERTICAL, 20, 0);
        chargeStationAdapter = new ChargeStationAdapter(this);

        //添加间隔线
        recyclerViewStationList.addItemDecoration(itemDecoration);

        //设置下拉刷新监听
        swipeRefreshStationList.setOnRefreshListener(refreshListener);

        //设置滚动监听器
        recyclerViewStationList.removeOnScrollListener(scrollListener);
        // The scroll listener enables pull-to-refresh only at the top of the list.
        recyclerViewStationList.addOnScrollListener(scrollListener);

        //设置布局管理器
        recyclerViewStationList.setLayoutManager(layoutManager);

        //设置列表适配器
        recyclerViewStationList.setAdapter(chargeStationAdapter);

        //设置下拉框初始化数据
        spinnerChargeDeviceOwner.setAdapter(createSpinnerAdapter(R.array.charge_device_owner));
        spinnerChargeDeviceSpeed.setAdapter(createSpinnerAdapter(R.array.charge_device_speed));
        spinnerChargeDeviceInterface.setAdapter(createSpinnerAdapter(R.array.charge_device_interface));
        // setDropDownWidth needs API 16 (Jelly Bean) or later. Each dropdown takes a third of the
        // screen, so a 1080 px wide screen gives 360 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            int dropDownWidth = screenWidth / 3;
            spinnerChargeDeviceOwner.setDropDownWidth(dropDownWidth);
            spinnerChargeDeviceSpeed.setDropDownWidth(dropDownWidth);
            spinnerChargeDeviceInterface.setDropDownWidth(dropDownWidth);
        }
        // Once laid out, a Spinner reports its initial position 0 through onItemSelected, which
        // sets that spinner's label and filter.
        spinnerChargeDeviceOwner.setOnItemSelectedListener(this);
        spinnerChargeDeviceSpeed.setOnItemSelectedListener(this);
        spinnerChargeDeviceInterface.setOnItemSelectedListener(this);

        // Taken from the application context so it does not hold the activity; init must run
        // before navigateTo forwards text to it.
        ttsController = AmapTTSController.getInstance(getContext().getApplicationContext());
        ttsController.init();
    }

    /**
     * Builds a string adapter from an array resource. The closed spinner uses
     * spinner_station_screen_bg, and the open list uses the platform dropdown row.
     */
    public ArrayAdapter<String> createSpinnerAdapter(int resourceId) {
        String[] resources = getResources().getStringArray(resourceId);
        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, resources);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnerAdapter;
    }


    /**
     * Loads page "0" only when isVisible and isInitiate are both true and the search box is empty
     * or not bound. This keeps a typed search from being replaced by the full list.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isInitiate) {
        super.onVisibilityChanged(isVisible, isInitiate);
        if (isVisible && isInitiate && chargeStationAdapter != null) {
            boolean isSearchEmpty = false;
            if (edtAutoView == null || edtAutoView.getText().toString() == null || edtAutoView.getText().toString().equals("")) {
                isSearchEmpty = true;
            }
            if (isSearchEmpty) {
                if (chargeStationAdapter.getAllStationCount() == 0) {
                }
                loadStations("0");
            }
        }
    }

    /**
     * Only a list failure, tag 13, needs handling: it turns off the refresh indicator, which would
     * otherwise keep spinning.
     */
    @Override
    public void onErrorResponse(Object tag, VolleyError volleyError) {
        super.onErrorResponse(tag, volleyError);
        switch ((int) tag) {
            case 13://充电站列表
                swipeRefreshStationList.setRefreshing(false);
                break;
        }
    }

    /**
     * Replies are parsed with Gson by tag. Code 10000 is success; any other code shows the server
     * message as a toast. A null response is ignored.
     */
    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        if (response != null) {
            switch ((int) tag) {
                case 13:
                    final RPStationListEntity rRpStationListEntity = GsonHolder.getGson().fromJson(response.toString(), RPStationListEntity.class);
                    if (rRpStationListEntity != null) {
                        if (rRpStationListEntity.getCode() == 10000) {
                            StationListEntity stationListEntity = rRpStationListEntity.getRecord();
                            if (stationListEntity != null) {
                                // When refresh is true, the timestamp is saved under key 16, the
                                // raw reply is kept for NavigationTask and the stations go into
                                // the adapter. When refresh is false or null, the adapter is reset
                                // instead.
                                if (stationListEntity.getRefresh() != null && stationListEntity.getRefresh()) {
                                    PreferenceUtils.putString2(getContext(), IntentKeys.getKey(16), stationListEntity.getTimeStamp());
                                    lastStationResponse = response.toString();
                                    chargeStationAdapter.updateStations(stationListEntity.getChargStations(), true);
                                } else {
                                    chargeStationAdapter.resetStations();
                                }
                                // Either path ends in a location request. Path 1 first runs
                                // NavigationTask on the stored response, which stores the station
                                // names, writes key 18 and then asks for location itself.
                                if (!PreferenceUtils.getString2(getContext(), IntentKeys.getKey(18), "0").equals(stationListEntity.getStationNameTimeStamp())) {
                                    checkPermissionsForAction(1);
                                } else {
                                    checkPermissionsForAction(2);
                                }
                            }
                        } else {
                            ToastUtils.showText(getContext(), rRpStationListEntity.getMessage());
                        }
                    }
                    // Runs for every tag-13 reply, including failure codes and a null entity, so
                    // refresh always ends.
                    swipeRefreshStationList.setRefreshing(false);
                    break;
                // Detail of one station picked from the suggestions, shown as a one-item list.
                case 14:
                    final RPStationEntity rpStationEntity = GsonHolder.getGson().fromJson(response.toString(), RPStationEntity.class);
                    if (rpStationEntity != null) {
                        if (rpStationEntity.getCode() == 10000) {
                            final ChargeStationEntity stationEntity = rpStationEntity.getRecord();
                            if (stationEntity != null) {
                                ArrayList<ChargeStationEntity> list = new ArrayList<>();
                                // A distance is set only when there is a location fix and both
                                // station coordinates are present. Otherwise the station is listed
                                // without a new distance.
                                if (chargeStationAdapter.getCurrentLocation() != null && stationEntity.getGaodeLatitude() != null && stationEntity.getGaodeLongitude() != null) {
                                    LatLng latLng = new LatLng(stationEntity.getGaodeLatitude().doubleValue(), stationEntity.getGaodeLongitude().doubleValue());
                                    // Straight-line distance between the last fix and the station,
                                    // formatted by the adapter.
                                    float distance = AMapUtils.calculateLineDistance(chargeStationAdapter.getCurrentLocation(), latLng);
                                    stationEntity.setDistance(chargeStationAdapter.formatDistance(distance));
                                }
                                list.add(stationEntity);
                                chargeStationAdapter.setStations(list);
                            }
                        } else {
                            ToastUtils.showText(getContext(), rpStationEntity.getMessage());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Resumes the action that checkPermissionsForAction would have run with permission already
     * held. The three cases here must stay in step with it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 0:
                autoAdapter.getFilter().filter(searchText);
                break;
            case 1:
                navigationTask = new NavigationTask(getContext());
                navigationTask.execute(new String[] {lastStationResponse});
                break;
            case 2:
                startLocation();
                break;
        }
    }

    /**
     * If any permission was denied with "don't ask again", the code is remembered and the app
     * settings dialog opens. Otherwise a toast explains that the feature can't be used.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            this.deniedRequestCode = requestCode;
            new AppSettingsDialog.Builder(this)
                    .build().show();
        } else {
            ToastUtils.showResource(getContext(),R.string.not_permissions_un_user_function);
        }
    }

    /**
     * EasyPermissions turns the system result into onPermissionsGranted or onPermissionsDenied for
     * the same code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen sets no result, so a return from it retries whatever the code.
        if (resultCode == Activity.RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            switch (requestCode) {
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE: // back from the app settings screen
                    // Retries the remembered action. While deniedRequestCode is still -1, no case
                    // matches and nothing runs.
                    checkPermissionsForAction(deniedRequestCode);
                    break;
            }
        }
    }

    /**
     * Runs action 0 (filter suggestions), 1 (NavigationTask on the saved reply) or 2 (start
     * location) at once when its permission is held. Otherwise it requests that permission under
     * the same code, so the grant callback can run the action later. Any other code does nothing.
     */
    private void checkPermissionsForAction(int requestCode) {
        switch (requestCode) {
            case 0:
                String[] perms0 = {Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getContext(), perms0)) {
                    autoAdapter.getFilter().filter(searchText);
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.request_sd_permission), requestCode, perms0);
                }
                break;
            case 1:
                String[] perms1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getContext(), perms1)) {
                    navigationTask = new NavigationTask(getContext());
                    navigationTask.execute(new String[] {lastStationResponse});
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.request_sd_permission), requestCode, perms1);
                }
                break;
            case 2:
                String[] perms2 = {Manifest.permission.ACCESS_COARSE_LOCATION};
                if (EasyPermissions.hasPermissions(getContext(), perms2)) {
                    startLocation();
                } else {
                    // 没有授权，则请求授权
                    EasyPermissions.requestPermissions(this, getString(R.string.need_location), requestCode, perms2);
                }
                break;
        }
    }

    /**
     * Pull-to-refresh is allowed only while item 0 is the first visible row. A downward drag in
     * mid-list then scrolls instead of refreshing.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //判断是否在顶部，如果是开启下拉刷新，否则关闭下拉刷新
            swipeRefreshStationList.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };
    /**
     * Reloads page "0" only when the search box is empty. While a search result is shown, it just
     * ends the indicator and keeps the result.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            boolean isSearchEmpty = false;
            if (edtAutoView == null || edtAutoView.getText().toString() == null || edtAutoView.getText().toString().equals("")) {
                isSearchEmpty = true;
            }
            if (isSearchEmpty) {
                loadStations("0");
            } else {
                swipeRefreshStationList.setRefreshing(false);
            }
        }
    };

    /**
     * Only afterTextChanged acts: non-empty text is stored for filtering, and emptied text resets
     * the adapter.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                searchText = s;
            } else {
                chargeStationAdapter.resetStations();
            }
        }
    };

    /**
     * The map button asks the host to switch with 0. The other button opens
     * NearFutureChargeFragment in PersonalCenterActivity when logged in, or LoginFragment in
     * WXEntryActivity when not.
     */
    @Override
    @OnClick({R.id.txv_station_list_map, R.id.txv_station_list_near_future})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_station_list_map:
                //地图
                if (mainSwitchListener != null) {
                    mainSwitchListener.onSelected(0);
                }
                break;
            case R.id.txv_station_list_near_future:
                if (LoginChecker.isLoggedIn(getContext())) {
                    launchActivityWithTag(PersonalCenterActivity.class, NearFutureChargeFragment.class.getName(), null);
                } else {
                    launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), null);
                }
                break;
        }
    }

    /**
     * Puts the picked name in the box with the cursor at its end, then requests that station's
     * detail under tag 14. setText also runs searchTextWatcher, which stores the name as
     * searchText.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChargeStationEntity station = autoAdapter.getStation(position);
        if (station != null) {
            String name = station.getChargeStationName();
            edtAutoView.setText(name);
            edtAutoView.setSelection(name.length());
            String searchParam = RequestBuilder.toStationDetailJson(station.getChargesStationId().longValue());
            RequestManager.getInstance(getContext()).request(14, searchParam, this);
        }
    }

    /**
     * Cancels the pending list request and the navigation task, stops and frees the location
     * client, unbinds views and destroys the speech controller. Views must be unbound here because
     * rootView outlives this call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RequestManager.getInstance(getContext()).cancel(13);
        if (navigationTask != null) {
            navigationTask.cancelTask();
            navigationTask = null;
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        unbinder.unbind();
        ttsController.destroy();
    }

    /**
     * Creates the client once, in high-accuracy mode with repeated fixes every 2000 ms.
     * onLocationChanged stops it after the first successful fix, so each call ends after one good
     * fix.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setInterval(2000);
            locationClient.setLocationOption(mLocationOption);
        }
        locationClient.startLocation();
    }

    /**
     * Error code 0 means a valid fix. Failures are only logged, and fixes keep arriving every 2 s
     * until one succeeds.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                locationClient.stopLocation();
                chargeStationAdapter.setCurrentLocation(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                AppLogger.getInstance().log(getClass().getName(), errText);
            }
        }
    }

    /**
     * Each spinner turns its position into its own filter part through PowerOfTen. At position 0
     * it shows a category label, when isViewCreated() allows it, instead of the first entry.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AppLogger.getInstance().log(getClass().getName(), "position:" + position);
        switch (parent.getId()) {
            case R.id.spinner_charge_device_owner:
                if (position == 0) {
                    // At position 0 the closed spinner shows a category label instead of the first
                    // entry, when isViewCreated() allows it.
                    if (isViewCreated()) {
                        ((TextView) view).setText(R.string.charge_pile_type);
                    }
                }
                ownerFilter = PowerOfTen.getHundredUnit(position);
                break;
            case R.id.spinner_charge_device_interface:
                if (position == 0) {
                    if (isViewCreated()) {
                        ((TextView) view).setText(R.string.charge_gun_type);
                    }
                }
                DebugLog.print("这是明天");
                interfaceFilter = PowerOfTen.getThousandUnit(position);
                break;
            case R.id.spinner_charge_device_speed:
                if (position == 0) {
                    if (isViewCreated()) {
                        ((TextView) view).setText(R.string.charge_way);
                    }
                }
                speedFilter = PowerOfTen.getTenUnit(position);
                break;
        }
        // Reloads page "0" only while the page is visible to the user, so selections made in the
        // background do not send requests.
        if (getUserVisibleHint()) {
            loadStations("0");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Recolors the header from the current skin and redraws every row with it.
     */
    @Override
    public void onComplete() {
        updateHeaderColor();
        if (chargeStationAdapter != null) {
            chargeStationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums the three filter parts into one criteria value and builds the list JSON with the page
     * number. The request is sent under tag 13, and its reply comes back to onResponse.
     */
    private void loadStations(String pageNo) {
        long screenCriteria = speedFilter + interfaceFilter + ownerFilter;
        String searchParam = RequestBuilder.toStationListJson(getContext(), pageNo, screenCriteria);
        RequestManager.getInstance(getContext()).request(13, searchParam, this);
    }

    /**
     * Background job run on lastStationResponse; its Boolean result decides whether to go on to
     * location.
     */
    private class NavigationTask extends BaseTask {

        public NavigationTask(Context context) {
            super(context);
        }

        @Override
        protected void onPostExecute(Object o) {
            // The result must be a Boolean or null; any other type makes this cast throw.
            handlePostResult((Boolean) o);
        }

        protected void handlePostResult(Boolean o) {
            super.onPostExecute(o);
            // Only true continues: it starts action 2 and drops the saved reply. False or null
            // stops the chain here.
            if (o != null && o) {
                checkPermissionsForAction(2);
                if (lastStationResponse != null) {
                    lastStationResponse = null;
                }
            }
        }
    }

    /**
     * Opens AMap's route page to a point named stationName at the given coordinates. Only the
     * spoken guidance and stop callbacks reach the speech controller; the others are left empty.
     */
    public void navigateTo(double latitude, double longitude, String stationName) {
        LatLng latLng = new LatLng(latitude, longitude);
        Poi endPoi = new Poi(stationName, latLng, "");
        AmapNaviPage.getInstance().showRouteActivity(getContext(), new AmapNaviParams(endPoi), new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {
            }

            @Override
            public void onGetNavigationText(String s) {
                ttsController.onGetNavigationText(s);
            }

            @Override
            public void onLocationChange(AMapNaviLocation location) {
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
