/*
 * Holds one question as public fields with no logic, and the nested ChooseBean type holds one
 * option string with an is_correct int. @Keep stops code shrinking from removing or renaming these
 * members.
 */
package com.fz.childmodule.stage.dubpass.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class PassQuestBean implements IKeep, Serializable {

    public int ai_exercise_type;
    public String question;
    public String right;

    public List<ChooseBean> choose;

    /**
     * Must be Serializable too, because serializing the outer bean also writes every element of
     * choose.
     */
    @Keep
    public static class ChooseBean implements IKeep, Serializable {
        public int is_correct;
        public String option;
    }

    public String cn;
    public String en;

    public List<String> word_choose;
    public String right_word;

    public String example_sentence_cn;
    public String example_sentence_en;

    public String soundmark;
    public List<String> group_sentence_choose;

    public String root_en;
    public List<String> sentence_choose;
    public List<String> spell_word_choose;

    public int is_auto_generation;
    public String audio;
    public String pic;
    public String id;
    public String title;
    public int is_end;
    public int grasp_type;
}
