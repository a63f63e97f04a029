/*
 * Parses the record array into an ArrayList of FunctionServiceListEntity alongside the
 * BaseResponseEntity fields. The setter keeps the caller's list as is, and the getter returns it
 * unchanged, so the list is null until Gson or a caller supplies one.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.FunctionServiceListEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPFunctionServiceEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private ArrayList<FunctionServiceListEntity> record;

    public ArrayList<FunctionServiceListEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<FunctionServiceListEntity> record) {
        this.record = record;
    }
}
