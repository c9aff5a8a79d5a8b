/*
 * One word's voice-practice result: the word, its score and US phonetic.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZVoicePracticeBean implements IKeep {

    public String word;
    public String score;
    public String usphonetic;
}
