/*
 * Plain Gson-filled holder for the start-charge result, carried as the "record" of
 * RPStartChargeEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartChargeEntity {

    /**
     * Boxed so a missing key stays null rather than 0; unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("execResult")
    @Expose
    private Integer execResult;
    @SerializedName("execResultText")
    @Expose
    private String execResultText;
    /**
     * The annotation, not the field name, decides which JSON key fills this.
     */
    @SerializedName("chargNo")
    @Expose
    private String chargNo;
    /**
     * Long holds ids beyond the int range.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    public Integer getExecResult() {
        return execResult;
    }

    public void setExecResult(Integer execResult) {
        this.execResult = execResult;
    }

    public String getExecResultText() {
        return execResultText;
    }

    public void setExecResultText(String execResultText) {
        this.execResultText = execResultText;
    }

    public String getChargNo() {
        return chargNo;
    }

    public void setChargNo(String chargNo) {
        this.chargNo = chargNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
