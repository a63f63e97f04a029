/*
 * Gson response wrapper whose "record" object becomes one PersonalDataEntity alongside the
 * BaseResponseEntity fields.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.PersonalDataEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RPPersonalDataEntity extends BaseResponseEntity {
    @Expose
    @SerializedName("record")
    private PersonalDataEntity record;

    public PersonalDataEntity getRecord() {
        return record;
    }

    public void setRecord(PersonalDataEntity record) {
        this.record = record;
    }
}
