// Stand-in for the AMap SDK interface com.amap.api.maps.LocationSource: supplies the map's
// my-location fixes; the map calls activate when my-location is enabled with a source set.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
