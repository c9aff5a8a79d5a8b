package com.fz.lib.sensitiveword;

/**
 * Cleans text before it is matched against the sensitive words, for example lower-casing it and
 * removing separators, so that "A-B" is caught by the word "ab".
 */
public interface PreFilter {

    String filter(String text);
}
