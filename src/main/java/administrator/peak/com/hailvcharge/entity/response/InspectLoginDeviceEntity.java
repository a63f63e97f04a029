/*
 * Carries the isCurrentDevice flag, read through getCurrentDevice, and deviceUpdateTime. The flag
 * is a boxed Boolean, so it can be null, and using it directly in an if then throws a
 * NullPointerException. deviceUpdateTime is a primitive long that stays 0 when absent.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InspectLoginDeviceEntity {

    @SerializedName("isCurrentDevice")
    @Expose
    private Boolean isCurrentDevice;

    @SerializedName("deviceUpdateTime")
    @Expose
    private long deviceUpdateTime;

    public Boolean getCurrentDevice() {
        return isCurrentDevice;
    }

    public void setCurrentDevice(Boolean currentDevice) {
        isCurrentDevice = currentDevice;
    }

    public long getDeviceUpdateTime() {
        return deviceUpdateTime;
    }

    public void setDeviceUpdateTime(long deviceUpdateTime) {
        this.deviceUpdateTime = deviceUpdateTime;
    }
}
