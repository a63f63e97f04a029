/*
 * Gson record pairing a month label, kept as a string, with its total. The total is a boxed Double
 * and is null when absent.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Total of one month of bills (api 29).
 */
public class MonthBillEntity {
    @SerializedName("timeMonth")
    @Expose
    private String timeMonth;
    @SerializedName("totalMoney")
    @Expose
    private Double totalMoney;

    public String getTimeMonth() {
        return timeMonth;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }
}
