/*
 * Gson response wrapper for login; its "record" object becomes a LoginEntity, the same payload
 * type read by the register, password and verification wrappers.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.LoginEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPLoginEntity extends BaseResponseEntity {
    /**
     * Null when the response omits "record".
     */
    @Expose
    @SerializedName("record")
    private LoginEntity record;

    public LoginEntity getRecord() {
        return record;
    }

    public void setRecord(LoginEntity record) {
        this.record = record;
    }
}
