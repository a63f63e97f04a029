/*
 * Gson response wrapper whose "record" array is parsed into an ArrayList of MonthBillEntity items.
 */
package administrator.peak.com.hailvcharge.entity.response;

import administrator.peak.com.hailvcharge.entity.MonthBillEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 获取账单
 */

public class RPYearMonthBillEntity extends BaseResponseEntity {
    /**
     * Items keep JSON array order; a missing key leaves this null and an empty array gives an
     * empty list.
     */
    @Expose
    @SerializedName("record")
    private ArrayList<MonthBillEntity> record;

    public ArrayList<MonthBillEntity> getRecord() {
        return record;
    }

    public void setRecord(ArrayList<MonthBillEntity> record) {
        this.record = record;
    }
}
