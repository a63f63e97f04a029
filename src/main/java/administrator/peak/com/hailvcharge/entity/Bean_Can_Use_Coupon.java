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

    public static class RecordBean {
        private int id;
        private String couponTitle;
        private String couponTypeStr;
        private int couponType;
        private String takeEffectTime;
        private long endTime;
        private long createTime;
        private long ledStockLater;
        private long validDays;

        public int getId() {
            return id;
        }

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
