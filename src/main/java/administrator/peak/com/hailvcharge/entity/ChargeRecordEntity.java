/*
 * Holds one charging record read through Gson, where @SerializedName maps server keys such as
 * chargStartTime, chargDuration and totalAmount onto differently named Java fields. Values are
 * boxed and stay null when absent, except that getChargeNum turns a null into 0. clone gives a
 * field-by-field copy.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 充电记录实体
 *
 */
public class ChargeRecordEntity implements Cloneable {

    @Expose
    @SerializedName("id")
    private Long id;


    @Expose
    @SerializedName("stationId")
    private Long stationId;

    @Expose
    @SerializedName("stationName")
    private String stationName;

    /**
     * The JSON key chargStartTime lands in startChargeDateTime; renaming the field is harmless,
     * but changing the annotation string breaks the mapping.
     */
    @Expose
    @SerializedName("chargStartTime")
    private String startChargeDateTime;


    @Expose
    @SerializedName("chargEndTime")
    private String endChargeDateTime;

    /**
     * The duration arrives both as a number here and as the preformatted chargDurationStr, and
     * nothing here keeps the two in step.
     */
    @Expose
    @SerializedName("chargDuration")
    private Long chargeLongTime;

    @Expose
    @SerializedName("chargDurationStr")
    private String chargDurationStr;


    @Expose
    @SerializedName("chargPower")
    //电量
    private Integer chargeNum;

    /**
     * Bound to the key freeNumber even though the field is called freeState.
     */
    @Expose
    @SerializedName("freeNumber")
    private Integer freeState;


    @Expose
    @SerializedName("totalAmount")
    private Double chargeMoney;

    @Expose
    @SerializedName("isDeleteStation")
    private Integer isDeleteStation;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStartChargeDateTime() {
        return startChargeDateTime;
    }

    public void setStartChargeDateTime(String startChargeDateTime) {
        this.startChargeDateTime = startChargeDateTime;
    }

    public String getEndChargeDateTime() {
        return endChargeDateTime;
    }

    public void setEndChargeDateTime(String endChargeDateTime) {
        this.endChargeDateTime = endChargeDateTime;
    }

    public Long getChargeLongTime() {
        return chargeLongTime;
    }

    public void setChargeLongTime(Long chargeLongTime) {
        this.chargeLongTime = chargeLongTime;
    }

    public String getChargDurationStr() {
        return chargDurationStr;
    }

    public void setChargDurationStr(String chargDurationStr) {
        this.chargDurationStr = chargDurationStr;
    }

    /**
     * Null becomes 0 so callers can unbox or display the value without a null check; the other
     * getters here return null as is.
     */
    public Integer getChargeNum() {
        return chargeNum == null ? 0 : chargeNum;
    }

    public void setChargeNum(Integer chargeNum) {
        this.chargeNum = chargeNum;
    }

    public Integer getFreeState() {
        return freeState;
    }

    public void setFreeState(Integer freeState) {
        this.freeState = freeState;
    }

    public Double getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(Double chargeMoney) {
        this.chargeMoney = chargeMoney;
    }



    public Integer getIsDeleteStation() {
        return isDeleteStation;
    }

    public void setIsDeleteStation(Integer isDeleteStation) {
        this.isDeleteStation = isDeleteStation;
    }



    /**
     * Declared after the accessors; Gson binds fields by annotation, so field order does not
     * matter.
     */
    @Expose
    @SerializedName("ts")
    private String ts;

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }



    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }
    /**
     * Object.clone copies each field reference, and every field is a String or a boxed number,
     * which are immutable, so the copy shares no state that can change under the original; callers
     * still have to handle the declared CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
