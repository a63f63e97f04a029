// Stand-in for the AMap location SDK class com.amap.api.location.AMapLocationClient. After
// startLocation() it delivers, on the main looper, the position held in the system property
// "stub.location" ("lat,lng", read at each delivery), or an error when that is unset; once or
// every interval per its option, until stopLocation()/onDestroy().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String STUB_LOCATION = "stub.location";
    /** Error code delivered while no position is set (no fix available). */
    public static final int ERROR_NO_FIX = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable delivery = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(currentLocation());
        }
    };

    /**
     * The context is ignored; AMap's client uses it to reach the device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    /** Sets the position every client delivers from now on. */
    public static void setStubLocation(double lat, double lng) {
        System.setProperty(STUB_LOCATION, lat + "," + lng);
    }

    /** The position in "stub.location" as {lat, lng}, or null when unset or unreadable. */
    public static double[] getStubLocation() {
        String value = System.getProperty(STUB_LOCATION);
        if (value == null) return null;
        String[] parts = value.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static AMapLocation currentLocation() {
        double[] position = getStubLocation();
        AMapLocation location = new AMapLocation("lbs");
        if (position == null) {
            location.setErrorCode(ERROR_NO_FIX);
            location.setErrorInfo("no location fix available (no position set)");
        } else {
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            location.setTime(System.currentTimeMillis());
        }
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(delivery);
        handler.post(delivery);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(delivery);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
