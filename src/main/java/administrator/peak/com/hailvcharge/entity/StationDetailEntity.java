/*
 * Holds the detail of one station as Gson maps it from JSON: contact numbers, name and address,
 * service hours, price text, coordinates, images and a set of pile counts. Fields are boxed, so an
 * absent key stays null. The getters for the total, booked, in-use, offline, faulty, free, free
 * fast and free slow counts turn null into 0, while fastNumber and slowNumber are returned as
 * stored. No getter computes one count from another, so the counts are only as consistent as the
 * data that filled them.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StationDetailEntity {

    @SerializedName("tel")
    @Expose
    private String tel;
    /**
     * Read through getTotalNumber, which returns 0 when the key was absent; JSON without
     * totalNumber yields 0, not null.
     */
    @SerializedName("totalNumber")
    @Expose
    private Integer totalNumber;
    @SerializedName("bespeskNumber")
    @Expose
    private Integer bespeskNumber;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("serviceDate")
    @Expose
    private String serviceDate;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("offlineNumber")
    @Expose
    private Integer offlineNumber;
    @SerializedName("faultNumber")
    @Expose
    private Integer faultNumber;
    @SerializedName("useNumber")
    @Expose
    private Integer useNumber;
    @SerializedName("currentPrice")
    @Expose
    private String currentPrice;
    @SerializedName("freeNumber")
    @Expose
    private Integer freeNumber;
    @SerializedName("freeFastNumber")
    @Expose
    private Integer freeFastNumber;
    @SerializedName("freeSlowNumber")
    @Expose
    private Integer freeSlowNumber;
    /**
     * Unlike the free and in-use counts, getFastNumber and getSlowNumber return these as stored,
     * so they can be null when the JSON omits them.
     */
    @SerializedName("fastNumber")
    @Expose
    private Integer fastNumber;
    @SerializedName("slowNumber")
    @Expose
    private Integer slowNumber;
    @SerializedName("isPrivateText")
    @Expose
    private String isPrivateText;
    @SerializedName("payTypeText")
    @Expose
    private String payTypeText;
    /**
     * Start and end times are opaque strings. Nothing in this class parses them or compares them
     * with serviceDate or openTimeText.
     */
    @SerializedName("serviceStartTime")
    @Expose
    private String serviceStartTime;
    @SerializedName("serviceTel")
    @Expose
    private String serviceTel;
    /**
     * The coordinate pair is kept as boxed Double, and the getters return null for a missing key,
     * so either value or both may be absent.
     */
    @SerializedName("gaodeLongitude")
    @Expose
    private Double gaodeLongitude;
    @SerializedName("gaodeLatitude")
    @Expose
    private Double gaodeLatitude;
    @SerializedName("serviceEndTime")
    @Expose
    private String serviceEndTime;
    @SerializedName("openTimeText")
    @Expose
    private String openTimeText;
    /**
     * The image list is stored and returned by reference with no copy, and it is null when the
     * JSON omits it.
     */
    @SerializedName("stationImgs")
    @Expose
    private ArrayList<ImgsEntity> stationImgs;


    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getGaodeLongitude() {
        return gaodeLongitude;
    }

    public void setGaodeLongitude(Double gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public Double getGaodeLatitude() {
        return gaodeLatitude;
    }

    public void setGaodeLatitude(Double gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    public Integer getTotalNumber() {
        // Null becomes 0, so a response without this key shows as zero piles instead of failing
        // when unboxed.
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

    /**
     * The free count is not derived from the total minus the used, booked, offline or faulty
     * counts. It is whatever the JSON supplied, or 0.
     */
    public Integer getFreeNumber() {
        return freeNumber == null ? 0 : freeNumber;
    }

    public void setFreeNumber(Integer freeNumber) {
        this.freeNumber = freeNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The price is a preformatted string and is passed through unchanged.
     */
    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Integer getFreeFastNumber() {
        return freeFastNumber == null ? 0 : freeFastNumber;
    }

    /**
     * Null is accepted here and reads back as 0 through getFreeFastNumber.
     */
    public void setFreeFastNumber(Integer freeFastNumber) {
        this.freeFastNumber = freeFastNumber;
    }

    public Integer getFreeSlowNumber() {
        return freeSlowNumber == null ? 0 : freeSlowNumber;
    }

    public void setFreeSlowNumber(Integer freeSlowNumber) {
        this.freeSlowNumber = freeSlowNumber;
    }

    public Integer getFastNumber() {
        // No null default here, unlike getFreeFastNumber, so a missing fastNumber comes back as
        // null.
        return fastNumber;
    }

    public void setFastNumber(Integer fastNumber) {
        this.fastNumber = fastNumber;
    }

    public Integer getSlowNumber() {
        return slowNumber;
    }

    public void setSlowNumber(Integer slowNumber) {
        this.slowNumber = slowNumber;
    }

    public String getIsPrivateText() {
        return isPrivateText;
    }

    public void setIsPrivateText(String isPrivateText) {
        this.isPrivateText = isPrivateText;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getPayTypeText() {
        return payTypeText;
    }

    public void setPayTypeText(String payTypeText) {
        this.payTypeText = payTypeText;
    }


    public ArrayList<ImgsEntity> getStationImgs() {
        return stationImgs;
    }

    public void setStationImgs(ArrayList<ImgsEntity> stationImgs) {
        this.stationImgs = stationImgs;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getOpenTimeText() {
        return openTimeText;
    }

    public void setOpenTimeText(String openTimeText) {
        this.openTimeText = openTimeText;
    }
}
