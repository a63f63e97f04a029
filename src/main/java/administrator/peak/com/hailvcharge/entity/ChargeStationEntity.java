/*
 * Describes one charging station for map display: Gson fills its id, name, coordinates, connector
 * counts, price, address and images from the JSON keys named in @SerializedName, and getPosition
 * turns the coordinates into an AMap LatLng for the RegionItem base. Most count and coordinate
 * getters replace null with 0, and the name and distance getters replace it with an empty string,
 * so list and map code can use them without null checks. distance and pictures carry no Gson
 * annotations and are filled through their setters. clone copies fields shallowly, so both copies
 * share the same lists.
 */
package administrator.peak.com.hailvcharge.entity;

import administrator.peak.com.hailvcharge.util.juhe.RegionItem;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 充电站对象
 *
 */
public class ChargeStationEntity extends RegionItem implements Cloneable {

    /**
     * The JSON key id is bound to chargesStationId.
     */
    @Expose
    @SerializedName("id")
    private Long chargesStationId;

    @Expose
    @SerializedName("name")
    private String chargeStationName;

    /**
     * Coordinates are kept as boxed Double; their getters return 0 when a value is missing, and
     * getPosition relies on that.
     */
    @Expose
    @SerializedName("gaodeLongitude")
    //经度
    private Double gaodeLongitude;

    @Expose
    @SerializedName("gaodeLatitude")
    //纬度
    private Double gaodeLatitude;

    /**
     * Each count arrives under its own key, and none is checked against the others; for example,
     * totalNumber need not equal freeNumber + useNumber + offlineNumber + faultNumber.
     */
    @Expose
    @SerializedName("totalNumber")
    private Integer totalNumber;

    /**
     * The key string bespeskNumber must match the JSON exactly as spelled.
     */
    @Expose
    @SerializedName("bespeskNumber")
    private Integer bespeskNumber;

    @Expose
    @SerializedName("useNumber")
    //充电中
    private Integer useNumber;

    @Expose
    @SerializedName("offlineNumber")
    private Integer offlineNumber;

    @Expose
    @SerializedName("faultNumber")
    private Integer faultNumber;

    @Expose
    @SerializedName("freeNumber")
    private Integer freeNumber;

    @Expose
    @SerializedName("fastNumber")
    private Integer fastNumber;
    @Expose
    @SerializedName("slowNumber")
    private Integer slowNumber;

    @Expose
    @SerializedName("currentPrice")
    private String currentPrice;
    /**
     * Free fast and free slow counts come from their own keys and are not computed from
     * freeNumber, fastNumber or slowNumber.
     */
    @Expose
    @SerializedName("freeFastNumber")
    private Integer freeFastNumber;

    @Expose
    @SerializedName("freeSlowNumber")
    private Integer freeSlowNumber;

    public Integer getFreeFastNumber() {
        return freeFastNumber == null ? 0 : freeFastNumber;
    }

    public void setFreeFastNumber(Integer freeFastNumber) {
        this.freeFastNumber = freeFastNumber;
    }

    public Integer getFreeSlowNumber() {
        return freeSlowNumber == null ? 0 : freeSlowNumber;
    }

    public void setFreeSlowNumber(Integer freeSlowNumber) {
        this.freeSlowNumber = freeSlowNumber;
    }

    public Long getChargesStationId() {
        return chargesStationId;
    }

    public void setChargesStationId(Long chargesStationId) {
        this.chargesStationId = chargesStationId;
    }

    public String getChargeStationName() {
        // Returns an empty string for null so text views and comparisons need no guard.
        return chargeStationName == null ? "" : chargeStationName;
    }

    public void setChargeStationName(String chargeStationName) {
        this.chargeStationName = chargeStationName;
    }

    public Double getGaodeLongitude() {
        return gaodeLongitude == null ? 0d : gaodeLongitude;
    }

    public void setGaodeLongitude(Double gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public Double getGaodeLatitude() {
        return gaodeLatitude == null ? 0d : gaodeLatitude;
    }

    public void setGaodeLatitude(Double gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    public Integer getTotalNumber() {
        return totalNumber == null ? 0 : totalNumber;
    }

    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    public Integer getBespeskNumber() {
        return bespeskNumber == null ? 0 : bespeskNumber;
    }

    public void setBespeskNumber(Integer bespeskNumber) {
        this.bespeskNumber = bespeskNumber;
    }

    public Integer getUseNumber() {
        return useNumber == null ? 0 : useNumber;
    }

    public void setUseNumber(Integer useNumber) {
        this.useNumber = useNumber;
    }

    public Integer getOfflineNumber() {
        return offlineNumber == null ? 0 : offlineNumber;
    }

    public void setOfflineNumber(Integer offlineNumber) {
        this.offlineNumber = offlineNumber;
    }

    public Integer getFaultNumber() {
        return faultNumber == null ? 0 : faultNumber;
    }

    public void setFaultNumber(Integer faultNumber) {
        this.faultNumber = faultNumber;
    }

    public Integer getFreeNumber() {
        return freeNumber == null ? 0 : freeNumber;
    }

    public void setFreeNumber(Integer freeNumber) {
        this.freeNumber = freeNumber;
    }

    /**
     * Unlike the counts, currentPrice, the address and isPrivateText are returned as is and may be
     * null.
     */
    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    @Expose
    @SerializedName("deleteFlag")
    private Integer deleteFlag;


    @Expose
    @SerializedName("address")
    private String chargeStationAddress;


    public Integer getDeleteFlag() {
        return deleteFlag == null ? 0 : deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getChargeStationAddress() {
        return chargeStationAddress;
    }

    public void setChargeStationAddress(String chargeStationAddress) {
        this.chargeStationAddress = chargeStationAddress;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    private String distance;


    /**
     * Also unannotated, and returned without a null guard.
     */
    private ArrayList<String> pictures;

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }


    public Integer getFastNumber() {
        return fastNumber == null ? 0 : fastNumber;
    }

    public void setFastNumber(Integer fastNumber) {
        this.fastNumber = fastNumber;
    }

    public Integer getSlowNumber() {
        return slowNumber == null ? 0 : slowNumber;
    }

    public void setSlowNumber(Integer slowNumber) {
        this.slowNumber = slowNumber;
    }


    @Expose
    @SerializedName("isPrivateText")
    private String isPrivateText;

    public String getIsPrivateText() {
        return isPrivateText;
    }

    public void setIsPrivateText(String isPrivateText) {
        this.isPrivateText = isPrivateText;
    }
    /**
     * Station images are parsed into ImgsEntity objects; the list is null when the key is absent.
     */
    @Expose
    @SerializedName("stationImgs")
    private  ArrayList<ImgsEntity> stationImgs;

    public ArrayList<ImgsEntity> getStationImgs() {
        return stationImgs;
    }

    public void setStationImgs(ArrayList<ImgsEntity> stationImgs) {
        this.stationImgs = stationImgs;
    }

    /**
     * Builds a new LatLng on each call, latitude first and then longitude; a station missing
     * either coordinate is placed at 0 on that axis, so with both null the result is LatLng(0, 0).
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(getGaodeLatitude(),getGaodeLongitude());
    }

    /**
     * When super.clone resolves to Object.clone, the pictures and stationImgs references are
     * copied rather than the lists themselves, so adding to a list on one copy changes the other;
     * copy the lists if a clone must diverge.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
