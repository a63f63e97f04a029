/*
 * Maps a charging-pile status code to a display color, a Chinese label and a grouping category.
 * The three methods are independent but share one code scheme: null or 4 is offline, 0 idle, 1 in
 * use, 2 reserved and 3 faulty.
 */
package administrator.peak.com.hailvcharge.config;

import android.content.Context;

import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;

import com.techsum.tomorrow.R;

/*
 * @描述: 充电桩状态对应的颜色、文字和分类
 */
public class ChargeStatus {
    /**
     * Colors are resolved through ResourceCompat, so a context is required. Any code outside 0–4,
     * such as 5, falls to the last branch.
     */
    public static int getStatusColor(Context context, Integer status) {

        int color;
        if (status == null || status == 4) {
            color = ResourceCompat.getColor2(context,R.color.off_line);
        } else if (status == 0) {
            color = ResourceCompat.getColor2(context,R.color.un_user_charge);
        } else if (status == 1) {
            color = ResourceCompat.getColor2(context,R.color.using_charge);
        } else if (status == 2) {
            color = ResourceCompat.getColor2(context,R.color.color_d97c00);
        } else if (status == 3) {
            color = ResourceCompat.getColor2(context,R.color.fault_charge);
        } else {
            color = ResourceCompat.getColor2(context,R.color.color_157efb);
        }
        return color;
    }

    /**
     * Any code outside 0–4 gets the "abnormal" label.
     */
    public static String getStatusText(Integer status) {
        String statusText;
        if (status == null || status == 4) {
            statusText = "离线";
        } else if (status == 0) {
            statusText = "空闲";
        } else if (status == 1) {
            statusText = "使用中";
        } else if (status == 2) {
            statusText = "已预约";
        } else if (status == 3) {
            statusText = "故障";
        } else {
            statusText = "异常";
        }
        return statusText;
    }

    /**
     * Codes 0, 3 and 4 go to 0, codes 1 and 2 to 1, 5 to 2 and 6 to 3. Null and 7 keep the initial
     * 4, and any other value, e.g. 9, becomes 5. Offline code 4 lands in category 0, but null
     * lands in 4.
     */
    public static int getStatusCategory(Integer status) {
        int category = 4;
        if (status == null) {
            category = 4;
        } else if ((status == 0 || status == 3) || status == 4) {
            category = 0;
        } else if (status == 1 || status == 2) {
            category = 1;
        } else if (status == 5) {
            category = 2;
        } else if (status == 6) {
            category = 3;
        } else if (status != 7) {
            category = 5;
        }
        return category;
    }
}
