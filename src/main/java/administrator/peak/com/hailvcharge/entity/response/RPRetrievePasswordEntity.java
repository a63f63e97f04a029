/*
 * Gson response wrapper for password retrieval, parsing "record" into the shared LoginEntity type.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.LoginEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 找回密码
 */

public class RPRetrievePasswordEntity extends BaseResponseEntity {
    /**
     * Null when the JSON carries no "record" key.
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
