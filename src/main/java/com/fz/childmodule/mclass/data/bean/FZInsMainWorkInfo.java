/*
 * Describes one section of an institution home page: module names the section, and the list or
 * info field with the same name carries its content. The IInstituteWork methods read only the
 * first entry of work, through getDefaultWork. When that list is null or empty, every work getter
 * falls back to an empty string or zero. Start and end times are Unix seconds; isEnd, getTimeValue
 * and getExerciseStatus compare them with the clock by scaling to or from milliseconds.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.data.impl.IInstituteWork;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;

import java.util.List;

public class FZInsMainWorkInfo implements IKeep, IInstituteWork {

    /**
     * These are the values module is compared with; each string matches the name of one of the
     * content fields below.
     */
    public static final String MODULE_BANNER = "banner";
    public static final String MODULE_WORK = "work";
    public static final String MODULE_CHANNEL = "channel";
    public static final String MODULE_COURSE_AFTER = "course_after";
    public static final String MODULE_INFO = "info";

    public String module;
    public String title;
    public String icon;
    public List<Banner> banner;
    public List<Work> work;
    public List<Channel> channel;
    public List<FeatureItem> course_after;
    public Info info;
    public String scheme;

    @Override
    public boolean showNavigation() {
        return true;
    }

    @Override
    public boolean hasWork() {
        // True when work has at least one entry; every other work getter tests the same condition
        // before reading fields.
        return getDefaultWork() != null;
    }

    @Override
    public String getClassId() {
        return getDefaultWork() != null ? getDefaultWork().class_id : "";
    }

    @Override
    public String getClassName() {
        return getDefaultWork() != null ? getDefaultWork().class_name : "";
    }

    @Override
    public int getTaskType() {
        return getDefaultWork() != null ? getDefaultWork().getWorkType() : 0;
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
    public long getStartTime() {
        return getDefaultWork() != null ? getDefaultWork().start_time : 0;
    }

    @Override
    public String getTimeValue() {
        // Both times must be positive, otherwise the label is empty. Seconds are scaled by 1000
        // before formatting, so start 1700000000 becomes 1700000000000 ms. The ended branch only
        // appends a fixed suffix to the same range.
        if (getStartTime() > 0 && getEndTime() > 0) {
            if (isEnd()) {
                return FZUtils.formatDateWithPattern(getStartTime() * 1000, "yyyy.MM.dd HH:mm") + "-" + FZUtils.formatDateWithPattern(getEndTime() * 1000, "yyyy.MM.dd HH:mm") + "(已截止)";
            } else {
                return FZUtils.formatDateWithPattern(getStartTime() * 1000, "yyyy.MM.dd HH:mm") + "-" + FZUtils.formatDateWithPattern(getEndTime() * 1000, "yyyy.MM.dd HH:mm");
            }
        } else {
            return "";
        }
    }

    @Override
    public boolean isEnd() {
        // Compares the end in milliseconds with now; with no work the end time is 0, so this
        // returns true.
        return getEndTime() * 1000 < System.currentTimeMillis();
    }

    @Override
    public int getReviewStatus() {
        // Maps the string report_is_view to a code: "0" gives 3, "1" gives 2, "2" gives 1 and "3"
        // gives 4. No work, null or any other text gives 0.
        if (getDefaultWork() == null) {
            return 0;
        }
        if ("0".equals(getDefaultWork().report_is_view)) {
            return 3;//未读
        }
        if ("1".equals(getDefaultWork().report_is_view)) {
            return 2;//已读
        }
        if ("2".equals(getDefaultWork().report_is_view)) {
            return 1;//待推送
        }
        if ("3".equals(getDefaultWork().report_is_view)) {
            return 4;//不存在
        }
        return 0;
    }

    @Override
    public int getExerciseStatus() {
        // Status codes are 1 for no work or not yet due, 3 when is_complete is "1" or "2", and 2
        // once the end has passed. Completion is checked before the deadline, so a finished work
        // stays 3 after it closes.
        if (Utils.isListEmpty(work)) {
            return 1;
        }
        Work w = work.get(0);
        if ("1".equals(w.is_complete) || "2".equals(w.is_complete)) {
            return 3;
        }
        // The comparison is in seconds: with end_time 1000 and now at 999 s the result is 1; at
        // 1000 s or later it is 2.
        if (getEndTime() > System.currentTimeMillis() / 1000) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public String getExercisePrecent() {
        if (Utils.isListEmpty(work)) {
            return "";
        }
        Work w = work.get(0);
        // Builds a percent label by deleting "0." and then any remaining dot, e.g. "0.85" becomes
        // "85%". A null avg_right_rate throws inside the try and yields "".
        try {
            return w.avg_right_rate.replace("0.", "").replace(".", "") + "%";
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getCompletedNum() {
       return getDefaultWork() != null ? getDefaultWork().complete_number : 0;
    }

    @Override
    public int getMaxNum(boolean isLearning) {
        // isLearning picks cur_number, otherwise total_course_number; without work the result is
        // 0.
        if (getDefaultWork() != null) {
            return isLearning ? getDefaultWork().cur_number : getDefaultWork().total_course_number;
        } else {
            return 0;
        }
    }

    @Override
    public String getScheme() {
        return scheme;
    }

    /**
     * This is the shared source for all work getters: the first element of work, or null when the
     * list is null or empty.
     */
    public Work getDefaultWork() {
        if (Utils.isListEmpty(work)) {
            return null;
        }
        return work.get(0);
    }

    @Override
    public String getScore() {
        return getDefaultWork() != null ? getDefaultWork().score : "";
    }

    @Override
    public boolean isStudentCompleted(boolean isSchoolTestTask) {
        // Task type 4 counts as done only when the exercise status is 3. Other types count as done
        // only when this is not a school test and complete_number equals total_course_number.
        if(getTaskType() == 4){
            return getExerciseStatus() == 3;
        }
        return !isSchoolTestTask && getCompletedNum() == getDefaultWork().total_course_number;
    }

    public static class Banner implements IKeep {
        public String pic;
        public String url;
    }

    /**
     * One assigned work item. Times are Unix seconds; is_complete and report_is_view are strings
     * that the outer class compares against digit literals.
     */
    public static class Work implements IKeep {

        public String work_id;
        public String title;
        public String class_id;
        public String class_name;
        public int total_course_number;
        public String is_complete;
        public int complete_number;
        public int work_type;
        public int cur_number;
        public String score;
        public String avg_right_rate;
        public long end_time;
        public long start_time;
        public String report_is_view;

        public int getWorkType() {
            return work_type;
        }

        /**
         * Always false; the outer class's isEnd checks the clock instead of calling this.
         */
        public boolean isEnd() {
            return false;
        }
    }

    /**
     * Shortcut entry with an icon and a title; the constants list the module names defined for it.
     */
    public static class Channel implements IKeep {
        //preparation,rank,edu, punch, contest
        public static final String MODULE_PREPARATION = "preparation";
        public static final String MODULE_RNAK = "rank";
        public static final String MODULE_EDU = "edu";
        public static final String MODULE_PUNCH = "punch";
        public static final String MODULE_CONTEST = "contest";

        public String module;
        public String icon;
        public String title;
    }

    /**
     * Feature entry of the course_after list; the constants list the module names defined for it.
     */
    public static class FeatureItem implements IKeep {
        public static final String MODULE_EXERCISE = "exercise";
        public static final String MODULE_EAR = "ear";
        public static final String MODULE_WORD = "word";
        public static final String MODULE_PICTURE = "picture";
        public static final String MODULE_READ = "read";
        public static final String MODULE_OUT_READ = "out_read";
        public static final String MODULE_MATERIAL = "material";
        public static final String MODULE_DUBBING = "dubbing";
        public static final String MODULE_ALBUM_CATE = "album_cate";

        public String module;
        public String icon;
        public String title;
    }

    /**
     * The current institution plus the list of all institutions.
     */
    public static class Info implements IKeep {
        public InfoItem institution_info;
        public List<InfoItem> all_institutions;
    }

    public static class InfoItem implements IKeep {
        public String id;
        public String name;
        public String short_name;
        public String logo;
    }
}
