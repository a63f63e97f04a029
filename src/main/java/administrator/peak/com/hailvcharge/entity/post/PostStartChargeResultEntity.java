/*
 * Gson-mapped object holding a gunNo string, an int execResult, a long id, a chargNo string and a
 * long userId. Besides serializing it, Gson can fill it from a JSON object with these keys,
 * leaving absent numeric fields at 0 and absent Strings at null.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostStartChargeResultEntity {
    @SerializedName("gunNo")
    @Expose
    private String gunNo;
    /**
     * No code here interprets execResult; any int value is kept as is.
     */
    @SerializedName("execResult")
    @Expose
    private int execResult;
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("chargNo")
    @Expose
    private String chargNo;
    @SerializedName("userId")
    @Expose
    private long userId;

    public String getGunNo() {
        return gunNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public int getExecResult() {
        return execResult;
    }

    public void setExecResult(int execResult) {
        this.execResult = execResult;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getChargNo() {
        return chargNo;
    }

    public void setChargNo(String chargNo) {
        this.chargNo = chargNo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
