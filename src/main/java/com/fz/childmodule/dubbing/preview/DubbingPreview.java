/*
 * Serializable bundle describing one finished dubbing to preview: media paths and URLs, course,
 * score, sharing text, and the class-task, contest, school and picture-book context it came from.
 * It is either filled field by field or built from a saved DubbingArt record. In that case the
 * record's comma-separated score string is parsed into a DubbingScoreResult. Getters turn absent
 * strings into empty strings or booleans, and getScoreSrt turns the score back into a
 * comma-separated string, with fixed fallbacks when no score exists or scoring is off.
 */
package com.fz.childmodule.dubbing.preview;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.dub.model.DubbingScoreResult;
import com.fz.childmodule.dubbing.dub.model.DubbingSentenceInfo;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

@Keep
public class DubbingPreview implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int data_from;
    public String courseId;
    public String courseTitle;
    public List<DubbingSentenceInfo> sentences;
    public String videoPath;
    public String audioPath;
    /**
     * Row id of the local DubbingArt record when the preview is built from one.
     */
    public long sqlId;
    public String videoUrl;
    public String audioZip;
    public String shareUrl;
    public String cover;
    public DubbingScoreResult scoreResult;
    public boolean isLocal;
    public int is_vip;
    public boolean isSaved;
    public String originalRecordDir;
    public String rootDir;
    public Cartoon cartoon;
    public CourseDetail courseDetail;
    public String scene_type;
    public String tag;
    public String showId;
    public int shows;
    public int todayShowNums;
    public int dubDuration;
    public int gradeType;
    public String gradeResult;
    public String subtitle_en;
    public String share_title;
    public String share_desc;
    public String share_friend;
    public String create_time;
    public String use_time;
    public String skip_url;
    public String request_id;
    public boolean isScoreByCn;
    public boolean hasCompleteBefore;
    public String mCourseFeedJump;
    public String mToWebUrl;
    public String mOldEvaluateType;
    public boolean mIsFromWeb;
    public String insCourseId;
    //是否是班级任务
    public String classTaskId;
    public String classGroupId;
    public String magicSchoolId;
    public String institution_id;
    public boolean isOnlyPreview;
    public String courseIndex;
    public String punch_id;
    public String punch_day_num;
    public String publish_name;
    /**
     * Set only by createDubScoreResult from the sign of the total score. It stays false otherwise,
     * which makes getScoreSrt return its no-score string.
     */
    public boolean isCanSocre;
    public String if_subtitle;
    public boolean isClassTaskFreeGrade;
    public String grade;
    public int groupLevel;
    public String class_title;
    /**
     * Read by getIsHide, where only the value 1 counts as hidden.
     */
    public int is_hide;
    public boolean isPrivilegeFree;
    public MagicExtra magicExtra;
    public String contestId;
    public int dif_level;
    public int dif_volume;
    public boolean isFromUnPublish;
    public int album_id;
    public String picBook_url;
    public String picBook_Id;
    public String picBook_title;
    public String picBook_word;
    public String picBook_score;
    public String picBook_Level;
    public String picBook_illustrationSerieId;
    public String picBook_read_time;
    public String picBook_difficultyId;
    public String match_self_group_id;
    public String match_self_id;
    public List<String> words;

    public DubbingPreview() {}

    /**
     * A null record leaves every field at its default. A non-null record marks the preview as
     * local and saved.
     */
    public DubbingPreview(DubbingArt data) {
        if (data != null) {
            this.videoPath = data.video;
            this.sqlId = data._id;
            this.audioPath = data.audio;
            this.courseId = data.course_id + "";
            this.courseTitle = data.course_title;
            this.cover = data.pic;
            this.isLocal = true;
            this.is_vip = data.is_vip;
            // A score is parsed only when the record has a score string. Any parse failure, such
            // as fewer than four parts or a non-number, is swallowed and leaves scoreResult null.
            // isCanSocre may already be set if the first part parsed.
            if (!FZUtils.isEmptyString(data.allScore)) {
                try {
                    scoreResult = createDubScoreResult(data);
                } catch (Exception e) {
                    //just ignore
                }
            }
            this.dubDuration = data.dubDuratioin;
            this.gradeType = data.gradeType;
            this.gradeResult = data.gradeResult;
            this.subtitle_en = data.subtitle_en;
            this.audioZip = data.audioZip;
            this.create_time = data.create_time;
            // isScoreByCn is the inverse of the record's canShowReport flag.
            this.isScoreByCn = !data.canShowReport;
            this.isSaved = true;
        }
    }

    /**
     * Expects at least four comma-separated integers, read as total, accuracy, fluency and
     * integrity, plus an optional fifth for visible. For 85,90,80,75 the total is 85 and
     * isCanSocre becomes true; -1,0,0,0,1 sets visible to 1 and isCanSocre to false. Missing parts
     * throw ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
     */
    public DubbingScoreResult createDubScoreResult(DubbingArt data) {
        // When PatchProxy reports the call as supported, its result replaces the method body; the
        // other guarded methods follow the same pattern.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5847, new Class[]{DubbingArt.class}, DubbingScoreResult.class);
        if (proxyResult.isSupported) {
            return (DubbingScoreResult) proxyResult.result;
        }
        DubbingScoreResult scoreResult = new DubbingScoreResult();
        String[] allScore = data.allScore.split(",");
        scoreResult.totalScore = Integer.parseInt(allScore[0]);
        // A negative total marks the dubbing as unscored. This side effect on the preview runs
        // before the remaining parts are parsed.
        this.isCanSocre = scoreResult.totalScore >= 0;
        scoreResult.accuracy = Integer.parseInt(allScore[1]);
        scoreResult.fluency = Integer.parseInt(allScore[2]);
        scoreResult.integrity = Integer.parseInt(allScore[3]);
        // A string with only four parts leaves visible at its default.
        if (allScore.length > 4) {
            scoreResult.visible = Integer.parseInt(allScore[4]);
        }
        return scoreResult;
    }

    public String getClassTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5848, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null or empty class_title comes back as an empty string, so callers get an empty string
        // instead of null.
        return TextUtils.isEmpty(this.class_title) ? "" : this.class_title;
    }

    public boolean getIsHide() {
        return this.is_hide == 1;
    }

    public String getRequestId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5849, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same null-to-empty rule as getClassTitle, applied here and in getSceneType.
        return TextUtils.isEmpty(this.request_id) ? "" : this.request_id;
    }

    public String getSceneType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5850, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return TextUtils.isEmpty(this.scene_type) ? "" : this.scene_type;
    }

    public String getScoreSrt() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5846, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // With scoring enabled, the stored result formats itself, or five zeros are returned if
        // none was parsed. With scoring off, four -1 values and a trailing 0 are returned
        // regardless of scoreResult.
        if (isCanSocre) {
            return scoreResult != null ? scoreResult.getScore() : "0,0,0,0,0";
        } else {
            return "-1,-1,-1,-1,0";
        }
    }

    /**
     * hasSkipUrl, isMagicSchool and isClassTask each report whether one string field has content.
     */
    public boolean hasSkipUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5842, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return !FZUtils.isEmptyString(this.skip_url);
    }

    public boolean isMagicSchool() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5843, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return !FZUtils.isEmptyString(this.magicSchoolId);
    }

    public boolean isContest() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5844, new Class[0], Boolean.TYPE);
        // Counts as a contest when either contestId or match_self_id is non-empty, e.g. a preview
        // with only match_self_id set still returns true.
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : !FZUtils.isEmptyString(this.contestId) || !FZUtils.isEmptyString(this.match_self_id);
    }

    public boolean isClassTask() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5845, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : !FZUtils.isEmptyString(this.classTaskId);
    }
}
