/*
 * Parses the record array into an ArrayList of ChargeTerminalEntity beside the BaseResponseEntity
 * fields. Both accessors share one list instance, so sorting or filtering the returned list in
 * place changes this object.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.ChargeTerminalEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPChargeTerminalEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private ArrayList<ChargeTerminalEntity> record;

    public ArrayList<ChargeTerminalEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<ChargeTerminalEntity> record) {
        this.record = record;
    }
}
