/*
 * Gson model of one sentence in a report: its text, translation, original audio, the user's
 * recording key, a time range, and per-word grading results as Word items. The getters only return
 * the raw JSON-named fields under other names. @Keep stops shrinking from renaming those fields,
 * and the JSON mapping relies on their names.
 */
package com.fz.childmodule.studynavigation.report;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ReportSentence implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String caption;//标准文本
    public String original_audio;//原声音频
    public String subtitle;//字幕翻译
    public String subtitle_time;

    public String audio_key;//我的录音
    public int end;
    public int start;
    /**
     * Gson leaves this null when the key is missing, so getWordList can return null.
     */
    public List<Word> grade_result;

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getTime() {
        return subtitle_time;
    }

    public String getMyAudio() {
        return audio_key;
    }

    public String getOriginalAudio() {
        return original_audio;
    }


    public String getTranslate() {
        return subtitle;
    }


    public String getSentence() {
        return caption;
    }


    public List<Word> getWordList() {
        return grade_result;
    }



    /**
     * One graded unit of the sentence, with its index range and score.
     */
    @Keep
    public static class Word implements IKeep{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The JSON key is char, which is a Java keyword, so it is mapped onto the field word.
         */
        @SerializedName(value = "char")
        public String word;
        public int beginindex;
        public int endindex;
        public int score;

        public int getEndIndex() {
            return endindex;
        }


        public int getScore() {
            return score;
        }


        public int getStartIndex() {
            return beginindex;
        }


        public String getWord() {
            return word;
        }


    }
}
