/*
 * Describes one station marker on a nearby-stations map: its name, its coordinates, its distance
 * and its station type. It also holds separate counts of free, in-use and faulty piles plus a
 * total, once for fast piles and once for slow piles. Gson fills every field from the key named in
 * @SerializedName, and any key that is missing leaves its primitive at 0. The totals are separate
 * fields and are never computed from the free, using and fault counts. Instances can be duplicated
 * with clone().
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//附近充电桩列
public class MarkerEntity implements Cloneable{
    /**标记名称*/
    @SerializedName("markerName")
    @Expose
    private String markerName;
    /**经度*/
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**纬度*/
    @SerializedName("latitude")
    @Expose
    private double latitude;
    /**距离**/
    @SerializedName("distance")
    @Expose
    private double distance;
    /**充电站类型 */
    @SerializedName("chargeStationType")
    @Expose
    private int chargeStationType;
    /**快充桩空闲数**/
    @SerializedName("quickPileFree")
    @Expose
    private int quickPileFree;
    /**快充桩使用中数**/
    @SerializedName("quickPileUsing")
    @Expose
    private int quickPileUsing;
    /**快充桩故障数**/
    @SerializedName("quickPileFault")
    @Expose
    private int quickPileFault;
    /**快充桩总数**/
    @SerializedName("quickTotal")
    @Expose
    private int quickTotal;

    /**慢充桩空闲数**/
    @SerializedName("slowPileFree")
    @Expose
    private int slowPileFree;
    /**慢充桩使用中数**/
    @SerializedName("slowPileUsing")
    @Expose
    private int slowPileUsing;
    /**慢充桩故障数**/
    @SerializedName("slowPileFault")
    @Expose
    private int slowPileFault;
    /**慢充桩总数**/
    @SerializedName("slowTotal")
    @Expose
    private int slowTotal;

    /**
     * Gson can build the marker through this no-argument constructor and then set the fields it
     * finds.
     */
    public MarkerEntity() {
    }

    public String getMarkerName() {
        return markerName;
    }

    public void setMarkerName(String markerName) {
        this.markerName = markerName;
    }

    /**
     * Longitude and latitude are separate doubles with parallel setters, so passing them in
     * swapped order goes unnoticed.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returned exactly as received; no unit conversion or rounding happens here.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * The station type is a raw int code with no mapping to a text in this class.
     */
    public int getChargeStationType() {
        return chargeStationType;
    }

    public void setChargeStationType(int chargeStationType) {
        this.chargeStationType = chargeStationType;
    }

    public int getQuickPileFree() {
        return quickPileFree;
    }

    public void setQuickPileFree(int quickPileFree) {
        this.quickPileFree = quickPileFree;
    }

    public int getQuickPileUsing() {
        return quickPileUsing;
    }

    public void setQuickPileUsing(int quickPileUsing) {
        this.quickPileUsing = quickPileUsing;
    }

    public int getQuickPileFault() {
        return quickPileFault;
    }

    public void setQuickPileFault(int quickPileFault) {
        this.quickPileFault = quickPileFault;
    }

    /**
     * Read straight from the quickTotal key. If the server's total differs from free plus using
     * plus fault, both figures show as received.
     */
    public int getQuickTotal() {
        return quickTotal;
    }

    public void setQuickTotal(int quickTotal) {
        this.quickTotal = quickTotal;
    }

    public int getSlowPileFree() {
        return slowPileFree;
    }

    public void setSlowPileFree(int slowPileFree) {
        this.slowPileFree = slowPileFree;
    }

    public int getSlowPileUsing() {
        return slowPileUsing;
    }

    public void setSlowPileUsing(int slowPileUsing) {
        this.slowPileUsing = slowPileUsing;
    }

    public int getSlowPileFault() {
        return slowPileFault;
    }

    public void setSlowPileFault(int slowPileFault) {
        this.slowPileFault = slowPileFault;
    }

    /**
     * As with quickTotal, this is taken from the JSON key and not summed from the three slow-pile
     * counts.
     */
    public int getSlowTotal() {
        return slowTotal;
    }

    public void setSlowTotal(int slowTotal) {
        this.slowTotal = slowTotal;
    }

    /**
     * Object.clone copies every field. All fields but markerName are primitives and String is
     * immutable, so the copy can be changed without affecting the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
