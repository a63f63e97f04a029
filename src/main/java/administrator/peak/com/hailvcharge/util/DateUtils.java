/*
 * Converts Date values and millisecond timestamps to strings with SimpleDateFormat, choosing the
 * pattern by an integer code. getFormatPattern maps codes 0–9 to patterns. formatDate builds a new
 * formatter on each call in the default locale and time zone. formatTimestamp goes through
 * parseLongToDate, which drops the milliseconds before formatting.
 */
package administrator.peak.com.hailvcharge.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类：时间转换
 */
public class DateUtils {
    /**
     * 根据格式化常量返回格式
     * @param formatType
     * @return
     */
    public static  String getFormatPattern(int formatType) {
        // Any code outside 0–9 keeps this default, the same as code 6; for example -1 or 10 yields
        // "yyyy-MM-dd HH:mm:ss".
        String formatPattern = "yyyy-MM-dd HH:mm:ss";
        switch (formatType) {
            case 0:
                formatPattern = "yyyy";
                break;
            case 1:
                formatPattern = "yyyy-MM";
                break;
            case 2:
                formatPattern = "yyyy-MM-dd";
                break;
            case 3:
                formatPattern = "HH";
                break;
            case 4:
                formatPattern = "HH:mm";
                break;
            case 5:
                formatPattern = "HH:mm:ss";
                break;
            case 6:
                formatPattern = "yyyy-MM-dd HH:mm:ss";
                break;
            case 7:
                formatPattern = "yyyy-MM-dd HH:mm";
                break;
            case 8:
                // E appends the day of the week in the default locale.
                formatPattern = "yyyy-MM-dd HH:mm E";
                break;
            case 9:
                formatPattern = "yyyy-MM-dd E";
                break;
        }
        return formatPattern;
    }
    /**
     * 根据格式化常量格式化时间
     * @param date
     * @param formatType
     * @return
     */
    public static String formatDate(java.util.Date date, int formatType) {
        // A null date returns null, not an empty string.
        String formatDate = null;
        if (date != null) {
            String formatPattern = getFormatPattern(formatType);
            // A new formatter per call means no SimpleDateFormat instance is shared between
            // threads.
            SimpleDateFormat formatter = new SimpleDateFormat(formatPattern);
            formatDate = formatter.format(date);
        }
        return formatDate;
    }
    /**
     * 把long时间轴转换为java.util.Date类型
     * @param timestamp
     *            long类型的时间轴格式数据
     * @return Date 日期对象
     * @throws ParseException
     */
    public static Date parseLongToDate(long timestamp)
            throws ParseException {
        String dateStr;
        SimpleDateFormat sdr = new SimpleDateFormat(DateUtils.getFormatPattern(6));
        // Formatting to whole seconds and parsing back truncates the value: a timestamp of 1500 ms
        // yields a Date at 1000 ms.
        dateStr = sdr.format(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.getFormatPattern(6));
        return sdf.parse(dateStr);
    }

    /**
     * 将日期时间进行格式化
     * @param timestamp
     *            long类型的时间轴格式数据
     * @param formatType
     *            格式化所使用的格式代号
     * @return 进行格式化之后的字符串
     * @throws ParseException
     */
    public static String formatTimestamp(long timestamp, int formatType)
            throws ParseException {
        // A ParseException can come only from parseLongToDate parsing its own formatted output.
        String formatTimestamp = formatDate(parseLongToDate(timestamp),
                formatType);
        return formatTimestamp;
    }
}
