/*
 * Maps integer request keys to server endpoint paths and prefixes each one with a shared base URL.
 * A caller passes a key, and getApiPath builds the full address by joining two strings. The same
 * numbers appear as request codes elsewhere, for example 67 in GunSelector and 57 in
 * ZhimaPayState. Because baseUrl is a mutable static field that is read on every call, assigning
 * it sends all later requests to the new server.
 */
package administrator.peak.com.hailvcharge.config;

public class ApiUrls {
    // The system property "api.base.url" points the app at a server; the fixed address is only the default.
    public static String baseUrl = System.getProperty("api.base.url", "http://203.0.113.10:39888/ChargeWB/");

    /**
     * Looks up the relative path for key with a switch and appends it to baseUrl. The key space
     * has gaps: 4, any negative number and anything above 67 match no case. Example: key 23 yields
     * baseUrl followed by chargRecord/1.0/selectList.
     */
    public static String getApiPath(int key) {
        // Starts empty, so a key that matches no case leaves nothing to append and the method
        // returns baseUrl alone.
        String url = "";
        switch (key) {
            // Keys 0 to 3 cover login, sending a verification code, registration and password
            // update under memberInfo and common.
            case 0:
                url = "memberInfo/1.0/login";
                break;
            case 1:
                url = "common/1.0/sendVerificationCode";
                break;
            case 2:
                url = "memberInfo/1.0/register";
                break;
            case 3:
                url = "memberInfo/1.0/updatePassword";
                break;
            // Numbering jumps from 3 to 5 here, so key 4 reaches the default branch.
            case 5:
                url = "memberInfo/1.0/getDetail";
                break;
            case 6:
                url = "common/1.0/verifyCode";
                break;
            case 7:
                url = "common/1.0/getToken";
                break;
            case 8:
                url = "common/validation";
                break;
            case 9:
                url = "common/1.0/upLoadImage";
                break;
            case 10:
                url = "memberInfo/1.0/updateMember";
                break;
            // Key 11 is the only path under User and, like key 8, it has no 1.0 segment.
            case 11:
                url = "User/quickLogin";
                break;
            case 12:
                url = "device/1.0/getDevice";
                break;
            case 13:
                url = "chargStation/1.0/selectList";
                break;
            case 14:
                url = "chargStation/1.0/getDetail";
                break;
            case 15:
                url = "device/1.0/selectList";
                break;
            // Keys 16 to 20 group the device startCharg and stopCharg paths with the
            // cmd8ExecResult and cmd6ExecResult paths and the pile status lookup by number.
            case 16:
                url = "device/1.0/startCharg";
                break;
            case 17:
                url = "device/1.0/cmd8ExecResult";
                break;
            case 18:
                url = "chargPileStatus/1.0/getChargPlieStatusByNumber";
                break;
            case 19:
                url = "device/1.0/stopCharg";
                break;
            case 20:
                url = "device/1.0/cmd6ExecResult";
                break;
            case 21:
                url = "memberTransactionRecord/1.0/payChargAmount";
                break;
            case 22:
                url = "device/1.0/getChargingPlieNumberByMemberId";
                break;
            case 23:
                url = "chargRecord/1.0/selectList";
                break;
            case 24:
                url = "chargStation/1.0/selectOrderByChargTime";
                break;
            case 25:
                url = "chargStation/1.0/selectOrderByChargCount";
                break;
            case 26:
                url = "chargRecord/1.0/deleteForMember";
                break;
            case 27:
                url = "memberInfo/1.0/findPassword";
                break;
            case 28:
                url = "memberTransactionRecord/1.0/selectList";
                break;
            case 29:
                url = "memberTransactionRecord/1.0/selectMonthList";
                break;
            case 30:
                url = "memberTransactionRecord/1.0/getDetail";
                break;
            // Keys 31 to 34 address memberCollectionDevice: list, batch delete, isCollection and
            // collectionOrCancel.
            case 31:
                url = "memberCollectionDevice/1.0/selectList";
                break;
            case 32:
                url = "memberCollectionDevice/1.0/deleteBatch";
                break;
            case 33:
                url = "memberCollectionDevice/1.0/isCollection";
                break;
            case 34:
                url = "memberCollectionDevice/1.0/collectionOrCancel";
                break;
            case 35:
                url = "memberInfo/1.0/saveMemberImg";
                break;
            case 36:
                url = "aboutOption/1.0/getDetail";
                break;
            case 37:
                url = "appVersion/1.0/getNewVersion";
                break;
            case 38:
                url = "chargStation/1.0/selectChargPrice";
                break;
            // Keys 39 and 40, and later 58 and 59, name two separate pairs of payment paths,
            // alipay/wxpay and alipayment/wxpayment, so a caller must use the key of the exact
            // path it needs.
            case 39:
                url = "memberTransactionRecord/1.0/alipay";
                break;
            case 40:
                url = "memberTransactionRecord/1.0/wxpay";
                break;
            // Keys 41, 42, 46 and 49 are the wx paths under memberInfo.
            case 41:
                url = "memberInfo/1.0/wxlogin";
                break;
            case 42:
                url = "memberInfo/1.0/getWxAccessToken";
                break;
            case 43:
                url = "memberTransactionRecord/1.0/selecNoPay";
                break;
            case 44:
                url = "memberInfo/1.0/updateLoginDevice";
                break;
            case 45:
                url = "memberInfo/1.0/isLoginByCurrentDevice";
                break;
            case 46:
                url = "memberInfo/1.0/bindWx";
                break;
            case 47:
                url = "systemMessage/1.0/selectList";
                break;
            case 48:
                url = "systemMessage/1.0/delete";
                break;
            case 49:
                url = "memberInfo/1.0/getWxAppid";
                break;
            case 50:
                url = "memberInfo/1.0/getPersonalData";
                break;
            case 51:
                url = "stationError/1.0/save";
                break;
            case 52:
                url = "memberInfo/1.0/updateMemberConfig";
                break;
            case 53:
                url = "memberInfo/1.0/getMemberConfig";
                break;
            case 54:
                url = "serviceLink/1.0/selectTypeList";
                break;
            case 55:
                url = "advertisement/1.0/selectEnabledList";
                break;
            case 56:
                url = "serviceLink/1.0/selectList";
                break;
            case 57:
                url = "chargPileSysConf/1.0/sysParams";
                break;
            case 58:
                url = "memberTransactionRecord/1.0/alipayment";
                break;
            case 59:
                url = "memberTransactionRecord/1.0/wxpayment";
                break;
            case 60:
                url = "memberTransactionRecord/1.0/fund";
                break;
            // Keys 61 to 63 address coupons under userCoupon, while keys 64 to 66 stay under
            // memberTransactionRecord.
            case 61:
                url = "userCoupon/1.0/selectMyCouponList";
                break;
            case 62:
                url = "userCoupon/1.0/selectCouponList";
                break;
            case 63:
                url = "userCoupon/1.0/receiveCoupon";
                break;
            case 64:
                url = "memberTransactionRecord/1.0/availableCouponList";
                break;
            case 65:
                url = "memberTransactionRecord/1.0/payNoPay";
                break;
            case 66:
                url = "memberTransactionRecord/1.0/payMoney";
                break;
            // Key 67 is the highest key mapped and is the gun list path that GunSelector requests
            // by number.
            case 67:
                url = "chargGun/1.0/selectList";
                break;
            // An unknown key raises no error and logs nothing; the empty initial url takes effect.
            default:
                break;
        }
        // Plain concatenation adds no separator, so baseUrl must end with a slash. The default
        // value does, so key 0 gives baseUrl followed directly by memberInfo/1.0/login. A custom
        // api.base.url without a trailing slash would run the two segments together.
        return baseUrl + url;
    }
}
