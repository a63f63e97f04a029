/*
 * Both public methods round through BigDecimal.valueOf, which starts from the double's shortest
 * decimal string. So 2.675 rounds half up to 2.68 rather than following its binary value.
 */
package administrator.peak.com.hailvcharge.module.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds to a number of decimals, half up or by cutting off the rest.
 */
public class DecimalRounder {

    public static double roundDouble(double value, int scale, boolean halfUp) {
        return round(value, scale, halfUp).doubleValue();
    }

    /** Rounded value without trailing zeros plus unit, e.g. 12.345 gives "12.35", 812.0 gives "812". */
    public static String roundToString(double value, int scale, boolean halfUp, String unit) {
        // toPlainString keeps stripped values out of exponent form; 800.00 would otherwise print
        // as "8E+2".
        return round(value, scale, halfUp).stripTrailingZeros().toPlainString() + unit;
    }

    private static BigDecimal round(double value, int scale, boolean halfUp) {
        // DOWN cuts toward zero: 12.349 gives 12.34, and -1.239 gives -1.23.
        return BigDecimal.valueOf(value).setScale(scale, halfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN);
    }
}
