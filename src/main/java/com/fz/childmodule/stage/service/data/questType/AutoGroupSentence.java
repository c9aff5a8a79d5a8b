/*
 * Word entry plus in_group_sentence. That bean holds the offered pieces in group_sentence_choose,
 * a list named answer and a single string named right.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoGroupSentence implements Serializable {
    public String en;
    public String soundmark;
    public String example_sentence_en;
    public String example_sentence_cn;
    public String cn;
    public String root_en;
    public String pic;
    public InGroupSentenceBean in_group_sentence;

    @Keep
    public static class InGroupSentenceBean implements Serializable {
        /**
         * Either list may be null or empty, because nothing here fills or checks them.
         */
        public List<String> group_sentence_choose;
        public List<String> answer;
        public String right;
    }
}
