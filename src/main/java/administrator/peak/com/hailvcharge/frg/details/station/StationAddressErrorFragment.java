/*
 * Lets the user report a wrong station address by sending their current device location with a
 * description. Location comes from an AMap location client. Each successful fix fills the address
 * text and the coordinate fields, moves the map's location dot and enables the submit button.
 * Submit checks the station id, the coordinates and the text, then sends a request tagged 51,
 * which onResponse reports back as a toast. A window layout listener shrinks the scroll area above
 * the soft keyboard. onDestroyView stops location, cancels pending requests, removes the listener
 * and then unbinds the views.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.techsum.tomorrow.R;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class StationAddressErrorFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener, LocationSource, EasyPermissions.PermissionCallbacks {

    /**
     * Stays null when no arguments are passed, and submit refuses while it is null. If a bundle
     * lacks the key, Bundle.getLong returns 0 and the id becomes 0, not null.
     */
    private Long stationId;

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;

    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;

    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;

    @BindView(R.id.btn_address_error_submit)
    Button btnAddressErrorSubmit;

    @BindView(R.id.txv_station_address_error_appoint)
    TextView txvStationAddressErrorAppoint;

    @BindView(R.id.edt_station_error_appoint)
    EditText edtStationErrorAppoint;

    @BindView(R.id.scroll_view_error_appoint)
    ScrollView scrollViewErrorAppoint;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Kept so onDestroyView can remove the same layout listener from the same view tree observer.
     */
    private View decorView;

    /**
     * Holds the binding from ButterKnife.bind; unbinding nulls every bound view field and clears
     * their click listeners.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_address_error, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyStyles();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) { //传递参数
            stationId = bundle.getLong("stationId");
        }

        txvHeadLeftTitle.setText(R.string.address_error);

        // Stays disabled until onLocationChanged receives a fix with error code 0.
        btnAddressErrorSubmit.setEnabled(false);

        // Watches the whole window layout so the scroll area can follow the soft keyboard. The
        // listener is added here and removed in onDestroyView.
        decorView = getActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Map setup runs only while the map field is still unset.
        if (map == null) {
            Fragment fragmentMap = getChildFragmentManager().findFragmentById(R.id.frg_station_address_error_appoint_map);
            // The cast requires the child fragment with this id to be a SupportMapFragment; any
            // other type throws ClassCastException.
            map = ((SupportMapFragment) fragmentMap).getMap();

            // Starts the camera at fixed coordinates with zoom 18, tilt 30 and bearing 0, which
            // the first fix replaces.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(24.484685, 118.032984), 18, 30, 0));
            map.moveCamera(cameraUpdate);

            // With this source set and my-location enabled, the map calls activate(), which starts
            // location. requestLocationPermission may also call startLocation(), which reuses the
            // existing client.
            map.setLocationSource(this);//设置定位监听
            map.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
            map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
            map.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点
            requestLocationPermission();
        }
    }

    /**
     * Takes the address icon, the header colour and the submit button's background through
     * SkinManager rather than straight from resources.
     */
    private void applyStyles() {
        Drawable drawable = SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_collection_distance);
        txvStationAddressErrorAppoint.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));

        ResourceCompat.setBackground(btnAddressErrorSubmit, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_error_info_submit));
    }


    /**
     * The binding class routes debounced clicks from these three views here. On submit, validation
     * runs in order (station id, coordinates, non-empty text), and the first failure shows a toast
     * and sends nothing.
     */
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_address_error_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.btn_address_error_submit://提交
                if (stationId == null) {
                    ToastUtils.showText(getContext(), "站点错误");
                    return;
                }

                if (latitude == null || longitude == null) {
                    ToastUtils.showText(getContext(), "定位失败,请重新定位");
                    return;
                }

                String errorInfo = edtStationErrorAppoint.getText().toString();
                if (StringUtils.isEmpty(errorInfo)) {
                    ToastUtils.showText(getContext(), "错误信息不能为空");
                    return;
                }

                //请求网络提交错误
                String request = RequestBuilder.toStationErrorCoordsJson(stationId, 1, errorInfo, latitude, longitude);
                // Passing the fragment as owner lets cancel(this) in onDestroyView drop the call,
                // and 51 is the tag onResponse switches on.
                RequestManager.getInstance(getContext()).request(this, 51, request, this);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }

        // The layout listener is removed before unbind because it reads scrollViewErrorAppoint,
        // which unbinding sets to null.
        RequestManager.getInstance(getContext()).cancel(this);
        if (decorView != null) {
            decorView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
        unbinder.unbind();
    }

    /**
     * Only tag 51 is handled. Code 10000 shows a success toast, any other code shows the server's
     * message, and a null parsed entity shows nothing.
     */
    @Override
    public void onResponse(Object tag, JSONObject s) {
        super.onResponse(tag, s);
        switch ((int) tag) {
            case 51://提交错误信息
                BaseResponseEntity entity = GsonHolder.getGson().fromJson(s.toString(), BaseResponseEntity.class);
                if (entity != null) {
                    switch (entity.getCode()) {
                        case 10000:
                            ToastUtils.showText(getContext(), "提交成功");
                            break;
                        default:
                            ToastUtils.showText(getContext(), entity.getMessage());
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Takes the gap between the root view's height and the bottom of the visible frame as the
     * keyboard's height. For example, a root of 1920 with a visible bottom of 1200 gives a bottom
     * margin of 720.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            decorView.getWindowVisibleDisplayFrame(r);

            int diff = decorView.getRootView().getHeight() - r.bottom;

            // The cast requires the scroll view's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollViewErrorAppoint.getLayoutParams();
            // Lays out again only when the margin changes; otherwise each pass would request the next.
            if (layoutParams.bottomMargin != diff) {
                layoutParams.setMargins(0, 0, 0, diff);
                scrollViewErrorAppoint.requestLayout();
            }
        }
    };

    //地图
    private AMap map;
    /**
     * Built lazily in startLocation(); deactivate() and onDestroyView() both stop it, destroy it
     * and set it to null.
     */
    private AMapLocationClient locationClient;
    /**
     * Supplied by the map in activate(); successful fixes are forwarded to it so the map draws the
     * location dot.
     */
    private OnLocationChangedListener locationChangedListener;
    /**
     * Both coordinates stay null until the first successful fix, which is what the submit check
     * relies on.
     */
    private Double longitude;
    private Double latitude;

    /**
     * Error code 0 marks success. On success, continuous updates are stopped so the first good fix
     * is kept. On failure the code and message are only logged; the client keeps running, so it
     * tries again at the next 2000 ms interval.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        AppLogger.getInstance().log(StationAddressErrorFragment.class.getName(), "定位完成");

        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                AppLogger.getInstance().log(StationAddressErrorFragment.class.getName(), "定位成功");
                //定位成功回调信息，设置相关消息
                locationClient.stopLocation();
                txvStationAddressErrorAppoint.setText(amapLocation.getAddress());
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                //显示系统小蓝点
                locationChangedListener.onLocationChanged(amapLocation);
                map.moveCamera(CameraUpdateFactory.zoomTo(18));

                btnAddressErrorSubmit.setEnabled(true);
            } else {
                //输出错误码和错误信息
                StringBuilder sb = new StringBuilder();
                sb.append("定位失败,");
                sb.append(amapLocation.getErrorCode());
                sb.append(": ");
                sb.append(amapLocation.getErrorInfo());
                AppLogger.getInstance().log(getClass().getName(), sb.toString());
            }
        }
    }

    /**
     * Called by the map once it has this fragment as its location source.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        startLocation();
    }

    /**
     * Configures the client only on first creation: high accuracy, continuous updates, 2000 ms
     * interval. Each call then starts it, including on an existing client.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //持续定位,设置定位间隔,单位毫秒
            locationClientOption.setOnceLocation(false);
            locationClientOption.setInterval(2000);
            locationClient.setLocationOption(locationClientOption);
        }
        AppLogger.getInstance().log(StationAddressErrorFragment.class.getName(), "开启定位");
        locationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // The client is destroyed and the field nulled, so a later startLocation() builds a new
        // one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    //动态权限的申请
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For a permanent denial, opens the app settings screen; the return from it arrives in
        // onActivityResult under the default settings request code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            ToastUtils.showText(getContext(), "权限未授予,定位失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The settings screen sets no result, so a return from it checks again whatever the code.
        if (resultCode == Activity.RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            switch (requestCode) {
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    requestLocationPermission();
                    break;
            }
        }
    }

    /**
     * Asks only for coarse location, with request code 0. If it is already granted, location
     * starts at once.
     */
    private void requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!EasyPermissions.hasPermissions(getContext(), permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.gao_de_need_request_permission), 0, permissions);
        } else {
            startLocation();
        }
    }
}
