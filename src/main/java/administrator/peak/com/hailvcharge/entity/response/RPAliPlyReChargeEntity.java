/*
 * Reply envelope whose record is a bare string rather than an object.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Alipay order replies (api 39, 58). The record is the signed order string handed to PayManager.
 */
public class RPAliPlyReChargeEntity extends BaseResponseEntity {
    /**
     * Code and message come from BaseResponseEntity; this is the only field added.
     */
    @SerializedName("record")
    @Expose
    private String record;

    public String getRecord() {
        return record;
    }
}
