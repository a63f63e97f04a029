/*
 * Reply with a list of coupon records, which also serves as the base of Bean_Can_Use_Coupon's
 * records. The validity fields are raw values; any date maths is left to the code that reads them.
 */
package administrator.peak.com.hailvcharge.entity;

import java.util.List;

/**
 * The member's coupons (api 61). takeEffectTime "1": valid until endTime (ms);
 * "2": valid from createTime + ledStockLater days for validDays days.
 */
public class Bean_MycouponList extends BaseBean {
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        private String couponTitle;
        private String couponTypeStr;
        private int couponType;
        /**
         * A string code, not a number, so compare it with "1" or "2".
         */
        private String takeEffectTime;
        private long endTime;
        private long createTime;
        /**
         * A count of days. For example, ledStockLater 3 and validDays 30 make a type "2" coupon
         * valid from createTime plus 3 days until 33 days after createTime.
         */
        private long ledStockLater;
        private long validDays;

        public String getCouponTitle() {
            return couponTitle;
        }

        public String getCouponTypeStr() {
            return couponTypeStr;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getTakeEffectTime() {
            return takeEffectTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getLedStockLater() {
            return ledStockLater;
        }

        public long getValidDays() {
            return validDays;
        }
    }
}
