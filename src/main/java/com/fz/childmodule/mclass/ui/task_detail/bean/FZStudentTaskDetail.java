/*
 * Serializable model of one task's detail that keeps its values mostly as strings and ints and
 * turns them into display text and flags. Flags such as is_complete, is_star or right are compared
 * against the strings "1" or "2", and times stored in seconds are scaled to milliseconds. Counts
 * are formed from nested lists of exercises, pages and tracks. Nested types cover lessons with
 * their page and track ids, exercise results, per-page track timings and the works list, whose
 * TaskDetail also implements PicbookDetailItemData. Many methods first let Robust's PatchProxy
 * return a patched result.
 */
package com.fz.childmodule.mclass.ui.task_detail.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.impl.ImplExerciseStu;
import com.fz.childmodule.mclass.data.impl.PicbookDetailItemData;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class FZStudentTaskDetail implements IKeep, Serializable {
    /**
     * Robust hook for the outer class. The nested classes that have methods declare their own, so
     * patches to them are looked up separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ClickReadItem> task_lists;
    public List<TaskTracks> task_tracks;
    public FZClickReadBookInfo book_info;
    public String is_star;
    public String score_first;
    public String remark;
    public String is_complete;
    public String comment;
    public String comment_type;
    public String comment_duration;
    /**
     * Start and finish times are kept in seconds. getStartTime and getEndTime multiply by 1000 in
     * long arithmetic before FZUtils.formatDateWithPattern formats them, so 1 becomes 1000 ms.
     */
    public long start_time;
    public long finish_time;
    public String all_complete;
    public String total_time;
    public String score_difficulty;
    public String unit_name;
    public String group_id;
    public String group_name;
    public String task_type;
    public String exercise_num;
    public String share_desc;
    public String share_url;
    public String share_logo;
    public String share_title;
    public List<ExerciseItem> word_exercises;
    public List<ExerciseItem> sentense_exercises;
    public List<TaskDetail> list;
    public int vip_free;
    public int task_free_score;

    public String right_rate;
    public String comment_num;
    public ArrayList<FZCustomDubWorkItem> task_follow;
    // 修改次数
    public int correction_num;

    public String getStartTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12878, new Class[0], String.class);
        return result.isSupported ? (String) result.result : FZUtils.formatDateWithPattern(start_time * 1000, "");
    }

    public String getEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12879, new Class[0], String.class);
        return result.isSupported ? (String) result.result : FZUtils.formatDateWithPattern(finish_time * 1000, "");
    }

    /**
     * Both "1" and "2" count as completed, so a redo (isReDo accepts only "2") still counts.
     * Because the literal is the receiver of equals, a null is_complete gives false instead of
     * throwing.
     */
    public boolean isCompleted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12875, new Class[0], Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : "1".equals(this.is_complete) || "2".equals(this.is_complete);
    }

    /**
     * Lesson entry in task_lists. Its page_id list feeds both getPageIds and getTrackLength, while
     * isComplete and getScore read the int and string fields directly.
     */
    public static class ClickReadItem implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int is_complete;
        public ArrayList<PageId> page_id;
        public String total_time;
        public String audio_url;
        public String score;
        public int sentenceNumber;
        public String mPic;
        public String mLessonName;
        public String catalogue_id;

        /**
         * Copies each PageId's page_id into an array of the same length and order. An empty list
         * gives an empty array, and a null list throws NullPointerException.
         */
        public String[] getPageIds() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12885, new Class[0], String[].class);
            if (result.isSupported) {
                return (String[]) result.result;
            }
            String[] pageIds = new String[page_id.size()];
            for (int i = 0; i < page_id.size(); i++) {
                pageIds[i] = page_id.get(i).page_id;
            }
            return pageIds;
        }

        public int getTrackLength() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12886, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // Counts comma-separated track ids over all pages and skips null or empty entries, so
            // pages with "1,2,3" and "4" give 4. String.split drops trailing empty strings, so
            // "1,2," counts 2.
            int length = 0;
            for (int i = 0; i < page_id.size(); i++) {
                String id = page_id.get(i).track_id;
                if (!TextUtils.isEmpty(id)) {
                    String[] arr = id.split(",");
                    length += arr.length;
                }
            }
            return length;

        }

        /**
         * Only the integer 1 counts as complete here, unlike the string is_complete of the outer
         * class.
         */
        public boolean isComplete() {
            return this.is_complete == 1;
        }

        /**
         * Returns -1 for an empty, null or non-integer score, so "85" gives 85 while "85.5" gives
         * -1. The value -1 therefore stands for no usable score.
         */
        public int getScore() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12887, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (TextUtils.isEmpty(score)) {
                return -1;
            }
            try {
                return Integer.parseInt(score);
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * Pairs a page with its comma-separated track ids, which is the form getTrackLength splits.
     */
    public static class PageId implements IKeep, Serializable {
        public String page_id;
        public String track_id;

    }

    public static class PageInfo implements IKeep, Serializable {
        public String page_id;

    }

    /**
     * Builds "right/total" over word_exercises using ExerciseItem.isRight, so 3 correct of 5 gives
     * "3/5". When Utils.isEmpty reports the list empty, the text is "0/0".
     */
    public String getWordRightText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12880, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (Utils.isEmpty(word_exercises)) {
            return "0/0";
        }
        int right = 0;
        for (ExerciseItem item : word_exercises) {
            if (item.isRight()) {
                right++;
            }
        }
        return right + "/" + word_exercises.size();
    }

    /**
     * Same counting as getWordRightText, applied to sentense_exercises.
     */
    public String getSenRightText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12881, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (Utils.isEmpty(sentense_exercises)) {
            return "0/0";
        }
        int right = 0;
        for (ExerciseItem item : sentense_exercises) {
            if (item.isRight()) {
                right++;
            }
        }
        return right + "/" + sentense_exercises.size();
    }

    /**
     * Strips a "0." and then every remaining dot, so "0.85" gives "85" and "1.00" gives "100". A
     * null right_rate throws inside the try, and the method then returns "?".
     */
    public String getRightRate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12882, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            return right_rate.replace("0.", "").replace(".", "");
        } catch (Exception e) {

        }
        return "?";
    }

    /**
     * Parsing of task_type is handed to Utils.parseInt with 1 as its second argument, and a patch
     * can replace the result.
     */
    public int getTaskType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12883, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return Utils.parseInt(task_type, 1);
    }

    /**
     * Exercise result held in word_exercises and sentense_exercises. isRight is true only when
     * right equals "1", and a null right gives false.
     */
    public static class ExerciseItem implements IKeep, Serializable, ImplExerciseStu {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String exercise_id;
        public String right;
        public String sort;

        @Override
        public String getSort() {
            return sort;
        }

        @Override
        public boolean isRight() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12888, new Class[0], Boolean.TYPE);
            return result.isSupported ? ((Boolean) result.result).booleanValue() : "1".equals(this.right);
        }

    }

    /**
     * Parsing of total_time is handed to Utils.parseInt with 60 as its second argument.
     */
    public int getTotalTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12884, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return Utils.parseInt(total_time, 60);
    }


    /**
     * True when either vip_free or task_free_score equals 1. Since both are ints defaulting to 0,
     * a missing value leaves this false.
     */
    public boolean isTaskFreeGrade() {
        return vip_free == 1 || task_free_score == 1;

    }


    /**
     * Per-page track timing: page_id names the page, and each TrackInfos entry carries a track id
     * with its audio start and end strings.
     */
    public static class TaskTracks implements IKeep, Serializable {
        public String page_id;
        public ArrayList<TrackInfos> track_infos;
    }

    public static class TrackInfos implements IKeep, Serializable {
        public String track_id;//1,2,3
        public String audio_start;
        public String audio_end;

    }

    // 作品列表
    public static class TaskDetail implements IKeep, Serializable, PicbookDetailItemData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String course_id;
        public String course_index;
        public String course_name;
        public String is_complete;
        public String img;
        public String task_status;//配音任务的状态 1已过期 0 进行中
        public int use_time;//配音任务 作品使用的时长 单位：秒
        public String remark;
        public int course_finish_num;
        public String word_total;
        public String is_vip;
        public String is_needbuy;
        public String illustration_id;
        public String illustration_desc;
        public String illustration_title;
        public String illustration_serie_id;
        public int score;
        public int show_id;
        public int is_freebook;
        /**
         * Stored in seconds and compared against the clock in milliseconds by isTimeOut.
         */
        public long finishTime;
        public boolean isGradeFree;

        //公开截止时间到了？
        @Override
        public boolean isTimeOut() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12892, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // finishTime is scaled to milliseconds before the comparison. A finishTime of 0 makes
            // this true at any current time, since the clock is past zero.
            return System.currentTimeMillis() > finishTime * 1000;
        }

        // 作品是否vip才能看
        public boolean isVip() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12893, new Class[0], Boolean.TYPE);
            // is_vip is the receiver of equals, so a null value throws NullPointerException rather
            // than returning false.
            return result.isSupported ? ((Boolean) result.result).booleanValue() : is_vip.equals("1");
        }

        public boolean isFinish() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12894, new Class[0], Boolean.TYPE);
            // True only when task_status is "1". Like isVip, a null status throws.
            return result.isSupported ? ((Boolean) result.result).booleanValue() : task_status.equals("1");
        }

        @Override
        public boolean isCompleted() {
            // Completion is judged by show_id alone, not by is_complete, and any non-zero id
            // counts.
            return show_id != 0;
        }

        @Override
        public String getTitle() {
            return illustration_title;
        }

        @Override
        public String getPicUrl() {
            return img;
        }

        @Override
        public String getDuration() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12890, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Delegates to getCompleteTime, so the same seconds thresholds and completion rule
            // apply.
            return getCompleteTime();
        }

        @Override
        public int getUseTime() {
            return use_time;
        }

        @Override
        public String getShowId() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12889, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Turns the int into text, so an unset id comes back as "0".
            return String.valueOf(show_id);
        }


        @Override
        public String getPicbookId() {
            return illustration_id;
        }

        @Override
        public String getScore() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12891, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Scores of zero or below come back as an empty string, so 0 or -1 give "" while 92
            // gives "92".
            return score <= 0 ? "" : String.valueOf(score);
        }

        public String getCompleteTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12895, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Branches on use_time in seconds. Values from 1 to 59 go through appendIntString as a
            // plain count. Values of 60 and above are built only when isCompleted holds, split
            // into minutes and seconds: 125 gives g 2 and w 5, while 120 gives w 0, so only the
            // minute part is built. Zero, negative values, or an uncompleted work of 60 seconds or
            // more leave the result empty.
            String completeTime = "";
            if (use_time < 60 && use_time > 0) {
                StringBuilder builder = CommonHelper.newBuilderOf(completeTime);
                completeTime = CommonHelper.appendIntString(builder, use_time, "");
            } else if (use_time > 0) {
                if (isCompleted()) {
                    int g = use_time / 60;
                    int w = use_time % 60;
                    String gge = CommonHelper.concatIntString(g, "");
                    if (w > 0) {
                        gge = CommonHelper.concatStringIntString(gge, w, "");
                    }
                    completeTime = CommonHelper.concatTwoStrings(completeTime, gge);

                }
            }
            return completeTime;
        }

        public String getFormatUseTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12896, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Splits use_time into minutes and seconds whether or not the work is completed, so
            // 125 gives 2 and 5. Each part is passed through Utils.formatTimeUnit, and the two are
            // joined with a colon.
            int g = use_time / 60;
            int w = use_time % 60;
            return Utils.formatTimeUnit(g) + ":" + Utils.formatTimeUnit(w);

        }

        public boolean isFreebook() {
            // Any non-zero is_freebook counts as free.
            return is_freebook != 0;

        }
    }

    public boolean isAllCompleted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12876, new Class[0], Boolean.TYPE);
        // Only the string "1" counts, and a null all_complete gives false.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : "1".equals(this.all_complete);
    }

    public boolean isReDo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12877, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only "2" marks a redo, and isCompleted also accepts that value as done.
        return "2".equals(this.is_complete);
    }

    public boolean isStar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12872, new Class[0], Boolean.TYPE);
        // is_star is the receiver of equals, so it must be non-null or this throws
        // NullPointerException.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : this.is_star.equals("1");
    }

    public boolean isFirst() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12873, new Class[0], Boolean.TYPE);
        // True only when score_first is "1". Because score_first is the receiver of equals, a null
        // value throws NullPointerException.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : this.score_first.equals("1");
    }

    public boolean hasRemark() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12874, new Class[0], Boolean.TYPE);
        // TextUtils.isEmpty treats null and "" alike, so either one means there is no remark.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : !TextUtils.isEmpty(remark);
    }
}
