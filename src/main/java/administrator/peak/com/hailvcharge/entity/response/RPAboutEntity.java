/*
 * Adds to BaseResponseEntity one AboutEntity read from the response key record. getRecord returns
 * null when that key is absent or null, so check it before reading the about fields.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPAboutEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private AboutEntity record;

    public AboutEntity getRecord() {
        return record;
    }

    public void setRecord(AboutEntity record) {
        this.record = record;
    }
}
