/*
 * Detail of an assigned task as the teacher sees it: task metadata, timing, class, sharing fields
 * and per-student progress lists of FZStudentInfo. Nested types describe click-read book
 * selections (catalogues, pages and track ids) and the book pages a task covers. Helper methods
 * turn raw string fields into display text by parsing numbers, and most fall back to fixed text
 * when parsing fails.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FZTeacherTaskDetail implements IKeep {
    public final static int STATUS_NOT_COMPLETE = 0;
    public final static int STATUS_FINISH = 1;
    public final static int STATUS_DELETED = 2;
    public final static int STATUS_INVALID = 3;//已过期

    public FZClickReadInfo read_data;

    public int task_status;

    public int task_type;
    public ArrayList<FZTask.TaskCourse> course_member_list;
    public String task_id;
    public long create_time;
    public String img;

    public ArrayList<PicBookHomeItem> illustrationLists;
    public String illustrationCount;

    public String remark;
    public int id;
    public int if_check;
    //布置什么测试
    public String score_difficulty;

    public String show_send_button;//1 显示投稿按钮

    public String is_comment;//0 隐藏评语
    public int num;
    public int finish_num;
    public int course_finish_num;
    public int avg_score;
    public String avg_right_rate;
    public int avg_time;
    public List<FZStudentInfo> task_lists;
    public List<FZStudentInfo> task_follow_lists;
    public List<FZStudentInfo> task_exercise_lists;
    public List<FZStudentInfo> task_read_lists;
    public List<FZStudentInfo> task_public_lists; //布置动态作业
    public ArrayList<OpenTaskPubItem> public_content;
    public ArrayList<OpenTaskPubItem> task_public_content;
    public String group_id;// class id
    public String group_name;
    public ArrayList<FZCustomDubWorkItem> task_follow; //配音作业评价
    public TaskExercise task_exercise; //作业评价
    public int push;//0 关闭按钮｜1 打开按钮
    public String nickname;
    public long start_time;//0不限制
    public long finish_time;//0不限制
    public TaskBookPage task_book_page_info;

    public String institution_id;
    public String uid;
    public String is_set_star;
    public String share_title;
    public String share_desc;
    public String share_url;
    public String share_path;
    public String share_pic;
    public String share_username;

    public String task_share_title;
    public String task_share_desc;
    public String task_share_img;
    public String task_share_url;

    /**
     * Per-student progress row; most numeric values arrive as strings and are parsed by the
     * getters below, which mostly return a fallback instead of throwing.
     */
    public static class FZStudentInfo implements IKeep {

        public int taskStatus;
        public int taskType;
        public String task_id;
        public String uid;
        public String status;
        public String nickname;
        public String avatar;
        public String score;
        public String avg_score;
        public String use_time;
        public String avg_right_rate;
        public String finish_num;
        public String is_star;
        public String comment;

        public String comment_type;
        public String is_update;
        public String task_course_num;
        public String task_total_num;
        public String is_complete;

        //需要家长置星
        public boolean showSetStar;

        /**
         * Picks the total to show by task kind: taskType 1 uses task_course_num, and any other
         * value uses task_total_num.
         */
        public String getTotalNum() {
            if (taskType == 1) {
                return task_course_num;
            } else {
                return task_total_num;
            }
        }

        /**
         * Turns a decimal rate string into a percent by deleting "0." and then any remaining dot,
         * e.g. "0.85" becomes "85%" and "1.00" becomes "100%"; a null avg_right_rate throws inside
         * the try and returns "100%".
         */
        public String getRightRate() {
            try {
                return avg_right_rate.replace("0.", "").replace(".", "") + "%";
            } catch (Exception e) {
                return "100%";
            }
        }

        /**
         * Returns 0 when use_time is missing or cannot be parsed as an int.
         */
        public int getUseTime() {
            return Utils.parseIntOrDefault(use_time, 0);
        }

        /**
         * Prefers the student's own score, then avg_score, and shows "-" when neither parses to a
         * positive int; e.g. score "0" with avg_score "78" returns "78".
         */
        public String getScore() {
            if (Utils.parseIntOrDefault(score, -1) > 0)
                return score + "";
            else if (Utils.parseIntOrDefault(avg_score, -1) > 0) {
                return avg_score + "";
            } else {
                return "-";
            }
        }

        /**
         * -1 marks a score that does not parse, distinct from a real 0.
         */
        public int getScoreInt() {
            return Utils.parseIntOrDefault(score, -1);
        }

        /**
         * Requires is_star to be non-null; only the exact string "1" counts as starred.
         */
        public boolean isStar() {
            return is_star.equals("1");
        }

        /**
         * Finished when finish_num reaches task_total_num, e.g. "5" of "5" is true and "3" of "5"
         * is false; a null or non-numeric value in either field gives false.
         */
        public boolean isFinish() {
            try {
                return Integer.parseInt(finish_num) >= Integer.parseInt(task_total_num);
            } catch (Exception ignored) {

            }
            return false;
        }
    }

    /**
     * Book pages a task covers, grouped per catalogue in PageInfos.
     */
    public static class TaskBookPage implements IKeep, Serializable {
        public String book_id;
        public ArrayList<PageInfos> page;

    }

    public static class PageInfos implements IKeep, Serializable {
        public String catalogue_id;
        public ArrayList<String> page_id;
        public Map<String, String> page_track;
    }


    /**
     * Selectable catalogue entry for click-read tasks; isCanSelect, isSelected and sentenceNumber
     * are selection state kept alongside the server fields.
     */
    public static class CatalogueInfos implements IKeep, Serializable {
        public String catalogue_id;
        public String title;
        public String pic;
        public ArrayList<PageInfo> page_id;

        public boolean isCanSelect;
        public boolean isSelected;
        public int sentenceNumber;   // 已选句数

        /**
         * Copies page ids out of the PageInfo list in the same order, giving an empty array for an
         * empty list; page_id must not be null.
         */
        public String[] getPageIds() {
            String[] pageIds = new String[page_id.size()];
            for (int i = 0; i < page_id.size(); i++) {
                pageIds[i] = page_id.get(i).page_id;
            }
            return pageIds;
        }
    }

    public static class PageInfo implements IKeep, Serializable {
        public String page_id;
        public String track_id;
    }


    /**
     * Click-read task payload: the book and the catalogues chosen from it.
     */
    public static class FZClickReadInfo implements IKeep, Serializable {
        public FZClickReadBookInfo book_info;
        public ArrayList<CatalogueInfos> task_lists;
    }

    /**
     * Same percent conversion as FZStudentInfo.getRightRate, except the exact string "0.00" shows
     * "--" instead of "00%"; a null rate still ends in the catch and returns "100%".
     */
    public String getAvgRightRate() {
        try {
            if ("0.00".equals(avg_right_rate)) {
                return "--";
            } else {
                return avg_right_rate.replace("0.", "").replace(".", "") + "%";
            }
        } catch (Exception e) {
            return "100%";
        }
    }
}
