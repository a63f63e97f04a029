/*
 * Holds one charging terminal as the server sends it, with Gson reading each JSON key named in
 * @SerializedName into the matching field. Status, gun type, interface and standard each come as a
 * numeric code plus a ready-made display text. Some getters replace a missing value with a default
 * ("" for texts, -1 for the serial number, false for the forced-failure flag), while others pass
 * null straight through. Callers that unbox the Integer getters into int must check for null
 * first.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 充电桩--充电终端
 */

public class ChargeTerminalEntity {

    /**
     * id : 5
     * number : 000000001
     * chargGunType : 1
     * workStatus : 1
     * chargPileInterf : 1
     * serialNumber : 1
     * standardType : 0
     * standardTypeText : 标准GB系列
     * showStatus : 1
     * showStatusText : 空闲
     * isForceFailure : false
     * chargPileInterfText : 明枪
     * workStatusText : 空闲
     */

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as a String so a value such as 000000001 keeps its leading zeros when it arrives as a
     * JSON string.
     */
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("chargGunType")
    @Expose
    private Integer chargGunType;
    @SerializedName("workStatus")
    @Expose
    private Integer workStatus;
    @SerializedName("chargPileInterf")
    @Expose
    private Integer chargPileInterf;
    @SerializedName("serialNumber")
    @Expose
    private Integer serialNumber;
    @SerializedName("standardType")
    @Expose
    private Integer standardType;
    @SerializedName("standardTypeText")
    @Expose
    private String standardTypeText;
    @SerializedName("showStatus")
    @Expose
    private Integer showStatus;
    @SerializedName("showStatusText")
    @Expose
    private String showStatusText;
    /**
     * The JSON key is isForceFailure, but the accessors are named getForceFailure and
     * setForceFailure, so only the annotation links the field to that key.
     */
    @SerializedName("isForceFailure")
    @Expose
    private Boolean isForceFailure;
    @SerializedName("chargPileInterfText")
    @Expose
    private String chargPileInterfText;
    @SerializedName("workStatusText")
    @Expose
    private String workStatusText;

    /**
     * A no-argument constructor lets Gson create the object through it before filling the fields.
     */
    public ChargeTerminalEntity(){}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns "" instead of null, so display code can show the number without checking for null;
     * the setter still stores null as given.
     */
    public String getNumber() {
        return number==null?"":number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getChargGunType() {
        return chargGunType;
    }

    public void setChargGunType(Integer chargGunType) {
        this.chargGunType = chargGunType;
    }

    /**
     * May return null when the key was absent, and unboxing that into int throws a
     * NullPointerException.
     */
    public Integer getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(Integer workStatus) {
        this.workStatus = workStatus;
    }

    public String getChargPileInterfText() {
        return chargPileInterfText==null?"":chargPileInterfText;
    }

    public void setChargPileInterfText(String chargPileInterfText) {
        this.chargPileInterfText = chargPileInterfText;
    }

    /**
     * Unlike getNumber and getStandardTypeText, this returns null unchanged when the text is
     * missing.
     */
    public String getWorkStatusText() {
        return workStatusText;
    }

    public void setWorkStatusText(String workStatusText) {
        this.workStatusText = workStatusText;
    }

    public Integer getChargPileInterf() {
        return chargPileInterf;
    }

    public void setChargPileInterf(Integer chargPileInterf) {
        this.chargPileInterf = chargPileInterf;
    }

    /**
     * A missing serial number reads as -1, which falls outside the sample value 1; a stored -1 and
     * an absent value look the same to callers.
     */
    public Integer getSerialNumber() {
        return serialNumber==null?-1:serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Integer getStandardType() {
        return standardType;
    }

    public void setStandardType(Integer standardType) {
        this.standardType = standardType;
    }

    public String getStandardTypeText() {
        return standardTypeText==null?"":standardTypeText;
    }

    public void setStandardTypeText(String standardTypeText) {
        this.standardTypeText = standardTypeText;
    }

    /**
     * Returns null if the server omitted showStatus; no fallback applies here.
     */
    public Integer getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(Integer showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * Passes null through, so a caller showing this text must handle a missing value itself.
     */
    public String getShowStatusText() {
        return showStatusText;
    }

    public void setShowStatusText(String showStatusText) {
        this.showStatusText = showStatusText;
    }

    /**
     * Returns false when the flag is absent, so a missing isForceFailure counts as not forced into
     * failure.
     */
    public Boolean getForceFailure() {
        return isForceFailure==null?false:isForceFailure;
    }

    public void setForceFailure(Boolean forceFailure) {
        isForceFailure = forceFailure;
    }
}
