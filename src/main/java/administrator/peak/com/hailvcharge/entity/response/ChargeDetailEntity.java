/*
 * Holds the state of one charging session as Gson parses it from a response, one field per
 * SerializedName key. It pairs two status codes, showStatus and workStatus, with readings such as
 * voltages, currents, power and SOC, plus time strings for start, fault and end. Only
 * getChargDuration changes what it returns, by turning a missing duration into 0. Every other
 * getter passes the stored value straight through, so the boxed fields may be null.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeDetailEntity {

    /**
     * showStatus = 1 充电中
     * showStatus = 2 计费＝预约
     * showStatus = 3 启动中(待充电)
     * showStatus = 4 充电完成
     * showStatus = 5 充电失败
     */
    @SerializedName("showStatus")
    @Expose
    private int showStatus;

    /**
     * 总金额
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    /**
     * 充电开始时间
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;

    /**
     * 充电故障时间
     */
    @SerializedName("faultTime")
    @Expose
    private String faultTime;


    /**
     * 充电结束时间
     */
    @SerializedName("endTime")
    @Expose
    private String endTime;

    /**
     * 工作状态：<br/>
     * 0：空闲； 1：开机未充电；2：充电中；3：已经充满；<br/>
     * 4：计费状态; 5: 启动中，待充电; 255：故障;
     */
    @SerializedName("workStatus")
    @Expose
    private Integer workStatus;

    /**
     * 工作状态文本
     */
    @SerializedName("workStatusText")
    @Expose
    private String workStatusText;

    /**
     * 电池电压
     */
    @SerializedName("dcVoltage")
    @Expose
    private Integer dcVoltage;

    /**
     * 电池电流
     */
    @SerializedName("dcCurrent")
    @Expose
    private Integer dcCurrent;

    /**
     * 交流输入电压
     */
    @SerializedName("sysVariable2")
    @Expose
    private Integer sysVariable2;

    /**
     * 充电时间（分）
     */
    @SerializedName("chargDuration")
    @Expose
    private Long chargDuration;

    /**
     * 充电时间（分）字符串
     */
    @SerializedName("chargDurationStr")
    @Expose
    private String chargDurationStr;

    /**
     * 实时功率
     */
    @SerializedName("chargPower")
    @Expose
    private Integer chargPower;

    /**
     * 电池荷电量（SOC%）
     */
    @SerializedName("soc")
    @Expose
    private Integer soc;

    /**
     * No unit or scale is applied here; the value is kept exactly as the response gives it, like
     * the other Integer readings.
     */
    @SerializedName("acVoltageA")
    @Expose
    private Integer acVoltageA;

    @SerializedName("acCurrentA")
    @Expose
    private Integer acCurrentA;

    /**
     * 1：A枪；2：B枪 ;3: A,B双枪
     */
    @SerializedName("chargGunType")
    @Expose
    private Integer chargGunType;

    /**
     * 预约单号
     */
    @SerializedName("appointNo")
    @Expose
    private String appointNo;

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * Unlike getChargDuration, this returns null when the amount is missing, so unboxing it needs
     * a check first.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFaultTime() {
        return faultTime;
    }

    public void setFaultTime(String faultTime) {
        this.faultTime = faultTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public Integer getDcVoltage() {
        return dcVoltage;
    }

    public void setDcVoltage(Integer dcVoltage) {
        this.dcVoltage = dcVoltage;
    }

    public Integer getDcCurrent() {
        return dcCurrent;
    }

    public void setDcCurrent(Integer dcCurrent) {
        this.dcCurrent = dcCurrent;
    }

    public Integer getSysVariable2() {
        return sysVariable2;
    }

    public void setSysVariable2(Integer sysVariable2) {
        this.sysVariable2 = sysVariable2;
    }

    public Long getChargDuration() {
        // A null duration, as when the key is missing, comes back as 0L, so callers can unbox
        // without checking; a stored 45 comes back as 45. setChargDuration can still store null,
        // so the field and this getter may differ.
        return chargDuration == null ? 0L : chargDuration;
    }

    public void setChargDuration(Long chargDuration) {
        this.chargDuration = chargDuration;
    }

    public String getChargDurationStr() {
        return chargDurationStr;
    }

    public void setChargDurationStr(String chargDurationStr) {
        this.chargDurationStr = chargDurationStr;
    }

    public Integer getChargPower() {
        return chargPower;
    }

    public void setChargPower(Integer chargPower) {
        this.chargPower = chargPower;
    }

    public Integer getSoc() {
        return soc;
    }

    public void setSoc(Integer soc) {
        this.soc = soc;
    }

    public Integer getAcVoltageA() {
        return acVoltageA;
    }

    public void setAcVoltageA(Integer acVoltageA) {
        this.acVoltageA = acVoltageA;
    }

    public Integer getAcCurrentA() {
        return acCurrentA;
    }

    public void setAcCurrentA(Integer acCurrentA) {
        this.acCurrentA = acCurrentA;
    }

    public Integer getChargGunType() {
        return chargGunType;
    }

    public void setChargGunType(Integer chargGunType) {
        this.chargGunType = chargGunType;
    }

    public String getAppointNo() {
        return appointNo;
    }

    public void setAppointNo(String appointNo) {
        this.appointNo = appointNo;
    }
}
