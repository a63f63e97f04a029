/*
 * Gson response wrapper whose "record" array is parsed into an ArrayList of FindServiceEntity
 * items.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.FindServiceEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPMoreServiceListEntity extends BaseResponseEntity {
    /**
     * Gson keeps the JSON array order; an absent key leaves this null, while an empty array gives
     * an empty list.
     */
    @Expose
    @SerializedName("record")
    private ArrayList<FindServiceEntity> record;

    public ArrayList<FindServiceEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<FindServiceEntity> record) {
        this.record = record;
    }
}
