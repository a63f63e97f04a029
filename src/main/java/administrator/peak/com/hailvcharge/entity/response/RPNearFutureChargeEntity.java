/*
 * Gson response wrapper whose "record" array is parsed into an ArrayList of NearFutureChargeEntity
 * items.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.NearFutureChargeEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPNearFutureChargeEntity extends BaseResponseEntity {
    /**
     * Items keep JSON array order; a missing key leaves the list null, an empty array makes it
     * empty.
     */
    @Expose
    @SerializedName("record")
    private ArrayList<NearFutureChargeEntity> record;

    public ArrayList<NearFutureChargeEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<NearFutureChargeEntity> record) {
        this.record = record;
    }
}
