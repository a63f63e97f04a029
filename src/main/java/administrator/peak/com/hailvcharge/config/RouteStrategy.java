/*
 * Turns a route-planning strategy number into its Chinese display name.
 */
package administrator.peak.com.hailvcharge.config;

/*
 * @描述: 路线规划策略
 */

public class RouteStrategy {

    /**
     * Values 0–9 have names, and 3 and 6 both read "avoid highways". Any other value, e.g. -1 or
     * 10, keeps the default "highways first", which is also the name for 0.
     */
    public static String getStrategyName(int value) {
        String strategyName = "高速优先";
        switch (value) {
            case 0:
                strategyName = "高速优先";
                break;
            case 1:
                strategyName = "开车省钱";
                break;
            case 2:
                strategyName = "距离最短";
                break;
            case 3:
                strategyName = "不上高速";
                break;
            case 4:
                strategyName = "避免拥堵";
                break;
            case 5:
                strategyName = "驱动多策略";
                break;
            case 6:
                strategyName = "不上高速";
                break;
            case 7:
                strategyName = "不上高速并省钱";
                break;
            case 8:
                strategyName = "开车省钱避免拥堵";
                break;
            case 9:
                strategyName = "不上高速开车省钱避免拥堵";
                break;
        }
        return strategyName;
    }
}
