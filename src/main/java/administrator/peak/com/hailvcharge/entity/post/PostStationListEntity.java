/*
 * Gson-mapped object with a timeStamp String, an Object queryType and a boxed Boolean
 * isConstracting, each behind plain accessors.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostStationListEntity {
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    @SerializedName("queryType")
    @Expose
    /**
     * 查询类型
     */
    private Object queryType;
    /**
     * A boxed Boolean rather than a boolean, so it can be null, in which case Gson omits the key
     * instead of writing false.
     */
    @SerializedName("isConstracting")
    @Expose
    private Boolean isConstracting;

    /**
     * Returns the String timeStamp field under an Object return type.
     */
    public Object getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Object getQueryType() {
        return queryType;
    }

    public void setQueryType(Object queryType) {
        this.queryType = queryType;
    }

    public Boolean getConstracting() {
        return isConstracting;
    }

    public void setConstracting(Boolean constracting) {
        isConstracting = constracting;
    }
}
