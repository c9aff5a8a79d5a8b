/*
 * Word entry plus in_group_word, which pairs a list of word_choose entries with one right_word
 * string.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoGroupWord implements Serializable {
    public String pic;
    public String example_sentence_en;
    public String soundmark;
    public String cn;
    public String en;
    public String root_en;
    public String example_sentence_cn;

    public InGroupWordBean in_group_word;

    @Keep
    public static class InGroupWordBean implements Serializable {
        /**
         * Nothing here ensures that right_word is among these entries.
         */
        public List<String> word_choose;
        public String right_word;
    }
}
