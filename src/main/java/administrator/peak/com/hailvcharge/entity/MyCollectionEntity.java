/*
 * Holds one favorited charging device, along with the station it belongs to. Gson reads each field
 * from the key in @SerializedName. For the display status, the work status serves as the fallback
 * source: when showStatus is absent, getShowStatus derives a value from workStatus through
 * ChargeStatus.getStatusCategory. The device serial number defaults to 0 when missing, and the
 * other getters return stored values unchanged.
 */
package administrator.peak.com.hailvcharge.entity;

import administrator.peak.com.hailvcharge.config.ChargeStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 我的收藏
 */

public class MyCollectionEntity {

    /**
     * deviceId : 5
     * stationId : 2
     * stationName : 光谷科技核电站
     * stationAddress : 光谷软件园D1栋101
     * workStatus : 1
     * workStatusText : 空闲
     * deviceNumber : 000000001
     * showStatus: 0 <!--充电桩状态 0:停用 1:空闲 2:占用（充电中） 3:占用（未充电）4:离线 5:故障-->
     * showStatusText: 空闲 <!--充电桩状态描述 0:停用 1:空闲 2:占用（充电中） 3:占用（未充电）4:离线 5:故障-->
     * chargPileInterf : 1
     * chargPileInterfText : 明枪
     * deviceSerialNumber : 1
     */

    @SerializedName("deviceId")
    @Expose
    private Long deviceId;
    /**
     * The ids are boxed Longs and may be null when the keys are missing, so unboxing them into
     * long throws.
     */
    @SerializedName("stationId")
    @Expose
    private Long stationId;
    @SerializedName("stationName")
    @Expose
    private String stationName;
    @SerializedName("stationAddress")
    @Expose
    private String stationAddress;
    @SerializedName("workStatus")
    @Expose
    private Integer workStatus;
    @SerializedName("workStatusText")
    @Expose
    private String workStatusText;
    @SerializedName("deviceNumber")
    @Expose
    private String deviceNumber;
    /**
     * The gunNo key does not appear in the sample, and getGunNo returns null when the server
     * leaves it out.
     */
    @SerializedName("gunNo")
    @Expose
    private String gunNo;//终端号
    @SerializedName("chargPileInterf")
    @Expose
    private Integer chargPileInterf;
    @SerializedName("chargPileInterfText")
    @Expose
    private String chargPileInterfText;
    @SerializedName("deviceSerialNumber")
    @Expose
    private Integer deviceSerialNumber;

    /**
     * May stay null after parsing. getShowStatus covers that case by deriving a value from
     * workStatus.
     */
    @SerializedName("showStatus")
    @Expose
    private Integer showStatus;
    @SerializedName("showStatusText")
    @Expose
    private String showStatusText;


    /**
     * This no-argument constructor lets Gson instantiate the class before filling fields.
     */
    public MyCollectionEntity() {
    }

    public String getGunNo() {
        return gunNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public Integer getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(Integer workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatusText() {
        return workStatusText;
    }

    public void setWorkStatusText(String workStatusText) {
        this.workStatusText = workStatusText;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * A missing serial number reads as 0 here, whereas ChargeTerminalEntity uses -1 for the same
     * situation, so code comparing the two must allow for both defaults.
     */
    public Integer getDeviceSerialNumber() {
        return deviceSerialNumber==null?0:deviceSerialNumber;
    }

    public void setDeviceSerialNumber(Integer deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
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

    /**
     * If showStatus was sent, it is returned as is. If not, the result comes from
     * ChargeStatus.getStatusCategory(workStatus), so a list built from responses without
     * showStatus still gets a status driven by workStatus. The display text in showStatusText gets
     * no such fallback.
     */
    public Integer getShowStatus() {
        return showStatus==null? ChargeStatus.getStatusCategory(workStatus):showStatus;
    }

    public void setShowStatus(Integer showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * This returns null when the text is missing, even when getShowStatus has supplied a derived
     * code.
     */
    public String getShowStatusText() {
        return showStatusText;
    }

    public void setShowStatusText(String showStatusText) {
        this.showStatusText = showStatusText;
    }
}
