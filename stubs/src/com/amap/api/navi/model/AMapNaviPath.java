// Stand-in for the AMap navi SDK class com.amap.api.navi.model.AMapNaviPath: a route made of
// straight great-circle legs through its points, driven at a plain 40 km/h.
package com.amap.api.navi.model;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    /** Plain travel speed, metres per second (40 km/h). */
    public static final double SPEED_MPS = 40000d / 3600d;

    private final List<NaviLatLng> coordList;
    private final int strategy;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(List<NaviLatLng> points, int strategy) {
        this.coordList = new ArrayList<>(points);
        this.strategy = strategy;
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += AMapUtils.calculateLineDistance(toLatLng(points.get(i - 1)), toLatLng(points.get(i)));
        }
        this.allLength = (int) Math.round(length);
        this.allTime = (int) Math.ceil(length / SPEED_MPS);
    }

    private static LatLng toLatLng(NaviLatLng p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public NaviLatLng getStartPoint() {
        return coordList.get(0);
    }

    public NaviLatLng getEndPoint() {
        return coordList.get(coordList.size() - 1);
    }

    public int getStrategy() {
        return strategy;
    }

    /** Length in metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Travel time in seconds. */
    public int getAllTime() {
        return allTime;
    }

    public LatLngBounds getBoundsForPath() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (NaviLatLng p : coordList) builder.include(toLatLng(p));
        return builder.build();
    }
}
