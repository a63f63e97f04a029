/*
 * Reply whose record is a plain string, not an object.
 */
package administrator.peak.com.hailvcharge.entity;

/**
 * Price after coupon (api 66); the record is shown as text.
 */
public class Bean_Pay_Money_Partners extends BaseBean {
    private String record;

    public String getRecord() {
        return record;
    }
}
