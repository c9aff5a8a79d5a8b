/*
 * Holds a student's record for one course: score, duration, completion flag, share texts and
 * per-sentence grading data. Helpers format the time used, the score and the completion flag. Each
 * SentenceBean lazily parses its grading text into a GradeResult, choosing the parser by
 * evalueType and caching it in gradeResultBean, and derives its audio start and end in
 * milliseconds from timeAxis. Each helper first asks PatchProxy whether the Robust redirect
 * supplies the result, and returns that instead when it does.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class FZStudentPunchData implements Serializable, IKeep {

    public String share_url;
    public int duration;
    public String show_id;
    public String dif_level;
    public String share_title;
    public String is_complete;
    public String pic;
    public String share_logo;
    public int score;
    public String punch_id;
    public String nickname;
    public String course_id;
    public String title;
    public String share_desc;
    public List<FZUnHolderWordInfo> bad_words;
    public List<SentenceBean> sentence;
    public static ChangeQuickRedirect changeQuickRedirect;
//MTWeaver_activate_start
public String getFormatUseTime() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9478, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        int mm = duration / 60;
        int ss = duration % 60;
        String strMm = Utils.padTwoDigits(mm);
        String strSs = Utils.padTwoDigits(ss);
        return new StringBuilder(strMm).append(":").append(strSs).toString();
    }

    public String getScore() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9477, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Zero or negative scores are shown as an empty string rather than "0".
        if (score <= 0) {
            return "";
        }
        return String.valueOf(score);
    }

    public boolean isCompleted() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9479, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Only the exact text "1" counts as complete; null, "0" or "true" all give false.
        return "1".equals(is_complete);
    }
//MTWeaver_activate_end

    public static class SentenceBean implements Serializable, IKeep {

        public String dubCount;
        public String gradeResult;
        public String caption;
        public String courseVideoSrt;
        public String audioKey;
        public int score;
        public int evalueType;
        public String index;
        public String timeAxis;
        public String captionZh;
        public String courseAudio;

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Cache for the parsed gradeResult; once non-null it is returned as is, even if another
         * engine or a changed gradeResult is passed later.
         */
        public GradeResult gradeResultBean;
//MTWeaver_activate_start
public GradeResult getGradeResultBean() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9480, new Class[0], GradeResult.class);
            if (patchProxyResult.isSupported) {
                return (GradeResult) patchProxyResult.result;
            }
            // Builds a new engine from the stored dub grade type on each call, even when the
            // cached result is returned without using it.
            return getGradeResultBean(GradeEngineFactory.createGradeEngine(PreferenceHelper.getInstance().getDubGradeType()));
        }

        public GradeResult getGradeResultBean(GradeEngine gradeEngine) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{gradeEngine}, this, changeQuickRedirect, false, 9481, new Class[]{GradeEngine.class}, GradeResult.class);
            if (patchProxyResult.isSupported) {
                return (GradeResult) patchProxyResult.result;
            }
            // An empty gradeResult yields null before the cache is checked.
            if (FZUtils.isEmptyString(gradeResult)) {
                return null;
            }
            if (gradeResultBean == null) {
                // evalueType 100 is read straight into CommonGradeResult with Gson; any other type
                // goes through the engine's own parser. A null parse leaves the cache empty, so
                // the next call parses again.
                if (evalueType != 100) {
                    gradeResultBean = gradeEngine.parserResult(gradeResult);
                } else {
                    gradeResultBean = new Gson().fromJson(gradeResult, CommonGradeResult.class);
                }
            }
            return gradeResultBean;
        }

        public int getAudioStartTime() {
            int value = 0;
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9482, new Class[0], Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Integer) patchProxyResult.result).intValue();
            }
            try {
                // Strips every space so the start time sits at the front: "00:01:02,345 -->
                // 00:01:05,000" becomes "00:01:02,345-->00:01:05,000", and the offsets give 0 h, 1
                // min, 2 s and 345 ms, that is (60 + 0 + 2) * 1000 + 345 = 62345.
                String time = timeAxis.trim().replace(" ", "");
                // hh:mm:ss,mmm to milliseconds
                value = (Integer.parseInt(time.substring(3, 5)) * 60
                        + Integer.parseInt(time.substring(0, 2)) * 3600
                        + Integer.parseInt(time.substring(6, 8))) * 1000
                        + Integer.parseInt(time.substring(9, 12));
            } catch (Exception ignore) {
                //时间解析发生错误
            }
            // A null timeAxis, a too-short string or non-digits throw inside the try and leave
            // value at 0.
            return value;
        }

        public int getAudioEndTime() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9483, new Class[0], Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Integer) patchProxyResult.result).intValue();
            }
            try {
                // Cuts from the first "-", drops spaces and the arrow, so the same span leaves
                // "00:01:05,000", which gives 65000; with no "-" at all, substring(-1) throws and
                // the method returns 0.
                String time = timeAxis.substring(timeAxis.indexOf("-")).replaceAll(" ", "").replace("-->", "");
                return (Integer.parseInt(time.substring(3, 5)) * 60
                        + Integer.parseInt(time.substring(0, 2)) * 3600
                        + Integer.parseInt(time.substring(6, 8))) * 1000
                        + Integer.parseInt(time.substring(9, 12));
            } catch (Exception ignore) {
                //时间解析发生错误
            }
            return 0;
        }
//MTWeaver_activate_end
    }
}
