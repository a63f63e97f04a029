/*
 * Gson response wrapper for the verification step, parsing "record" into the shared LoginEntity
 * type.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.LoginEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPToVerificationEntity extends BaseResponseEntity {

    /**
     * Same payload type as login and register; null when "record" is absent.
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
