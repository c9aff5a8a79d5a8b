package com.fz.lib.childbase.utils.translate;

/**
 * Result of a word lookup; info is null when the word could not be looked up.
 */
public interface TranslateRequestCallBack {
    void translateCallBack(TranslateInfo info, String word);
}
