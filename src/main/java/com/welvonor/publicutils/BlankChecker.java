package com.welvonor.publicutils;

/**
 * Empty-text check for form fields.
 */
public class BlankChecker {

    /** True for null, empty or only whitespace. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
