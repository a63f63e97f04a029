package administrator.peak.com.hailvcharge.entity;

/**
 * Coupons of the coupon centre (api 62): the same records as Bean_Can_Use_Coupon, where id is the
 * coupon id to receive (api 63).
 */
public class Bean_All_CouponList extends Bean_Can_Use_Coupon {
}
