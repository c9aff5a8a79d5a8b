/*
 * Holds one student's study report for a task as deserialized fields and derives display values
 * from them. getStrengthenSentences joins three parts of the report. It flattens the tracks of
 * task_tracks into one list. It then fills each strengthen_sentences entry with its position label
 * and divider flag and, through the entry's index into that flat list, with book and track ids
 * taken from book_info. The time helpers turn second counts into rounded-up minutes or
 * minute:second text, and the nested beans carry per-course, per-task and knowledge-point rows.
 */
package com.fz.childmodule.mclass.data.bean;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InsStudyReport implements IKeep, Serializable {
    /**
     * Patch hook read by the PatchProxy.proxy calls in this class; when a patch supplies a result
     * with isSupported set, that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String remark;
    public String rank;
    public String rank_percent;
    public String comment_num;
    public String star_uid;
    public String group_id;
    public String total_times;
    public String score;
    public String avg_score;
    public String total_days;
    public List<ListBean> list;
    public String is_complete;
    public String all_complete;
    public String progress_percent;
    public String institution_id;
    public String task_type;
    /**
     * 纠音总次数
     */
    public int correction_num;
    public String is_star;
    /**
     * 难度
     */
    public int score_difficulty;
    public String progress_score;
    public int task_free_score;
    public String task_id;
    public List<KnowledgePoints> word_points;
    public List<KnowledgePoints> sentense_points;
    public List<TaskDetailReport.StrengthenSentencesBean> strengthen_sentences;
    public FZClickReadBookInfo book_info;

    /**
     * Pages whose track_infos, joined in page order, form the flat track list that each strengthen
     * sentence's index points into.
     */
    public List<PageBean> task_tracks;
    public String share_logo;
    public String share_title;
    public String share_desc;
    public String share_url;
    public int vip_free;
    public List<TaskListsBean> task_lists;

    public int getScoreDifficulty() {
        return score_difficulty;
    }

    /**
     * Mutates the beans of strengthen_sentences in place and returns that same list, so a null or
     * empty list comes back unchanged; calling it again recomputes the same fields.
     */
    public List<TaskDetailReport.StrengthenSentencesBean> getStrengthenSentences() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9509, new Class[0], List.class);
        if (result.isSupported) {
            return (List<TaskDetailReport.StrengthenSentencesBean>) result.result;
        }
        // Flattens the track_infos of every non-null page in order; with pages holding 2 and 3
        // tracks, index 3 refers to the second track of the second page.
        List<FZMaterialJsonData.BookBean.PageBean.TrackBean> trackList = new ArrayList<>();
        if (!Utils.isListEmpty(task_tracks)) {
            for (PageBean pageBean : task_tracks) {
                if (pageBean == null || Utils.isListEmpty(pageBean.track_infos)) continue;
                trackList.addAll(pageBean.track_infos);
            }
        }
        // The emptiness check is part of the loop condition, so a null list skips the loop instead
        // of throwing.
        for (int i = 0; !Utils.isListEmpty(strengthen_sentences) && i < strengthen_sentences.size(); i++) {
            TaskDetailReport.StrengthenSentencesBean sentencesBean = strengthen_sentences.get(i);
            // Position labels for the i-th of n sentences: the third of five gets 3 and /5.
            sentencesBean.mIndexStr0 = CommonHelper.newBuilderOf("").append(i + 1).toString();
            sentencesBean.mIndexStr1 = CommonHelper.newBuilderOf("/").append(strengthen_sentences.size()).toString();
            // The divider is dropped only for the last sentence.
            sentencesBean.mShowDivider = i + 1 != strengthen_sentences.size();
            // Book and track ids are filled only when book_info exists and the sentence's index
            // falls inside the flat track list; otherwise these fields keep whatever they held.
            if (book_info != null && trackList.size() > sentencesBean.index) {
                sentencesBean.mBookId = book_info.id;
                sentencesBean.mBookJsonUrl = book_info.json_url;
                sentencesBean.mPageId = trackList.get(sentencesBean.index).page_id;
                sentencesBean.mTrackId = trackList.get(sentencesBean.index).track_id;
                sentencesBean.mMp3Prefix = book_info.mp3_prefix;
            }
        }
        return strengthen_sentences;
    }

    /**
     * Converts total_times from seconds to whole minutes, rounding any remainder up: 125 gives 2 +
     * 1 = 3, 120 gives 2, and 0 gives 0.
     */
    public String getTotalTimesInMinutes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9510, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            int i = Integer.parseInt(total_times);
            return String.valueOf(i / 60 + (i % 60 == 0 ? 0 : 1));
        } catch (Exception e) {
            // A null or non-numeric total_times falls back to 1 minute.
            return "1";
        }
    }

    /**
     * The report counts as complete when either is_complete or all_complete is the string 1; null
     * values count as not complete.
     */
    public boolean isComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9508, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "1".equals(is_complete) || "1".equals(all_complete);
    }

    /**
     * True when either the task free-score flag or vip_free equals 1.
     */
    public boolean isGradeFree() {
        return task_free_score == 1 || vip_free == 1;
    }

    /**
     * One course row of the report; use_time and score are ints while the other fields stay
     * strings.
     */
    public static class ListBean implements IKeep {
        public String show_id;
        public String course_name;
        public String course_id;
        public String is_vip;

        public String course_index;
        public String course_finish_num;
        public int is_freebook;
        public String remark;
        public String img;
        public String illustration_id;
        public int score;
        public int use_time;
        public String task_status;

        public static ChangeQuickRedirect changeQuickRedirect;

        public String getFormatUseTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9511, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // use_time is in seconds: 125 gives 2 minutes and 5 seconds, and each part goes
            // through Utils.padTwoDigits before being joined with a colon.
            int minute = use_time / 60;
            int sec = use_time % 60;
            return Utils.padTwoDigits(minute) + ":" + Utils.padTwoDigits(sec);
        }

        public String getScore() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9512, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // A zero or negative score gives an empty string instead of a number.
            if (score <= 0) {
                return "";
            }
            return String.valueOf(score);
        }
    }

    /**
     * One page and its tracks; Serializable, like the outer report that holds it in task_tracks.
     */
    public static class PageBean implements IKeep, Serializable {
        public String page_id;
        public ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> track_infos;
    }

    /**
     * One entry of task_lists, with its page ids, an int completion flag and total_time in seconds
     * held as a string.
     */
    public static class TaskListsBean implements IKeep {
        public List<PageIdBean> page_id;
        public int is_complete;

        public String score;
        public String audio_url;
        public String catalogue_id;
        public String total_time;
        public String mPic;
        public String mLessonName;


        public static ChangeQuickRedirect changeQuickRedirect;

        public String getFormatUseTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9513, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // total_time is parsed separately for minutes and seconds, with 0 as the default, so a
            // missing or bad value formats as zero minutes and zero seconds.
            int minutes = Utils.parseIntOrDefault(total_time, 0) / 60;
            int sec = Utils.parseIntOrDefault(total_time, 0) % 60;
            return Utils.padTwoDigits(minutes) + ":" + Utils.padTwoDigits(sec);
        }

        public String[] getPageIds() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9514, new Class[0], String[].class);
            if (result.isSupported) {
                return (String[]) result.result;
            }
            // Copies the page_id of each PageIdBean in list order; page_id must not be null here
            // or size() throws.
            String[] pages = new String[page_id.size()];
            for (int i = 0; i < page_id.size(); i++) {
                pages[i] = page_id.get(i).page_id;
            }
            return pages;
        }

        public String getScore() {
            return score;
        }

        public boolean isComplete() {
            // Only the value 1 means complete.
            return is_complete == 1;
        }

        public static class PageIdBean implements IKeep {
            public String track_id;
            public String page_id;
        }
    }

    /**
     * Word or sentence knowledge point used by word_points and sentense_points; every field is
     * kept as a string.
     */
    public static class KnowledgePoints implements IKeep ,Serializable{
        public String id;
        public String update_time;
        public String learn_stage;
        public String level;
        public String example_sentence_cn;
        public String is_single_word;
        public String en;
        public String cn;
        public String soundmark;
        public String type;
        public String root_en;
        public String example_sentence_en;
        public String example_sentence_en_audio;
        public String create_time;
        public String audio;
        public String pic;
        public String status;

    }
}
