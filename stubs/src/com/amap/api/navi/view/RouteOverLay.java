// Stand-in for the AMap navi SDK class com.amap.api.navi.view.RouteOverLay: draws nothing but
// keeps its path and whether it is on the map; zoomToSpan fits the camera to the path.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {
    private static final int SPAN_PADDING = 100;

    private final AMap map;
    private AMapNaviPath path;
    private boolean added;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setAMapNaviPath(AMapNaviPath path) {
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    public void addToMap() {
        added = path != null;
    }

    public void removeFromMap() {
        added = false;
    }

    public boolean isAddedToMap() {
        return added;
    }

    public void zoomToSpan() {
        if (path != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(path.getBoundsForPath(), SPAN_PADDING));
        }
    }

    public void destroy() {
        removeFromMap();
        path = null;
    }
}
