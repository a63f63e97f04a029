/*
 * Gson record for one price period. The times are kept as strings. price and servicePrice are
 * boxed Doubles, so they are null when the key is missing and must be checked before unboxing.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One time-of-day price of a station (api 38).
 */
public class ChargeUnitPriceEntity {
    @SerializedName("beginTime")
    @Expose
    private String beginTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("servicePrice")
    @Expose
    private Double servicePrice;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Double getPrice() {
        return price;
    }

    public Double getServicePrice() {
        return servicePrice;
    }
}
