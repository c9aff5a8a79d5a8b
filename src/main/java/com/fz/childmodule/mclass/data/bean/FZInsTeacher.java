/*
 * Holds one block of a home feed, with its kind named in module and only the matching field
 * filled, and answers IInstituteWork for the work block. Almost every work getter reads only the
 * first Work through getDefaultWork, falling back to an empty string, 0 or a default icon when
 * there is none. Times arrive in seconds and are scaled to milliseconds before comparing or
 * formatting. Start time, scheme and exercise and review status are fixed values, because the
 * block carries none of them.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.IInstituteWork;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;

import java.util.List;

public class FZInsTeacher implements IInstituteWork, IKeep {

    /**
     * These are the values compared against module. Four of them match the names of the fields
     * banner, info, work and course_after below.
     */
    public static final String MODULE_BANNER = "banner";
    public static final String MODULE_INFO = "info";
    public static final String MODULE_WORK = "work";
    public static final String MODULE_CHANNEL = "channel";
    public static final String MODULE_COURSE_AFTER = "course_after";
    public String module;
    public String title;
    public String icon;
    public List<Banner> banner;
    public List<Work> work;
    public List<FeatureItem> course_after;
    public Info info;

    public static class Banner implements IKeep {
        public String pic;
        public String url;
    }

    public static class Work implements IKeep {
        public String work_id;
        public String title;
        public int work_type;
        public String score;
        public int cur_number;
        public int complete_number;
        /**
         * Seconds, not milliseconds: isEnd and getTimeValue multiply it by 1000 first.
         */
        public long end_time;
        public int total_course_number; // 作业包含的课的总数
        public String class_id; // 班级id
        public String class_name; // 班级名称

        /**
         * Values of work_type. Any other value gets the custom icon but counts as neither dub nor
         * click-read work.
         */
        public static final int TYPE_DUB = 2;
        public static final int TYPE_CUSTOM = 1;
        public static final int TYPE_CLICK_READ = 3;

        public boolean isDubWork() {
            return work_type == TYPE_DUB;
        }

        public boolean isClickReadWork() {
            return work_type == TYPE_CLICK_READ;
        }

        public int getWorkTypeIcon() {
            if (work_type == TYPE_DUB) {
                return R.drawable.child_class_icon_dubbingtask02;
            } else if (work_type == TYPE_CLICK_READ) {
                return R.drawable.jigou_icon_touchtask02;
            } else {
                return R.drawable.child_class_icon_customtask02;
            }
        }

        public int getWorkType() {
            return work_type;
        }

        public boolean isEnd() {
            return false;
        }
    }

    public static class FeatureItem implements IKeep {
        public static final String MODULE_WORD = "word";
        public static final String MODULE_READ = "read";
        public static final String MODULE_EAR = "ear";
        public static final String MODULE_PICTURE = "picture";
        public static final String MODULE_EXERCISE = "exercise";
        public static final String MODULE_DUBBING = "dubbing";
        public static final String MODULE_OUT_READ = "out_read";
        public static final String MODULE_MATERIAL = "material";
        public String title;
        public String module;
        public String icon;
    }

    public static class InfoItem implements IKeep {
        public String id;
        public String logo;
        public String name;
        public String short_name;
    }

    /**
     * Carries the current institution alongside the list of all institutions.
     */
    public static class Info implements IKeep {
        public InfoItem institution_info;
        public List<InfoItem> all_institutions;
    }

    @Override
    public boolean showNavigation() {
        return true;
    }

    @Override
    public boolean hasWork() {
        // True only when work has at least one entry.
        return getDefaultWork() != null;
    }

    public boolean isDubWork() {
        return getDefaultWork() != null && getDefaultWork().isDubWork();
    }

    public boolean isClickReadWork() {
        return getDefaultWork() != null && getDefaultWork().isClickReadWork();
    }

    @Override
    public String getClassId() {
        return getDefaultWork() != null ? getDefaultWork().class_id : "";
    }

    @Override
    public String getClassName() {
        return getDefaultWork() != null ? getDefaultWork().class_name : "";
    }

    public int getWorkTypeIcon() {
        // With no work this falls back to the dub icon, unlike Work.getWorkTypeIcon, whose
        // fallback is the custom icon.
        return getDefaultWork() != null ? getDefaultWork().getWorkTypeIcon() : R.drawable.child_class_icon_dubbingtask02;
    }

    public int getWorkType() {
        return getDefaultWork().getWorkType();
    }

    @Override
    public String getWorkId() {
        return getDefaultWork() != null ? getDefaultWork().work_id : "";
    }

    @Override
    public String getWorkName() {
        return getDefaultWork() != null ? getDefaultWork().title : "";
    }

    @Override
    public long getEndTime() {
        return getDefaultWork() != null ? getDefaultWork().end_time : 0;
    }

    @Override
    public boolean isEnd() {
        // The end time is in seconds and is scaled before comparing with the clock. With no work
        // it is 0, so the work reports as ended.
        return getEndTime() * 1000L < System.currentTimeMillis();
    }

    @Override
    public int getCompletedNum() {
        return getDefaultWork() != null ? getDefaultWork().complete_number : 0;
    }

    @Override
    public int getMaxNum(boolean isCompleted) {
        if (getDefaultWork() != null) {
            // The completed case counts against cur_number and the other case against
            // total_course_number; with cur 4 and total 10, this returns 4 or 10.
            return isCompleted ? getDefaultWork().cur_number : getDefaultWork().total_course_number;
        }
        return 0;
    }

    @Override
    public String getScore() {
        return getDefaultWork() != null ? getDefaultWork().score : "";
    }

    @Override
    public int getTaskType() {
        return getDefaultWork() != null ? getDefaultWork().getWorkType() : 0;
    }

    /**
     * Formats end_time times 1000 as yyyy.MM.dd HH:mm. It returns an empty string when there is no
     * work or end_time is not positive.
     */
    @Override
    public String getTimeValue() {
        // This module carries only the end time.
        return getDefaultWork() != null && getEndTime() > 0
                ? FZUtils.formatDateWithPattern(getEndTime() * 1000L, "yyyy.MM.dd HH:mm") : "";
    }

    @Override
    public long getStartTime() {
        // This module carries no start time.
        return 0;
    }

    @Override
    public boolean isStudentCompleted(boolean isStudent) {
        // Example: complete_number 4, cur_number 4 and total_course_number 10 give true when
        // isStudent is true and false otherwise.
        return getDefaultWork() != null && getCompletedNum() == getMaxNum(isStudent);
    }

    @Override
    public String getScheme() {
        // This module carries no link.
        return "";
    }

    @Override
    public int getExerciseStatus() {
        return STATUS_NONE;
    }

    @Override
    public String getExercisePrecent() {
        return "";
    }

    @Override
    public int getReviewStatus() {
        return STATUS_NONE;
    }

    public Work getDefaultWork() {
        // Returns the first work entry, or null when Utils.isEmpty reports the list empty.
        return Utils.isEmpty(work) ? null : work.get(0);
    }
}
