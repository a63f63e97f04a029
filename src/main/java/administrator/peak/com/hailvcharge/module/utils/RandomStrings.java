/*
 * Builds a string of random ASCII letters, one independent pick per position from the 52 upper-
 * and lower-case letters, using one shared java.util.Random.
 */
package administrator.peak.com.hailvcharge.module.utils;

import java.util.Random;

/**
 * Random text for file names.
 */
public class RandomStrings {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random RANDOM = new Random();

    public static String randomLetters(int length) {
        // A length of zero gives an empty string. A negative length throws here.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return builder.toString();
    }
}
