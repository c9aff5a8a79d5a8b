/*
 * Serializable launch data for a click-read dubbing session: book, task and audio ids, page lists,
 * and one TrackDetailsItem per track. Each TrackDetailsItem holds a track's timing strings,
 * recording state and grade, and turns those strings into numbers on demand. getDubLengthInMillSec
 * builds on getDubLength, which falls back to a default. The dub start and end getters leave parse
 * failures to their callers.
 */
package com.fz.childmodule.dubbing.service;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.lib.lib_grade.GradeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class ClickReadExtra implements Serializable {
    public String book_id;
    public String audio_url;
    public String institution_id;
    public String catalogue_id;
    public String task_id;
    public String total_time;
    public String user_audio_zip;
    public String evalue_original_json;
    public ArrayList<String> mPageList;
    public ArrayList<PageTrack> pageTracks;
    public ArrayList<TrackDetailsItem> track_details;
    public boolean hasCompleteBefore;

    @Keep
    public static class PageTrack implements Serializable {
        public String pageId;
        public String trackId;
    }

    @Keep
    public static class EvalueOriginalJsonItem implements Serializable {
        public String caption;
        public String captionZh;
        public String gradeResult;
        public int index;
        public int dubCount;
    }

    @Keep
    public static class TrackDetailsItem implements Serializable {

        /**
         * Score type "0" means no scoring; isCanScore treats "0", null and the empty string alike.
         */
        public static final String SCORE_TYPE_NO = "0";
        // 句子评测
        public static final String SCORE_TYPE_SEN = "1";
        // 单词评测
        public static final String SCORE_TYPE_WORD = "2";
        // 句子评测单词级别打分
        public static final String SCORE_TYPE_PHO = "3";

        //音节评测
        public static final String SCORE_TYPE_SYLLABLE = "4";

        //混合评测
        public static final String SCORE_TYPE_BLEND = "5";

        /**
         * Robust patch hook; while it is null, every getter below runs its own body.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public int position;
        public String page_id;
        public String track_id;
        public String audio_start;
        public String audio_end;
        public String audio_start_dub;
        public String audio_end_dub;
        public String itemCN;
        public String itemEN;

        /**
         * isSelect, isEnable and isInitOk start as true, so a freshly built item counts as
         * selected, enabled and ready until a caller clears them.
         */
        public boolean isSelect = true;
        public GradeResult gradeResult;
        // 当前试听的是不是自己的录音
        public boolean isPlayingRecord;
        /**
         * Holds one of the SCORE_TYPE strings; isCanScore decides from it alone.
         */
        public String score_type;
        public String track_phonetic;
        public boolean isEnable = true;
        // 是否预处理成功
        public boolean isInitOk = true;
        public boolean isShowWordErrorTip;
        // 原始视频片段对应的音频
        public String originAudioUrl;
        public int recordTime;
        public String recordFilePath;
        public String recordOriginalPath;
        public int recordDataLen;
        public int dubCount;
        public String score;

        /**
         * Throws NullPointerException when audio_start_dub is null and NumberFormatException when
         * it is not numeric; for example, "1.5" gives 1.5f.
         */
        public float getAudioDubStart() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6054, new Class[0], Float.TYPE);
            if (result.isSupported) {
                return ((Float) result.result).floatValue();
            }
            // 如果异常则上层捕获
            return Float.parseFloat(audio_start_dub);
        }

        /**
         * Same parsing rules as the start getter, applied to audio_end_dub.
         */
        public float getAudioDubEnd() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6055, new Class[0], Float.TYPE);
            if (result.isSupported) {
                return ((Float) result.result).floatValue();
            }
            // 如果异常则上层捕获
            return Float.parseFloat(audio_end_dub);
        }

        /**
         * Clip length in seconds is audio_end minus audio_start; for example, "4.5" and "2.0" give
         * 2.5. A null or non-numeric bound makes the whole result fall back to 2.
         */
        public double getDubLength() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6056, new Class[0], Double.TYPE);
            if (result.isSupported) {
                return ((Double) result.result).doubleValue();
            }
            try {
                return Double.parseDouble(audio_end) - Double.parseDouble(audio_start);
            } catch (Exception e) {
                return 2;
            }
        }

        /**
         * The cast truncates toward zero: 2.5 becomes 2500, and the fallback length of 2 becomes
         * 2000.
         */
        public int getDubLengthInMillSec() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6057, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return (int) (getDubLength() * 1000);
        }

        /**
         * True for any non-empty type other than "0", including values outside the declared
         * constants. For example, "1" and "9" can be scored, while "0", "" and null cannot.
         */
        public boolean isCanScore() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6058, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return !TextUtils.isEmpty(score_type) && !SCORE_TYPE_NO.equals(score_type);
        }
    }
}
