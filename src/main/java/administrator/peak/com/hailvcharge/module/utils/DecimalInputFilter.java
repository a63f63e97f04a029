/*
 * Checks the text as it would read after each edit, and rejects the whole edit when that text is
 * not an amount.
 */
package administrator.peak.com.hailvcharge.module.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only an amount: digits, then at most one point and two decimals.
 */
public class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The new text is the kept prefix, the inserted text and the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit, and "" drops it. Empty text matches, so clearing is
        // allowed; "1." passes while ".5" and "1.234" fail.
        return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : "";
    }
}
