package com.fz.childmodule.mclass.ui.select_word;

/**
 * Called when a word is picked from the list (an error word or a textbook word).
 */
public interface OnWordListener {
    void onWordSelected(String word);
}
