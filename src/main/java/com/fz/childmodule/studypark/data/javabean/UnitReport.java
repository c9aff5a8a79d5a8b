/*
 * Holds a unit report: percentages, an average score, counts of mastered words and sentences, the
 * word and sentence lists, and share details. The getters rename the snake_case fields, for
 * example getAccuracyRate returns correct_answer_percent and getMasterPercent returns
 * grasp_percent, so the name a caller sees differs from the stored field. Word and sentence
 * entries keep their text in content, read through getWord.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class UnitReport implements IKeep {

    /**
     * share_info
     */
    public ShareInfo share_info;

    /**
     * 评测全部正确百分比
     */
    public int correct_answer_percent;

    /**
     * 掌握程度： 评测正常的%
     */
    public int grasp_percent;

    /**
     * 评测平均成绩
     */
    public int pronun_avg_score;

    /**
     * 已掌握单词数
     */
    public int words_nums;

    /**
     * 已掌握词组数
     */
    public int sentences_nums;

    /**
     * 单词列表
     */
    public List<Words> words;

    /**
     * Unlike the word list, entries hold only translate and content.
     */
    public List<Sentences> sentences;

    public int getMasterWordCount() {
        return words_nums;
    }

    public int getMasterSentenceCount() {
        return sentences_nums;
    }

    /**
     * Returns the stored int unchanged; nothing here clamps it to 0 to 100.
     */
    public int getAccuracyRate() {
        return correct_answer_percent;
    }

    public int getMasterPercent() {
        return grasp_percent;
    }

    public int getScore() {
        return pronun_avg_score;
    }

    public List<Words> getWords() {
        return words;
    }

    public List<Sentences> getSentences() {
        return sentences;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    /**
     * getWord returns content, the same field Words uses for its text.
     */
    public static class Sentences implements IKeep {
        public String translate;

        public String content;

        public String getTranslate() {
            return translate;
        }

        public String getWord() {
            return content;
        }
    }

    /**
     * getPhonetic returns content_analysis, so the phonetic text is stored in that field.
     */
    public static class Words implements IKeep {
        public String translate;

        public String content_analysis;

        public String content;

        public String getTranslate() {
            return translate;
        }

        public String getPhonetic() {
            return content_analysis;
        }

        public String getWord() {
            return content;
        }
    }

    /**
     * Same shape as StudyReport.ShareInfo but a distinct type, so one cannot be assigned to the
     * other.
     */
    public static class ShareInfo implements IKeep{
        //分享链接
        public String share_url;

        //分享标题
        public String share_title;

        //分享描述
        public String share_description;

        //分享图标
        public String share_pic;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_description() {
            return share_description;
        }

        public void setShare_description(String share_description) {
            this.share_description = share_description;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }
    }
}
