// Stand-in for the AMap SDK class com.amap.api.maps.CameraUpdate: a change of camera, made by
// CameraUpdateFactory and applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this update, from the current one and the map view size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
