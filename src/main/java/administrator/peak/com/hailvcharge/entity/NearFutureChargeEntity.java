/*
 * Describes one recently used charging station, with Gson mapping the server keys onto differently
 * named fields. The keys id, name and chargTime map to chargeStationId, chargeStationName and
 * dateTime, and record maps to pictures. Station photos come as a list of ImgsEntity in
 * stationImgs. The name getter turns null into "", and the delete-flag getter turns null into 1.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 最近充电
 */

public class NearFutureChargeEntity {

    /**
     * id : 1
     * name : 测试充电站10
     * deleteFlag : 0
     * chargTime : 1487042169000
     * record : []
     */

    @SerializedName("id")
    @Expose
    private Long chargeStationId;
    /**
     * The field name differs from the JSON key name, so renaming the key means changing only the
     * annotation.
     */
    @SerializedName("name")
    @Expose
    private String chargeStationName;
    @SerializedName("deleteFlag")
    @Expose
    private Integer deleteFlag;
    /**
     * A primitive long, so a missing chargTime reads as 0.
     */
    @SerializedName("chargTime")
    @Expose
    private long dateTime;
    /**
     * Filled from the JSON array record, whose sample is empty, and it is null when the key is
     * absent.
     */
    @SerializedName("record")
    @Expose
    private ArrayList<String> pictures;

    @SerializedName("stationImgs")
    @Expose
    private ArrayList<ImgsEntity> stationImgs;



    /**
     * No-argument constructor used when Gson builds the object.
     */
    public NearFutureChargeEntity() {
    }

    public Long getChargeStationId() {
        return chargeStationId;
    }

    public void setChargeStationId(Long chargeStationId) {
        this.chargeStationId = chargeStationId;
    }

    /**
     * Returns "" in place of null so the name can be shown directly.
     */
    public String getChargeStationName() {
        return chargeStationName==null?"":chargeStationName;
    }

    public void setChargeStationName(String chargeStationName) {
        this.chargeStationName = chargeStationName;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * A missing deleteFlag reads as 1 rather than 0, so an entry without the key is treated like
     * one whose flag is 1, not like the sample value 0.
     */
    public Integer getDeleteFlag() {
        return deleteFlag ==null?1:deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    /**
     * May be null if stationImgs was not sent, so check before iterating.
     */
    public ArrayList<ImgsEntity> getStationImgs() {
        return stationImgs;
    }

    public void setStationImgs(ArrayList<ImgsEntity> stationImgs) {
        this.stationImgs = stationImgs;
    }


}
