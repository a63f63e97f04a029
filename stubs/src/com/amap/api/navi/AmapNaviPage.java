// Stand-in for the AMap navi SDK class com.amap.api.navi.AmapNaviPage: the built-in route page.
// No page is shown: the request is recorded and a straight route from the current position
// (see AMapLocationClient) to the destination is planned; the result goes to the callback on the
// main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.Arrays;

public class AmapNaviPage {
    private static AmapNaviPage instance;

    private AmapNaviParams lastParams;
    private AMapNaviPath lastPath;
    private int nextRouteId = 1;

    public static synchronized AmapNaviPage getInstance() {
        if (instance == null) instance = new AmapNaviPage();
        return instance;
    }

    public void showRouteActivity(Context context, final AmapNaviParams params, final INaviInfoCallback callback) {
        lastParams = params;
        lastPath = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                double[] start = AMapLocationClient.getStubLocation();
                LatLng end = params.getEndPoi() == null ? null : params.getEndPoi().getCoordinate();
                if (start == null) {
                    callback.onCalculateRouteFailure(AMapNavi.ERROR_START);
                } else if (end == null) {
                    callback.onCalculateRouteFailure(AMapNavi.ERROR_END);
                } else {
                    lastPath = new AMapNaviPath(Arrays.asList(new NaviLatLng(start[0], start[1]),
                            new NaviLatLng(end.latitude, end.longitude)), 0);
                    callback.onCalculateRouteSuccess(new int[]{nextRouteId++});
                }
            }
        });
    }

    /** The params of the last showRouteActivity call. */
    public AmapNaviParams getLastParams() {
        // getLastParams and getLastPath exist only in this stub, so that requests can be checked;
        // the SDK's AmapNaviPage has neither.
        return lastParams;
    }

    /** The route planned for the last request, or null before it is planned or when it failed. */
    public AMapNaviPath getLastPath() {
        return lastPath;
    }
}
