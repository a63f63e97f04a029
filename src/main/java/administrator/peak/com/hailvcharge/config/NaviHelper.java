/*
 * Opens the map SDK's route page for a destination and speaks its navigation prompts. The
 * text-to-speech controller is a static shared by all calls; only the first call creates and
 * initializes it. The navigation callback forwards spoken text and stop requests to that
 * controller.
 */
package administrator.peak.com.hailvcharge.config;

import administrator.peak.com.hailvcharge.util.juhe.AmapTTSController;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

/*
 * @描述: 导航帮助类
 */
public class NaviHelper {

    /**
     * Obtained with the application context on the first startNavi call and reused by every later
     * call.
     */
    private static AmapTTSController ttsController;

    public static void startNavi(Context context, double lat, double lon, String endName) {

        if (ttsController == null) {
            ttsController = AmapTTSController.getInstance(context.getApplicationContext());
            ttsController.init();
        }

        LatLng endLatLng = new LatLng(lat, lon);
        // The destination is a Poi named endName with an empty id, placed at lat and lon exactly
        // as given.
        AmapNaviParams mAmapNaviParams = new AmapNaviParams(new Poi(endName, endLatLng, ""));
        // Only the two speech callbacks do anything; init, route, location and arrival events are
        // ignored.
        AmapNaviPage.getInstance().showRouteActivity(context, mAmapNaviParams, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onStopSpeaking() {

                if (ttsController != null) {
                    ttsController.stopSpeaking();
                }
            }

            @Override
            public void onGetNavigationText(String s) {
                if (ttsController != null) {
                    ttsController.onGetNavigationText(s);
                }
            }
        });
    }
}
