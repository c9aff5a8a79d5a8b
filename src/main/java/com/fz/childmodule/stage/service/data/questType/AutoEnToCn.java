/*
 * Word entry whose in_en_to_cn carries the choices, each flagged by an int is_correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoEnToCn implements Serializable {
    public String pic;
    public String root_en;
    public String cn;
    public String en;
    public String soundmark;
    public String example_sentence_en;
    public String example_sentence_cn;
    public InEnToCnBean in_en_to_cn;

    @Keep
    public static class InEnToCnBean implements Serializable {
        public List<ChooseBean> choose;

        /**
         * Each Auto type declares its own ChooseBean, so these option classes are distinct types
         * even though their fields match.
         */
        @Keep
        public static class ChooseBean implements Serializable {
            public String option;
            public int is_correct;
        }
    }
}
