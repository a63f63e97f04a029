/*
 * Holds the coordinates for one route-planning request. It stores the passenger position, the
 * start point and the end point, each as a latitude and longitude, plus an int type that selects
 * the kind of route. It has no Gson annotations and no logic, so the caller decides which
 * coordinates to fill for a given type.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * 接驾路径规划
 */

public class PickUpRoutePlanEntity {
    /**
     * All six coordinates start at 0.0, and nothing marks which ones were actually set.
     */
    private double passengerAppointLatitude;//乘客位置的纬度
    private double passengerAppointLongitude;//乘客位置的经度
    private double endAppointLatitude;//终点纬度
    private double endAppointLongitude;//终点经度
    private double startAppointLatitude;//起点纬度
    private double startAppointLongitude;//起点经度
    /**
     * An unset type reads as 0, which is neither of the listed values 1 and 2.
     */
    private int type;//路径规划类型 1-乘客到起点， 2-起点到终点
    public PickUpRoutePlanEntity(){}

    /**
     * Latitude and longitude have parallel getters and setters, so a swapped pair compiles and
     * runs without error.
     */
    public double getPassengerAppointLatitude() {
        return passengerAppointLatitude;
    }

    public void setPassengerAppointLatitude(double passengerAppointLatitude) {
        this.passengerAppointLatitude = passengerAppointLatitude;
    }

    public double getPassengerAppointLongitude() {
        return passengerAppointLongitude;
    }

    public void setPassengerAppointLongitude(double passengerAppointLongitude) {
        this.passengerAppointLongitude = passengerAppointLongitude;
    }

    public double getEndAppointLatitude() {
        return endAppointLatitude;
    }

    public void setEndAppointLatitude(double endAppointLatitude) {
        this.endAppointLatitude = endAppointLatitude;
    }

    public double getEndAppointLongitude() {
        return endAppointLongitude;
    }

    public void setEndAppointLongitude(double endAppointLongitude) {
        this.endAppointLongitude = endAppointLongitude;
    }

    public double getStartAppointLatitude() {
        return startAppointLatitude;
    }

    public void setStartAppointLatitude(double startAppointLatitude) {
        this.startAppointLatitude = startAppointLatitude;
    }

    public double getStartAppointLongitude() {
        return startAppointLongitude;
    }

    public void setStartAppointLongitude(double startAppointLongitude) {
        this.startAppointLongitude = startAppointLongitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
