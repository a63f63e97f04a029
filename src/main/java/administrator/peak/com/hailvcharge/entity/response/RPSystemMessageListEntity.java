/*
 * Gson response wrapper whose "record" array is parsed into an ArrayList of SystemNewsEntity
 * items.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.SystemNewsEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPSystemMessageListEntity extends BaseResponseEntity {
    /**
     * Array order is kept; a missing key gives null, an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("record")
    private ArrayList<SystemNewsEntity> record;

    public ArrayList<SystemNewsEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<SystemNewsEntity> record) {
        this.record = record;
    }
}
