// Stand-in for the AMap navi SDK class com.amap.api.navi.AMapNavi: a plain navigation engine.
// It plans straight routes between the given points (AMapNaviPath), keeps them by id, and calls
// its listeners on the main looper: onInitNaviSuccess after creation, route success/failure after
// calculateDriveRoute, and start/arrival for startNavi.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    /** Route failure codes: start point missing, end point missing. */
    public static final int ERROR_START = 3, ERROR_END = 6;
    /** GPS navigation ends within this many metres of the destination. */
    private static final float ARRIVAL_METRES = 30f;
    private static final long GPS_CHECK_MS = 1000;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int nextRouteId = 12;
    private int selectedRouteId = -1;

    /**
     * The context is ignored here, while the SDK sets up its navigation engine from it.
     */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    private AMapNavi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : snapshot()) l.onInitNaviSuccess();
            }
        });
    }

    private List<AMapNaviListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Packs the route preferences into one strategy number (one bit each). */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        // This is plain bit packing; the SDK maps these flags to its own strategy codes, so the
        // numbers from this stub do not match real ones.
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** Plans one straight route from the first start point through the way points to the first end point. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        paths.clear();
        selectedRouteId = -1;
        final int error = from == null || from.isEmpty() ? ERROR_START : to == null || to.isEmpty() ? ERROR_END : 0;
        final int id = nextRouteId++;
        if (error == 0) {
            // Only the first start and end points are used, and the legs are straight lines; the
            // SDK plans routes along roads and can return several.
            List<NaviLatLng> points = new ArrayList<>();
            points.add(from.get(0));
            if (wayPoints != null) points.addAll(wayPoints);
            points.add(to.get(0));
            paths.put(id, new AMapNaviPath(points, strategy));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : snapshot()) {
                    if (error == 0) l.onCalculateRouteSuccess(new int[]{id});
                    else l.onCalculateRouteFailure(error);
                }
            }
        });
        return true;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    /** The selected route, else the only one planned. */
    public AMapNaviPath getNaviPath() {
        if (paths.containsKey(selectedRouteId)) return paths.get(selectedRouteId);
        return paths.size() == 1 ? paths.values().iterator().next() : null;
    }

    public boolean selectRouteId(int id) {
        if (!paths.containsKey(id)) return false;
        selectedRouteId = id;
        return true;
    }

    /**
     * Starts along the current route: EMULATOR arrives after the route's travel time; GPS arrives
     * once the position (AMapLocationClient's) is near the destination.
     */
    public boolean startNavi(final int naviType) {
        final AMapNaviPath path = getNaviPath();
        if (path == null) return false;
        stopNavi();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : snapshot()) l.onStartNavi(naviType);
            }
        });
        // No onLocationChange or guidance text is sent on the way, unlike the SDK's emulator,
        // which reports each simulated position.
        if (naviType == NaviType.EMULATOR) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener l : snapshot()) {
                        l.onArriveDestination();
                        l.onEndEmulatorNavi();
                    }
                }
            }, path.getAllTime() * 1000L);
        } else {
            final LatLng end = new LatLng(path.getEndPoint().getLatitude(), path.getEndPoint().getLongitude());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    double[] here = AMapLocationClient.getStubLocation();
                    if (here != null && AMapUtils.calculateLineDistance(new LatLng(here[0], here[1]), end) <= ARRIVAL_METRES) {
                        for (AMapNaviListener l : snapshot()) l.onArriveDestination();
                    } else {
                        handler.postDelayed(this, GPS_CHECK_MS);
                    }
                }
            }, GPS_CHECK_MS);
        }
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        paths.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }
}
