/*
 * Gson response wrapper whose "record" object is parsed into a single UserConfigureEntity on top
 * of BaseResponseEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.UserConfigureEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 运营商客制化信息
 */

public class RPGetUserConfigureEntity extends BaseResponseEntity {
    @Expose
    @SerializedName("record")
    private UserConfigureEntity record;

    public UserConfigureEntity getRecord() {
        return record;
    }

    public void setRecord(UserConfigureEntity record) {
        this.record = record;
    }
}
