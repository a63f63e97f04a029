/*
 * Gson response wrapper whose "record" object is parsed into one TokenEntity on top of
 * BaseResponseEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.TokenEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取TOKEN
 */

public class RPTokenEntity extends BaseResponseEntity {
    /**
     * Gson leaves this null when the response carries no "record" value.
     */
    @Expose
    @SerializedName("record")
    private TokenEntity record;

    public TokenEntity getRecord() {
        return record;
    }

    public void setRecord(TokenEntity record) {
        this.record = record;
    }
}
