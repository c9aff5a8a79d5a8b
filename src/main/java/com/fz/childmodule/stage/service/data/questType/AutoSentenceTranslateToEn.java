/*
 * Word entry plus in_sentence_translate_to_en, which holds a question, a right string, an answer
 * list and a sentence_choose list.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoSentenceTranslateToEn implements Serializable {
    public String pic;
    public String en;
    public String soundmark;
    public String example_sentence_en;
    public String cn;
    public String root_en;
    public String example_sentence_cn;
    public InSentenceTranslateToEnBean in_sentence_translate_to_en;

    @Keep
    public static class InSentenceTranslateToEnBean implements Serializable {
        public String question;
        /**
         * A single string, while answer below is a list; both hold whatever the data supplied.
         */
        public String right;
        public List<String> answer;
        public List<String> sentence_choose;
    }
}
