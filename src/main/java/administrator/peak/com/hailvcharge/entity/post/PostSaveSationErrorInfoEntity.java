/*
 * Gson-mapped object for a station id with a description and a type code. It also holds three
 * Object-typed values, stationErrorImgs, gaodeLongitude and gaodeLatitude, all exposed only
 * through accessors.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostSaveSationErrorInfoEntity {

    @SerializedName("stationId")
    @Expose
    private long stationId;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Declared as Object, so Gson serializes whatever is stored by its runtime type; a List of
     * Strings, for example, becomes a JSON array. When parsing into it, Gson builds maps, lists,
     * Strings or Doubles instead.
     */
    @SerializedName("stationErrorImgs")
    @Expose
    private Object stationErrorImgs;
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * Also Object-typed: a Double 120.5 is written as a number and a String "120.5" as a quoted
     * string, so the setter's argument decides the JSON form.
     */
    @SerializedName("gaodeLongitude")
    @Expose
    private Object gaodeLongitude;
    @SerializedName("gaodeLatitude")
    @Expose
    private Object gaodeLatitude;

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getGaodeLongitude() {
        return gaodeLongitude;
    }

    public void setGaodeLongitude(Object gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public Object getGaodeLatitude() {
        return gaodeLatitude;
    }

    public void setGaodeLatitude(Object gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    public Object getStationErrorImgs() {
        return stationErrorImgs;
    }

    public void setStationErrorImgs(Object stationErrorImgs) {
        this.stationErrorImgs = stationErrorImgs;
    }
}
