/*
 * Word entry plus in_sentence_translate_to_cn, which holds a question, a right_example_sentence
 * string, an answer list and a sentence_choose list.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoSentenceTranslateToCn implements Serializable {
    public String root_en;
    public String soundmark;
    public String example_sentence_en;
    public String cn;
    public String en;
    public String example_sentence_cn;
    public String pic;
    public InSentenceTranslateToCnBean in_sentence_translate_to_cn;

    @Keep
    public static class InSentenceTranslateToCnBean implements Serializable {
        public String question;
        /**
         * The to-English counterpart names this field right, so code that reads both types must
         * use each name as it stands.
         */
        public String right_example_sentence;
        public List<String> answer;
        public List<String> sentence_choose;
    }
}
