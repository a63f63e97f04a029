/*
 * Gson response wrapper for sending a verification code, with "record" parsed into a Verification
 * object.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.Verification;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 发送验证码
 */

public class RPVerificationEntity extends BaseResponseEntity {
    /**
     * Stays null when "record" is absent or JSON null.
     */
    @Expose
    @SerializedName("record")
    private Verification record;

    public Verification getRecord() {
        return record;
    }

    public void setRecord(Verification record) {
        this.record = record;
    }
}
