/*
 * Shows a paged list of charging stations with pull-to-refresh and load-more, and passes the
 * device location to the adapter once it is known. Handler messages 1 and 2 load the first or the
 * next page, using the same number as the request tag. The reply callbacks replace or append
 * stations, stop the spinner, and restore hasMore. After each first-page reply, if the adapter has
 * no location yet, the coarse location permission is checked or requested. Once it is granted, an
 * AMap client starts locating and stops at its first fix without an error. The client is built
 * once and destroyed with the view.
 */
package administrator.peak.com.hailvcharge.frg.record;

import administrator.peak.com.hailvcharge.adpter.CommonStationAdapter;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.response.RPChargeStationEntity;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CommonSiteFragment extends BasePageFragment
        implements AMapLocationListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recycler_view_common_site)
    RecyclerView recyclerViewCommonSite;
    @BindView(R.id.swipe_refresh_common_site)
    SwipeRefreshLayout swipeRefreshCommonSite;

    /**
     * Acts as the load-more lock. The handler clears it for message 2, and every tag 2 reply or
     * error sets it again.
     */
    private boolean hasMore = true;

    private CommonStationAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;

    /**
     * Built lazily by startLocating and reused by later calls. It is set to null in onDestroyView,
     * so a new view builds a new client.
     */
    private AMapLocationClient locationClient;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_site, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new CommonStationAdapter(this);
        layoutManager = new LinearLayoutManager(getActivity());

        itemDecoration = new SpacingItemDecoration(1,
                20, 0);

        swipeRefreshCommonSite.setOnRefreshListener(refreshListener);

        recyclerViewCommonSite.addOnScrollListener(scrollListener);

        recyclerViewCommonSite.setLayoutManager(layoutManager);
        recyclerViewCommonSite.addItemDecoration(itemDecoration);
        // Unlike the record list, no load starts here. The first page waits for
        // onVisibilityChanged.
        recyclerViewCommonSite.setAdapter(adapter);
    }


    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisibility) {
        super.onVisibilityChanged(visible, firstVisibility);
        // The first page loads only on the first change to visible.
        if (visible && firstVisibility) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends locating for the destroyed view. Nulling the field makes a later startLocating
        // create a fresh client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        handler.removeMessages(1);
        handler.removeMessages(2);
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 marks a good fix. The client stops at the first one, so the 2000 ms
            // interval only repeats attempts after failures.
            if (location.getErrorCode() == 0) {
                locationClient.stopLocation();
                adapter.setCurrentLocation(new LatLng(location.getLatitude(),
                        location.getLongitude()));
            } else {
                //定位失败
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                // Failures are only logged. The client keeps running and tries again at the set
                // interval.
                AppLogger.getInstance().log(getClass().getName(), errText);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //允许定位
        startLocating();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user chose not to be asked again, the app settings screen is offered. Returning
        // from it arrives in onActivityResult, which checks the permission again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            ToastUtils.showText(getContext(), "权限未授予,定位不可用");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the settings screen, which sets no result, checks the permission again.
        if (resultCode == Activity.RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // The switch only matches the settings code, so RESULT_OK with any other request code
            // does nothing.
            switch (requestCode) {
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    //从权限界面返回
                    requestLocationPermission();
                    break;
            }
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        // Unboxes the Integer tag passed through loadPage; a tag of another type would throw
        // ClassCastException.
        switch ((int) tag) {
            case 1:
                RPChargeStationEntity stationEntity = GsonHolder.getGson().fromJson(
                        response.toString(), RPChargeStationEntity.class);
                if (stationEntity != null) {
                    // Only code 10000 replaces the stations. Any other code shows the server
                    // message.
                    if (stationEntity.getCode() == 10000) {
                        adapter.setStations(stationEntity.getRecord());
                    } else {
                        ToastUtils.showText(getContext(), stationEntity.getMessage());
                    }
                }
                swipeRefreshCommonSite.setRefreshing(false);
                // Runs after every first-page reply, whether or not it succeeded. Once the adapter
                // holds a location, no further permission check is made.
                if (!adapter.hasCurrentLocation()) {//定位站点数据加载完成,未获得到位置
                    requestLocationPermission();
                }
                break;
            case 2:
                RPChargeStationEntity moreStationEntity = GsonHolder.getGson().fromJson(
                        response.toString(), RPChargeStationEntity.class);
                if (moreStationEntity != null) {
                    if (moreStationEntity.getCode() == 10000) {
                        adapter.addStations(moreStationEntity.getRecord());
                    } else {
                        ToastUtils.showText(getContext(), moreStationEntity.getMessage());
                    }
                }
                // Restored even for a non-success code, so scrolling to the bottom can retry the
                // page.
                hasMore = true;
                break;
        }
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        switch ((int) tag) {
            case 1:
                // A failed refresh only stops the spinner; the current stations stay.
                swipeRefreshCommonSite.setRefreshing(false);
                break;
            case 2:
                hasMore = true;
                break;
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            handler.sendEmptyMessage(1);
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisiblePosition = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Blocks load-more while one is pending or a refresh spinner is showing.
            if (hasMore && !swipeRefreshCommonSite.isRefreshing()) {//允许刷新
                if ((newState == RecyclerView.SCROLL_STATE_IDLE)
                        && (lastVisiblePosition + 1 == adapter.getItemCount())) {//到达底部,加载更多
                    handler.sendEmptyMessage(2);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Refresh by pulling works only while station 0 is visible.
            swipeRefreshCommonSite.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadPage(1, 0);
                    break;
                case 2:
                    // Cleared before the request so no second load-more is posted until a reply
                    // arrives.
                    hasMore = false;
                    // The offset is the number of stations already shown, so 10 shown asks for the
                    // next 10 from offset 10.
                    loadPage(2, adapter.getItemCount());
                    break;
            }
        }
    };

    /**
     * Requests a page of 10 stations under request id 25. The first this matches cancel(this) in
     * onDestroyView, and the last this receives the reply.
     */
    private void loadPage(Object tag, int offset) {
        String params = RequestBuilder.toCommonChargeStationJson(getContext(), offset,
                10);
        RequestManager.getInstance(getContext()).request(this, tag,
                25, params, 0,
                this);
    }

    private void requestLocationPermission() {
        // Only coarse location is checked. When it is already held, locating starts without a
        // prompt.
        String[] perms = {android.Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startLocating();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.need_location),
                    0, perms);
        }
    }

    private void startLocating() {
        // The client and its options are set up on the first call only; later calls restart the
        // existing client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            // 初始化定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一次
            option.setOnceLocation(false);
            // 设置定位间隔,单位毫秒
            option.setInterval(2000);
            // 给定位客户端对象设置定位参数
            locationClient.setLocationOption(option);
        }
        locationClient.startLocation();
    }
}
