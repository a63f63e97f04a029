/*
 * Parses the record array of a response into an ArrayList of AdvertisementListEntity on top of the
 * BaseResponseEntity fields. getRecord is null when the key is absent. It returns the stored list
 * itself, so a caller's changes to it alter this object.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.AdvertisementListEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RPAdvertisementListEntity extends BaseResponseEntity {

    @SerializedName("record")
    @Expose
    private ArrayList<AdvertisementListEntity> record;

    public ArrayList<AdvertisementListEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<AdvertisementListEntity> record) {
        this.record = record;
    }
}
