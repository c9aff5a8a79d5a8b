/*
 * Holds a task report: average time, score and error words, the finish count, per-word counts and
 * percentages, and sentence texts, all kept as strings.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * 描述：作业报告数据
 */

public class FZTaskReportDetail implements IKeep {

    public String task_id;
    public String avg_use_time;
    public String finish_num;
    public String avg_score;
    public String avg_error_words;
    public List<WordsBean> words;
    public List<SentencesBean> sentences;

    public static class WordsBean implements IKeep {

        public String text;
        public String num;
        public String percent;
    }

    public static class SentencesBean implements IKeep {

        public String text;
    }
}
