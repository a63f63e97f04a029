/*
 * Gson-mapped object holding a chargStationId, a number, a chargPileInterf string and four
 * Object-typed values (workStatuss, standardType, isPrivate, showStatus), with accessors only. The
 * Object fields take whatever value the caller sets, and Gson serializes each by its runtime type.
 * As a result, the same key may carry a number, a string or an array depending on what was passed.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostTerminalListlEntity {


    @SerializedName("chargStationId")
    @Expose
    private long chargStationId;
    /**
     * A null here is omitted under Gson's defaults. Leaving workStatuss unset drops it from the
     * JSON, while chargStationId still appears as 0.
     */
    @SerializedName("workStatuss")
    @Expose
    private Object workStatuss;
    @SerializedName("standardType")
    @Expose
    private Object standardType;
    @SerializedName("isPrivate")
    @Expose
    private Object isPrivate;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("chargPileInterf")
    @Expose
    private String chargPileInterf;
    @SerializedName("showStatus")
    @Expose
    private Object showStatus;

    public long getChargStationId() {
        return chargStationId;
    }

    public void setChargStationId(long chargStationId) {
        this.chargStationId = chargStationId;
    }

    public String getChargPileInterf() {
        return chargPileInterf;
    }

    public void setChargPileInterf(String chargPileInterf) {
        this.chargPileInterf = chargPileInterf;
    }

    public Object getWorkStatuss() {
        return workStatuss;
    }

    public void setWorkStatuss(Object workStatuss) {
        this.workStatuss = workStatuss;
    }

    public Object getStandardType() {
        return standardType;
    }

    public void setStandardType(Object standardType) {
        this.standardType = standardType;
    }

    public Object getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Object isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Object getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(Object showStatus) {
        this.showStatus = showStatus;
    }
}
