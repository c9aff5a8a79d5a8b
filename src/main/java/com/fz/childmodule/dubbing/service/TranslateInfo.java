/*
 * Holds a word, its meaning and usphonetic; @Keep stops shrinking renaming them.
 */
package com.fz.childmodule.dubbing.service;

import android.support.annotation.Keep;

@Keep
public class TranslateInfo {
    public String word;
    public String meaning;
    public String usphonetic;
}
