/*
 * Null-tolerant emptiness checks built on TextUtils, a concatenation that treats null as nothing,
 * and a builder that colours one substring.
 */
package administrator.peak.com.hailvcharge.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * String checks and small text builders.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /** Joins the parts that are not empty. */
    public static String joinNonEmpty(String first, String second) {
        // Null or empty parts count as nothing; for example (null, "km") gives "km" and (null,
        // null) gives an empty string.
        return (isEmpty(first) ? "" : first) + (isEmpty(second) ? "" : second);
    }

    /** Text with the first occurrence of part drawn in color. */
    public static SpannableStringBuilder highlight(String text, String part, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // An empty part would match at index 0, so it is treated as not found. text is used
        // directly and must not be null.
        int start = isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            // Exclusive at both ends, so characters inserted at the span's edges stay uncoloured.
            builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
