// Stand-in for the AMap SDK class com.amap.api.maps.model.VisibleRegion: the area the map shows.
package com.amap.api.maps.model;

public final class VisibleRegion {
    /**
     * Only the bounds are kept; the SDK's VisibleRegion also holds the farLeft, farRight, nearLeft
     * and nearRight corners.
     */
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
