/*
 * Holds a student's task detail: scores, comment, mastered counts and the words not yet mastered,
 * each of which can parse its grading text into a GradeResult with a caller-supplied engine and
 * keep it.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FZStudentTaskDetailBean implements IKeep {

    public String star_uid;
    public String top;
    public String avg_score;
    public String mastered_words;
    public String mastered_sentences;
    public String grade;
    public String comment_duration;
    public String comment_type;
    public String comment;
    public String score;
    public String is_complete;
    public List<NotMasteredWordsListBean> not_mastered_words_list;
    public List<String> not_mastered_words;
    public List<String> avatar_list;

    public static class NotMasteredWordsListBean implements IKeep {

        /**
         * Robust redirect consulted before getGradeResultBean runs its own body.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public String grade_result;
        public int show_id;
        public String word;
        public String audio_key;
        public int start;
        public int end;
        public YoudaoTransBean youdao_trans;

        /**
         * Cache set by getGradeResultBean; a null parse is not stored, so the next call tries
         * again.
         */
        public GradeResult gradeResultBean;
//MTWeaver_activate_start
public GradeResult getGradeResultBean(GradeEngine gradeEngine) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{gradeEngine}, this, changeQuickRedirect, false, 9484, new Class[]{GradeEngine.class}, GradeResult.class);
            if (patchProxyResult.isSupported) {
                return (GradeResult) patchProxyResult.result;
            }
            // Empty grade_result gives null; otherwise the first successful parse is cached and
            // returned on later calls, even when a different engine is passed.
            if (!FZUtils.isEmptyString(grade_result)) {
                if (gradeResultBean == null) {
                    gradeResultBean = gradeEngine.parserResult(grade_result);
                }
                return gradeResultBean;
            }
            return null;
        }
//MTWeaver_activate_end

        public static class YoudaoTransBean implements IKeep {

            public String word;
            public String meaning;
            public String usphonetic;
        }
    }
}
