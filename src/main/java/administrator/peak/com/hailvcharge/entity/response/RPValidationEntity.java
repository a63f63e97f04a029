/*
 * Gson response wrapper whose "record" has no fixed shape and is read into a plain Object.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 验证信息服务器返回数据
 */

public class RPValidationEntity extends BaseResponseEntity {
    /**
     * Gson fills an Object field with a map, list, string, number or boolean, depending on the
     * JSON shape.
     */
    @Expose
    @SerializedName("record")
    private Object record;

    public Object getRecord() {
        return record;
    }

    public void setRecord(Object record) {
        this.record = record;
    }
}
