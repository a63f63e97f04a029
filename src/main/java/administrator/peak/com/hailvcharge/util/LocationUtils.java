/*
 * Asks the system LocationManager whether either the GPS or the network provider is on. A missing
 * manager counts as off, so the answer is then false.
 */
package administrator.peak.com.hailvcharge.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Device location settings.
 */
public class LocationUtils {

    /** True when GPS or network location is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
