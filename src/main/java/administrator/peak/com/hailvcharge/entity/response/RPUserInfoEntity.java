/*
 * Gson response wrapper whose "record" object is parsed into a single UserInfoEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.UserInfoEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPUserInfoEntity extends BaseResponseEntity {
    /**
     * Null when the JSON omits "record"; callers check before reading user fields.
     */
    @Expose
    @SerializedName("record")
    private UserInfoEntity record;

    public UserInfoEntity getRecord() {
        return record;
    }

    public void setRecord(UserInfoEntity record) {
        this.record = record;
    }
}
