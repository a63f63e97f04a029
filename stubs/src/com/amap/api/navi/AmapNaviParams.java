// Stand-in for the AMap navi SDK class com.amap.api.navi.AmapNaviParams: the destination given
// to the built-in route page.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

public class AmapNaviParams {
    private final Poi end;

    /**
     * The SDK's constructor also takes a start point, way points and a navigation type.
     */
    public AmapNaviParams(Poi end) {
        this.end = end;
    }

    public Poi getEndPoi() {
        return end;
    }
}
