// Stand-in for the AMap SDK class com.amap.api.maps.model.Marker: a marker kept by an AMap
// (nothing is drawn); it holds its options, position, icon and attached object.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private static int count;

    private final List<Marker> owner;
    private final MarkerOptions options;
    private final String id = "Marker" + (++count);
    private Object object;

    /** Made by AMap.addMarker; owner is the map's marker list, from which remove() takes it. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        owner.remove(this);
    }
}
