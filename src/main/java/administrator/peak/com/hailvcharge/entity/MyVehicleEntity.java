/*
 * Read-only vehicle record with name, number and icon url as strings. It has no setters or
 * constructor, so only reflection such as Gson can fill it.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * One vehicle of the taxi driver.
 */
public class MyVehicleEntity {
    private String vehicleName;
    private String vehicleNumber;
    private String vehicleIconUrl;

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleIconUrl() {
        return vehicleIconUrl;
    }
}
