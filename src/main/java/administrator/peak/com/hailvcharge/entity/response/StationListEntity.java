/*
 * Payload of the station-list response, carried as the "record" of RPStationListEntity: two server
 * timestamps kept as raw strings, a refresh flag and a list of ChargeStationEntity items.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 充电站列表
 */

public class StationListEntity {

    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    /**
     * Gson sets fields by reflection, so the getter being named getRefresh has no effect on
     * parsing.
     */
    @SerializedName("isRefresh")
    @Expose
    private Boolean isRefresh;
    @SerializedName("stationNameTimeStamp")
    @Expose
    private String stationNameTimeStamp;
    /**
     * Null when "chargStations" is absent; an empty JSON array yields an empty list.
     */
    @SerializedName("chargStations")
    @Expose
    private ArrayList<ChargeStationEntity> chargStations;

    /**
     * 接口请求时间
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * 是否需要刷新充电站名称，未返回时为false
     */
    public Boolean getRefresh() {
        // A field left null by Gson maps to false, and "isRefresh": true returns true, so callers
        // never receive null here.
        return isRefresh == null ? false : isRefresh;
    }

    public void setRefresh(Boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * 当前服务器充电站列表
     */
    public ArrayList<ChargeStationEntity> getChargStations() {
        return chargStations;
    }

    public void setChargStations(ArrayList<ChargeStationEntity> chargStations) {
        this.chargStations = chargStations;
    }

    /**
     * 服务端充电站名称表时间戳
     */
    public String getStationNameTimeStamp() {
        return stationNameTimeStamp;
    }

    public void setStationNameTimeStamp(String stationNameTimeStamp) {
        this.stationNameTimeStamp = stationNameTimeStamp;
    }
}
