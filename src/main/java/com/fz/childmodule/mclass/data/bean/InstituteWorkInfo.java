/*
 * Holds one class assignment and adapts it to IInstituteWork, mapping its fields to the interface
 * getters and deriving status codes from them. Times arrive as Unix seconds: isEnd and
 * getTimeValue scale them to milliseconds, while getExerciseStatus compares them with the current
 * time in seconds. isStudentCompleted builds on getTaskType and getExerciseStatus, so the codes
 * returned there decide completion for type 4 tasks.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.data.impl.IInstituteWork;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InstituteWorkInfo implements IKeep, IInstituteWork {


    public String is_complete;
    /**
     * 任务名称
     */
    public String title;
    /**
     * 任务id
     */
    public String work_id;
    /**
     * 任务id跳转sheme
     */
    public String scheme;
    public String class_id;
    public String class_name;
    public String score;
    /**
     * 任务类型
     */
    public int work_type;
    public int total_course_number;
    public int complete_number;
    public int cur_number;
    /**
     * 开始时间（时间戳）
     */
    public long start_time;
    /**
     * 结束时间（时间戳）
     */
    public long end_time;
    public String avg_right_rate;

    /**
     * 是否查看过报告
     */
    public String report_is_view;

    public String uid;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getClassId() {
        return class_id;
    }

    @Override
    public String getClassName() {
        return class_name;
    }

    @Override
    public String getScore() {
        return score;
    }

    @Override
    public String getScheme() {
        return scheme;
    }

    @Override
    public int getTaskType() {
        return work_type;
    }

    @Override
    public int getCompletedNum() {
        return complete_number;
    }

    /**
     * Returns cur_number when the caller asks for the opened page count, otherwise
     * total_course_number.
     */
    @Override
    public int getMaxNum(boolean isGetOpenPageNum) {
        return isGetOpenPageNum ? cur_number : total_course_number;
    }

    /**
     * Scales start_time and end_time by 1000 to milliseconds, formats each with the pattern
     * yyyy.MM.dd HH:mm and joins them with a hyphen.
     */
    @Override
    public String getTimeValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9520, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String text;
        if (isEnd()) {
            text = FZUtils.formatDateWithPattern(start_time * 1000, "yyyy.MM.dd HH:mm") + "-"
                    + FZUtils.formatDateWithPattern(end_time * 1000, "yyyy.MM.dd HH:mm") + "";
        } else {
            text = FZUtils.formatDateWithPattern(start_time * 1000, "yyyy.MM.dd HH:mm") + "-"
                    + FZUtils.formatDateWithPattern(end_time * 1000, "yyyy.MM.dd HH:mm");
        }
        return text;
    }

    @Override
    public String getWorkName() {
        return title;
    }

    public String getWorkId() {
        return work_id;
    }

    /**
     * Maps report_is_view to a status code: 0 gives 3, 1 gives 2, 2 gives 1, 3 gives 4, and null
     * or any other value gives 0.
     */
    @Override
    public int getReviewStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9521, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return "0".equals(report_is_view) ? 3 : ("1".equals(report_is_view) ? 2 : ("2".equals(report_is_view) ? 1 : ("3".equals(report_is_view) ? 4 : 0)));
    }

    /**
     * An is_complete of 1 or 2 gives 3; otherwise the result is 1 while end_time is still ahead of
     * the current second and 2 once it has been reached or passed.
     */
    @Override
    public int getExerciseStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9522, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if ("1".equals(is_complete) || "2".equals(is_complete)) {
            return 3;
        } else {
            if (getEndTime() > System.currentTimeMillis() / 1000) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @Override
    public boolean showNavigation() {
        return false;
    }

    @Override
    public long getStartTime() {
        return start_time;
    }

    @Override
    public long getEndTime() {
        return end_time;
    }

    /**
     * Turns a decimal rate string into a percent label by removing 0. and then any remaining dot,
     * so 0.85 gives 85%; a null avg_right_rate throws inside the try, and the method then returns
     * an empty string.
     */
    @Override
    public String getExercisePrecent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9523, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String string = "";
        try {
            string = avg_right_rate.replace("0.", "").replace(".", "") + "%";
        } catch (Exception e) {

        }
        return string;
    }

    @Override
    public boolean isEnd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9519, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // end_time is in seconds, so it is scaled to milliseconds before the comparison with
        // System.currentTimeMillis.
        return (end_time * 1000) < System.currentTimeMillis();
    }

    /**
     * For task type 4, completion follows getExerciseStatus returning 3; for other types it holds
     * only when isCompleted is false and the completed count equals the total, for example 5 of 5.
     */
    @Override
    public boolean isStudentCompleted(boolean isCompleted) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (isCompleted ? 1 : 0)}, this, changeQuickRedirect, false, 9524, new Class[]{boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getTaskType() == 4) {
            return getExerciseStatus() == 3;
        }
        return !isCompleted && (total_course_number == complete_number);
    }

    @Override
    public boolean hasWork() {
        return true;
    }
}
