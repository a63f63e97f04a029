/*
 * Gson response wrapper for registration that reuses LoginEntity as the type of its "record"
 * payload.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.LoginEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Register JSON
 */

public class RPRegisterEntity extends BaseResponseEntity {
    /**
     * Same LoginEntity type as the login response; null if "record" is absent.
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
