/*
 * Gson response wrapper for the image upload request, with "record" parsed into an
 * UpLoadIconEntity.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.UpLoadIconEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 上传图片
 */

public class RPUpLoadIconEntity extends BaseResponseEntity {

    @Expose
    @SerializedName("record")
    private UpLoadIconEntity record;

    public UpLoadIconEntity getRecord() {
        return record;
    }

    public void setRecord(UpLoadIconEntity record) {
        this.record = record;
    }
}
