// Stand-in for the AMap SDK class com.amap.api.maps.Projection: converts between map points and
// screen pixels with a plain Web-Mercator projection centred on the camera target (tilt and
// bearing ignored).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    static final double TILE = 256d;

    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng p) {
        double world = world(camera.zoom);
        return new Point((int) Math.round(width / 2d + (x(p.longitude) - x(camera.target.longitude)) * world),
                (int) Math.round(height / 2d + (y(p.latitude) - y(camera.target.latitude)) * world));
    }

    public LatLng fromScreenLocation(Point p) {
        double world = world(camera.zoom);
        return new LatLng(lat(y(camera.target.latitude) + (p.y - height / 2d) / world),
                lng(x(camera.target.longitude) + (p.x - width / 2d) / world));
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)),
                fromScreenLocation(new Point(width, 0))));
    }

    static double world(float zoom) {
        return TILE * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world width, 0..1 from west to east. */
    static double x(double lng) {
        return (lng + 180d) / 360d;
    }

    /** Latitude as a fraction of the world height, 0..1 from north to south. */
    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double lng(double x) {
        return x * 360d - 180d;
    }

    static double lat(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }
}
