package com.welvonor.publicutils;

/**
 * String checks and shortening.
 */
public class StringUtils {

    /** True for null, empty, or only whitespace. */
    public static boolean isAllWhiteSpace(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The text cut to maxLength characters with "..." added when it was longer. */
    public static String getLimitLengthString(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
