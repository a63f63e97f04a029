/*
 * The whole string must match, so spaces, a prefix or extra digits fail; null gives false.
 */
package administrator.peak.com.hailvcharge.util;

/**
 * Mainland China mobile numbers: 11 digits starting with 1 and 3-9.
 */
public class PhoneValidator {

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
