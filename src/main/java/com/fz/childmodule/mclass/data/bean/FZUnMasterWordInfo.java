/*
 * Holds a looked-up word with its translated form, phonetic and meaning, start and end ints and an
 * audio key. getStandardAudio builds a dictionary voice URL from the translated word.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 取词翻译
 */
public class FZUnMasterWordInfo implements IKeep {
    public String word;
    public YoudaoTransBean youdao_trans;
    public int start;
    public int end;
    public String audio_key;

    public static class YoudaoTransBean implements IKeep {
        public String word;
        public String usphonetic;
        public String meaning;
    }

    public String getStandardAudio() {
        return "http://dict.youdao.com/dictvoice?audio=" + youdao_trans.word + "&amp;type=1";
    }
}
