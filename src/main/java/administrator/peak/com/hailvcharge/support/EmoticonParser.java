/*
 * Turns bracketed tokens such as [smile] in text into inline images. addEmoticons scans every
 * match of the pattern and looks up the whole token, brackets included, in the emoticons map. When
 * a resource id is stored there, it decodes that bitmap and spans it over the token; tokens
 * without an entry stay as plain text. The parser is a single lazily created instance.
 */
package administrator.peak.com.hailvcharge.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonParser {
    /**
     * Matches one or more CJK ideographs, Latin letters or digits between square brackets. Spaces
     * or punctuation inside the brackets prevent a match.
     */
    private static final Pattern pattern = Pattern
            .compile("\\[([\u4e00-\u9fa5a-zA-Z0-9])+\\]");


    private static EmoticonParser instance;

    private HashMap<String, Integer> emoticons;

    private EmoticonParser() {
        if (emoticons == null) {
            emoticons = new HashMap<String, Integer>();
        }
    }

    public static EmoticonParser getInstance() {
        if (instance == null) {
            instance = new EmoticonParser();
        }
        return instance;
    }

    public CharSequence addEmoticons(CharSequence itext, Context context) {
        Matcher localMatcher = pattern.matcher(itext);
        SpannableString sb = new SpannableString(itext);

        // Every match in the text is handled, so repeated tokens each get their own span.
        while (localMatcher.find()) {
            String k = localMatcher.group();
            int i = localMatcher.start();
            Integer integer = emoticons.get(k);
            if (integer != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), emoticons.get(k));
                // Exclusive bounds keep text typed at either edge of the token outside the image
                // span.
                sb.setSpan(new ImageSpan(context, bitmap), i, i + k.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

}
