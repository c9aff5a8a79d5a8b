/*
 * A word the student has not mastered, with its audio key, start and end values, and a nested
 * dictionary translation holding the word, US phonetic and meaning.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 未掌握单词详情实体
 */
public class FZUnHolderWordInfo implements IKeep {

    public String audio_key;
    public String word;
    public int start;
    public int end;

    public YoudaoTransBean youdao_trans;

    /**
     * 获取有道渠道音频地址
     */
    public String getStandardAudio() {
        // Builds the dictionary voice URL from youdao_trans.word; youdao_trans must be non-null or
        // this throws NullPointerException.
        return "http://dict.youdao.com/dictvoice?audio=" + youdao_trans.word + "&type=1";
    }

    public static class YoudaoTransBean implements IKeep {

        public String word;
        public String usphonetic;
        public String meaning;
    }
}
