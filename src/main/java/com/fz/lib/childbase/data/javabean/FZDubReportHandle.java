/*
 * Serializable result of scoring a dubbing. It holds an overall total with accuracy, fluency and
 * integrity scores, plus words and sentences split into fine and general lists. Each Sentence
 * repeats the four scores for itself and keeps its own fine and general word lists, so the same
 * shape appears at two levels. Word carries phonetic text, error details and practice state.
 */
package com.fz.lib.childbase.data.javabean;

import android.text.SpannableString;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class FZDubReportHandle implements IKeep, Serializable {

    public String show_id;
    public int totalScore;
    public int accuracyScore;
    public int fluencyScore;
    public int integrityScore;


    public boolean isAllScored;

    public List<Word> fineWords;
    public List<Word> generalWords;
    public List<Sentence> fineSentences;
    public List<Sentence> generalSentences;

    /**
     * One scored sentence in English and Chinese, with start and end values, two audio addresses
     * and a SpannableString built for display.
     */
    public static class Sentence implements IKeep, Serializable {

        public String valueEn;
        public String valueCh;
        public int start;
        public int end;

        public int totalScore;
        public int accuracyScore;
        public int fluencyScore;
        public int integrityScore;

        public SpannableString spannableString; //生成的句子

        public List<Word> fineWords;
        public List<Word> generalWords;

        public String audio; // 句子音频地址
        public String audioUrl; // 第三方需要的句子音频地址

    }

    /**
     * One scored word with its own total score, general and US phonetic text, error phoneme and
     * phonetic details, and the isAdded practice flag.
     */
    public static class Word implements IKeep, Serializable {
        public String valueEn;
        public String valueCh;
        public String pic;
        public String suggest; //评分建议

        public int totalScore;

        public String phonetic; //音标
        public String phoneticUs; //美式音标
        public SpannableString phoneticSpannableString; //生成的音标

        public String audioUrl;


        public String errorPhoneme; //有误音素
        public String errorPhonetic; //有误音标
        public int errorStartIndex;
        public int errorEndIndex;

        public String tokenId;


        public int statrt;
        public int end;
        public int index;
        public int dur;

        public boolean isAdded; // 是否已加入练习
    }

}
