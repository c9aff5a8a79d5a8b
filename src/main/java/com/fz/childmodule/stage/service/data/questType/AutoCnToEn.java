/*
 * Word entry whose in_cn_to_en holds a list of choices, each with an int is_correct. Every field
 * is public and unchecked, so any of them may be null.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoCnToEn implements Serializable {
    public String pic;
    public String root_en;
    public String cn;
    public String en;
    public String soundmark;
    public String example_sentence_en;
    public String example_sentence_cn;
    public InCnToEnBean in_cn_to_en;

    /**
     * The nested beans are static, so they hold no reference to an outer instance and serialize on
     * their own.
     */
    @Keep
    public static class InCnToEnBean implements Serializable {
        public List<ChooseBean> choose;

        @Keep
        public static class ChooseBean implements Serializable {
            public String option;
            public int is_correct;
        }
    }
}
