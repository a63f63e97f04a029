/*
 * Reply whose record is a list of coupons. Each record inherits the coupon fields of
 * Bean_MycouponList.RecordBean and adds an int id.
 */
package administrator.peak.com.hailvcharge.entity;

import java.util.List;

/**
 * Coupons usable for a charge record (api 64); fields as Bean_MycouponList plus the user coupon id.
 */
public class Bean_Can_Use_Coupon extends BaseBean {
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean extends Bean_MycouponList.RecordBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
