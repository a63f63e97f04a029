/*
 * Parses the record array into an ArrayList of MyCollectionEntity on top of BaseResponseEntity. A
 * JSON array of three items yields a list of size 3, while a missing or null record key leaves
 * getRecord returning null.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.MyCollectionEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPCollectionListEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private ArrayList<MyCollectionEntity> record;

    public ArrayList<MyCollectionEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<MyCollectionEntity> record) {
        this.record = record;
    }
}
