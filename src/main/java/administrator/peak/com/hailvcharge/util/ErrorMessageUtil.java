/*
 * Maps a numeric route-planning error code to a Chinese message for the user. Codes 2, 3, 6, 10
 * and 11 get their own texts; every other code gets the generic failure text.
 */
package administrator.peak.com.hailvcharge.util;

/**
 * Text for the route-planning failure codes of the navigation engine.
 */
public class ErrorMessageUtil {

    public static String getErrorMessage(int code) {
        switch (code) {
            case 2:
                return "网络超时或网络失败";
            case 3:
                return "起点经纬度不合法";
            case 6:
                return "终点经纬度不合法";
            case 10:
                return "起点附近没有找到可行道路";
            case 11:
                return "终点附近没有找到可行道路";
            default:
                return "路径规划失败";
        }
    }
}
