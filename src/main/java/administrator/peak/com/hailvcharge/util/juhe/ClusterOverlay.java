/*
 * Groups map items into clusters in one greedy pass, adds one marker per cluster, and rebuilds
 * everything on each CenterChange. Each marker carries its Cluster as its object, which is how
 * taps and icon refreshes find the items. Badge icons are cached by count plus a tapped flag and
 * reused across rebuilds until onDestroy recycles them. The overlay owns the map's marker click
 * listener for as long as it exists.
 */
package administrator.peak.com.hailvcharge.util.juhe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the items on the map as cluster markers: items closer than clusterSize screen pixels to a
 * cluster's first item join that cluster. Taps on its markers go to the ClusterClickListener with
 * the items of the tapped cluster.
 */
public class ClusterOverlay implements AMap.OnMarkerClickListener {

    private final AMap aMap;
    /**
     * A copy of the list passed in, so later changes to the caller's list are not seen.
     */
    private final List<ClusterItem> items = new ArrayList<>();
    /**
     * Cluster radius in screen pixels; it is also the minimum width and height of a badge.
     */
    private final int clusterSize;
    private final Context context;
    /**
     * Markers now on the map, removed and rebuilt on every regrouping.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Keyed by count, with a c suffix for the tapped single item, for example "3", "1" or "1c".
     */
    private final Map<String, BitmapDescriptor> icons = new HashMap<>();
    private ClusterClickListener clusterClickListener;
    /**
     * Position of the tapped single-item marker, compared with equals against cluster centres.
     */
    private LatLng clickedPosition;

    public ClusterOverlay(AMap aMap, List<ClusterItem> items, int clusterSize, Context context) {
        this.aMap = aMap;
        this.clusterSize = clusterSize;
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
        // Replaces any click listener already set on the map; onDestroy clears it again.
        aMap.setOnMarkerClickListener(this);
        // Markers are on the map as soon as the constructor returns.
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        this.clusterClickListener = clusterClickListener;
    }

    /**
     * Marks the single-item marker at this position as the tapped one (drawn in another colour).
     */
    public void setClickMaekerId(LatLng position) {
        clickedPosition = position;
        for (Marker marker : markers) {
            // Refreshes every icon from its cluster, so the previously tapped marker turns back to
            // blue and the new one turns orange; the markers are not rebuilt.
            marker.setIcon(getIcon((Cluster) marker.getObject()));
        }
    }

    /**
     * Groups the items again for the current zoom level; called when the camera has stopped.
     */
    public void CenterChange() {
        // Regrouping is needed because the metres per pixel change with the zoom level.
        assignClusters();
    }

    public void onDestroy() {
        removeMarkers();
        items.clear();
        // Detaches from the map so that taps no longer reach this overlay.
        aMap.setOnMarkerClickListener(null);
        clusterClickListener = null;
        for (BitmapDescriptor icon : icons.values()) {
            // Icons are recycled only after the markers are removed, so no marker on the map still
            // uses them.
            icon.recycle();
        }
        icons.clear();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        if (object instanceof Cluster && clusterClickListener != null) {
            // Passes the cluster's own item list, not a copy.
            clusterClickListener.onClick(marker, ((Cluster) object).items);
        }
        // Returning true consumes the tap, so the map skips its default marker handling.
        return true;
    }

    private void assignClusters() {
        removeMarkers();
        // Metres covered by clusterSize pixels at the current zoom level.
        double distance = aMap.getScalePerPixel() * clusterSize;
        List<Cluster> clusters = new ArrayList<>();
        for (ClusterItem item : items) {
            LatLng position = item.getPosition();
            Cluster target = null;
            for (Cluster cluster : clusters) {
                // An item joins the first cluster whose centre is closer than the radius. The
                // result therefore depends on item order, and two members of one cluster can lie
                // up to twice the radius apart.
                if (AMapUtils.calculateLineDistance(cluster.center, position) < distance) {
                    target = cluster;
                    break;
                }
            }
            if (target == null) {
                // An item too far from every cluster starts a new one centred on itself; that
                // centre never moves afterwards.
                target = new Cluster(position);
                clusters.add(target);
            }
            target.items.add(item);
        }
        for (Cluster cluster : clusters) {
            // The 0.5, 0.5 anchor centres the badge on the cluster position.
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(cluster.center)
                    .icon(getIcon(cluster)));
            marker.setObject(cluster);
            markers.add(marker);
        }
    }

    private void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * A round badge: the item count for a cluster, blank for one station, orange when tapped.
     */
    private BitmapDescriptor getIcon(Cluster cluster) {
        int count = cluster.items.size();
        // Only single-item clusters can show as tapped; a larger cluster at the same spot stays
        // blue.
        boolean clicked = count == 1 && cluster.center.equals(clickedPosition);
        String key = count + (clicked ? "c" : "");
        BitmapDescriptor icon = icons.get(key);
        if (icon == null) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            // A single item shows an empty circle, while clusters show their count.
            view.setText(count > 1 ? String.valueOf(count) : "");
            view.setMinWidth(clusterSize);
            view.setMinHeight(clusterSize);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(clicked ? Color.rgb(255, 140, 0) : Color.rgb(21, 126, 251));
            view.setBackground(background);
            // fromView renders the TextView into a bitmap; the cache keeps this from happening
            // again for every marker with the same key.
            icon = BitmapDescriptorFactory.fromView(view);
            icons.put(key, icon);
        }
        return icon;
    }

    private static class Cluster {
        /**
         * The first item's position; it is used both for placing the marker and for deciding
         * membership.
         */
        private final LatLng center;
        private final List<ClusterItem> items = new ArrayList<>();

        Cluster(LatLng center) {
            this.center = center;
        }
    }
}
