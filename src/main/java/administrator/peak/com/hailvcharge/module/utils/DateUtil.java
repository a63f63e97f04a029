/*
 * Thin wrappers that parse and format through SimpleDateFormat with patterns from
 * getFormatPattern, and code 6 is the one used for full date-time input. A new formatter is made
 * on each call, with the default locale and time zone. formatElapsed is the exception and uses
 * UTC.
 */
package administrator.peak.com.hailvcharge.module.utils;

import administrator.peak.com.hailvcharge.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date helpers on top of util.DateUtils; the int format codes are DateUtils.getFormatPattern's.
 */
public class DateUtil extends DateUtils {

    /** Current year plus offset, as "yyyy". */
    public static String getYear(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, offset);
        // Calendar.add shifts the year, so an offset of -1 gives the previous year; code 0 then
        // writes it as four digits.
        return formatDate(calendar.getTime(), 0);
    }

    public static String formatNow(int formatType) {
        return formatDate(new Date(), formatType);
    }

    public static Date parseDate(String text, int formatType) throws ParseException {
        // A new formatter per call avoids sharing SimpleDateFormat across threads. Parsing is
        // lenient by default, so out-of-range fields roll over instead of failing.
        return new SimpleDateFormat(getFormatPattern(formatType)).parse(text);
    }

    /** Reformats a "yyyy-MM-dd HH:mm:ss" string with the given format code. */
    public static String formatDate(String dateTime, int formatType) throws ParseException {
        // A string in another layout throws ParseException to the caller instead of being
        // reformatted.
        return formatDate(parseDate(dateTime, 6), formatType);
    }

    /** Month of a date written with the given format code, as "M月". */
    public static String parseMonthName(String text, int formatType) throws ParseException {
        // M has no leading zero, so March gives "3月".
        return new SimpleDateFormat("M月").format(parseDate(text, formatType));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; text that does not parse gives the current time. */
    public static Calendar parseCalendar(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(parseDate(dateTime, 6));
        } catch (ParseException e) {
            // On failure the calendar keeps the current time set by getInstance; the error is only
            // printed.
            e.printStackTrace();
        }
        return calendar;
    }

    public static String formatCalendarSeparated(Calendar calendar, int formatType) {
        return formatDate(calendar.getTime(), formatType);
    }

    /** Elapsed seconds written with the given format code, e.g. 3725 with 5 gives "01:02:05". */
    public static String formatElapsed(long seconds, int formatType) {
        SimpleDateFormat format = new SimpleDateFormat(getFormatPattern(formatType));
        // UTC keeps the epoch at hour zero, so seconds map straight onto clock fields. In a UTC+8
        // zone, 3725 would show "09:02:05". With an HH:mm:ss code, hours wrap at 24, so 90000
        // gives "01:00:00".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000L));
    }

    /** Seconds to whole minutes, rounded up when ceil is set. */
    public static long toMinutes(long seconds, boolean ceil) {
        // Adding 59 rounds up: 61 gives 120/60 = 2, 60 gives 119/60 = 1, and 0 stays 0.
        return ceil ? (seconds + 59) / 60 : seconds / 60;
    }

    /** Seconds as minutes rounded up, e.g. 61 gives "2分钟". */
    public static String formatMinutesCeil(int seconds) {
        return toMinutes(seconds, true) + "分钟";
    }
}
