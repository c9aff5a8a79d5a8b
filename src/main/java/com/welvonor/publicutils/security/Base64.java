package com.welvonor.publicutils.security;

/**
 * Standard Base64 (no line breaks) for text that the old screens store or send.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return data == null ? null : android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /** The bytes of the Base64 text; null when the text is null or not Base64. */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
