/*
 * Converts numbers to strings and back; the put* parsers return 0 instead of throwing on bad text,
 * so a stored 0 cannot be told apart from a failed parse.
 */
package com.welvonor.publicutils;

public class StringUtil {
    public static short putShort(String number) {
        short s = 0;
        try {
            // Out-of-range text fails too, so "40000" gives 0; a null string also ends here as a
            // NumberFormatException.
            s = Short.valueOf(number);
        } catch (NumberFormatException e) {
        }
        return s;
    }

    public static String getString(short number) {
        return String.valueOf(number);
    }

    public static int putInt(String number) {
        int n = 0;
        try {
            n = Integer.valueOf(number);
        } catch (NumberFormatException e) {
        }
        return n;
    }

    public static String getInt(int number) {
        return String.valueOf(number);
    }

    public static long putLong(String number) {
        long l = 0;
        try {
            l = Long.valueOf(number);
        } catch (NumberFormatException e) {
        }
        return l;
    }

    public static String getLong(long number) {
        return String.valueOf(number);
    }

    public static float putFloat(String number) {
        float f = 0f;
        try {
            // Float.valueOf trims surrounding whitespace and throws NullPointerException on null,
            // hence the extra catch: " 12" gives 12.0 here but 0 from putInt.
            f = Float.valueOf(number);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return f;
    }

    public static String getFloat(float number) {
        return String.valueOf(number);
    }

    public static double putDouble(String number) {
        double d = 0;
        try {
            d = Double.valueOf(number);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return d;
    }

    public static String getDouble(double number) {
        return String.valueOf(number);
    }
}
