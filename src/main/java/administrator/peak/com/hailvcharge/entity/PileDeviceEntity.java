/*
 * Holds the state of one charging device as Gson maps it from JSON, with each field bound to its
 * key through @SerializedName. Most getters return the stored value, but a few normalise it: a
 * missing forced-failure flag reads as false and a missing standardType reads as 0. The
 * forced-failure flag takes priority in two display getters. It turns the work status text into a
 * fixed fault label and the show status into 3. When no show status was supplied, it is derived
 * from workStatus through ChargeStatus, so the stored fields and the values read back can differ.
 */
package administrator.peak.com.hailvcharge.entity;

import administrator.peak.com.hailvcharge.config.ChargeStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PileDeviceEntity {

    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Boxed so the JSON may omit it. Code reads it only through getForceFailure, where null counts
     * as false.
     */
    @SerializedName("isForceFailure")
    @Expose
    private Boolean isForceFailure;
    @SerializedName("serialNumber")
    @Expose
    private Integer serialNumber;
    @SerializedName("number")
    @Expose
    private String number;                          //充电标识，充电设备编号
    @SerializedName("workStatus")
    @Expose
    private Integer workStatus;
    @SerializedName("workStatusText")
    @Expose
    private String workStatusText;
    @SerializedName("currentPrice")
    @Expose
    private String currentPrice;
    @SerializedName("currentBeginTime")
    @Expose
    private String currentBeginTime;
    @SerializedName("currentEndTime")
    @Expose
    private String currentEndTime;
    @SerializedName("chargPileInterf")
    @Expose
    private Integer chargPileInterf;                //电流类型
    @SerializedName("chargPileInterfText")
    @Expose
    private String chargPileInterfText;                 //电流类型名称
    @SerializedName("chargStationId")
    @Expose
    private Long chargStationId;
    @SerializedName("stationName")
    @Expose
    private String stationName;
    @SerializedName("standardType")
    @Expose
    private Integer standardType;
    @SerializedName("standardTypeText")
    @Expose
    private String standardTypeText;
    /**
     * Stays null when the JSON omits it, and getShowStatus then falls back to a category computed
     * from workStatus.
     */
    @SerializedName("showStatus")
    @Expose
    private Integer showStatus;
    @SerializedName("showStatusText")
    @Expose
    private String showStatusText;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(Integer workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatusText() {
        // getForceFailure never yields null, so this condition cannot fail on unboxing. While the
        // flag is set, the stored text is ignored but kept, and it returns once the flag is
        // cleared.
        String str = getForceFailure() ? "故障" : workStatusText;
        return str;
    }

    public void setWorkStatusText(String workStatusText) {
        this.workStatusText = workStatusText;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrentBeginTime() {
        return currentBeginTime;
    }

    public void setCurrentBeginTime(String currentBeginTime) {
        this.currentBeginTime = currentBeginTime;
    }

    public String getCurrentEndTime() {
        return currentEndTime;
    }

    public void setCurrentEndTime(String currentEndTime) {
        this.currentEndTime = currentEndTime;
    }

    public Integer getChargPileInterf() {
        return chargPileInterf;
    }

    public void setChargPileInterf(Integer chargPileInterf) {
        this.chargPileInterf = chargPileInterf;
    }

    public String getChargPileInterfText() {
        return chargPileInterfText;
    }

    public void setChargPileInterfText(String chargPileInterfText) {
        this.chargPileInterfText = chargPileInterfText;
    }

    public Long getChargStationId() {
        return chargStationId;
    }

    public void setChargStationId(Long chargStationId) {
        this.chargStationId = chargStationId;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public Integer getStandardType() {
        // A missing value reads as 0, so a caller that unboxes the result to int gets 0 rather
        // than a NullPointerException.
        return standardType == null ? 0 : standardType;
    }

    public void setStandardType(Integer standardType) {
        this.standardType = standardType;
    }

    public String getStandardTypeText() {
        return standardTypeText;
    }

    public void setStandardTypeText(String standardTypeText) {
        this.standardTypeText = standardTypeText;
    }

    /**
     * A forced failure reads as 3 without changing the stored showStatus. When the field is null,
     * the status is derived from workStatus through ChargeStatus.
     */
    public Integer getShowStatus() {
        // a forced failure always shows as status 3
        if (getForceFailure()) {
            return 3;
        }
        // A non-null stored showStatus wins over workStatus; only a null one makes the status come
        // from ChargeStatus.getStatusCategory. For example, with the flag false, showStatus 2
        // returns 2 whatever workStatus is, while showStatus null returns the category of
        // workStatus.
        return showStatus == null ? ChargeStatus.getStatusCategory(workStatus) : showStatus;
    }

    public void setShowStatus(Integer isShowStatus) {
        // Stores the value unchanged, because the forced-failure override and the null fallback
        // apply only on read. Passing null here turns the derivation from workStatus back on.
        this.showStatus = isShowStatus;

    }

    public String getShowStatusText() {
        return showStatusText;
    }

    public void setShowStatusText(String showStatusText) {
        this.showStatusText = showStatusText;
    }

    public Boolean getForceFailure() {
        // Null, whether from JSON that omits isForceFailure or from setForceFailure(null), reads
        // as false. This keeps the two display getters that branch on it from unboxing null.
        return isForceFailure == null ? false : isForceFailure;
    }

    public void setForceFailure(Boolean forceFailure) {
        isForceFailure = forceFailure;
    }
}
