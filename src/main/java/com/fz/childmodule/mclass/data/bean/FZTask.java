/*
 * Holds a task's group, course list, timing, status and completion counters. Getters turn raw
 * fields into a course count, a task type number and name, a display time and status checks
 * against the STATUS constants. TaskCourse is an inner, non-static class, so each instance is tied
 * to an enclosing FZTask, and newTaskCourse creates one bound to this task.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class FZTask implements IKeep, Serializable {

    /**
     * Stream version for Java serialization; changing it makes FZTask objects serialized under the
     * old value unreadable.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Only STATUS_NOT_COMPLETE and STATUS_FINISH are tested, by isUnComplete and isEnd; a status
     * of 2 or 3 makes both return false.
     */
    public static final int STATUS_NOT_COMPLETE = 0;
    public static final int STATUS_FINISH = 1;
    public static final int STATUS_DELETED = 2; //删除、下架
    public static final int STATUS_INVALID = 3; //非法

    public String task_id;
    public String group_id;
    public String uid;
    public String course_finish_num;
    public String nickname;
    public String code;
    public String total_course_number;
    public String task_type;
    public int if_check;
    public int status; //当前任务状态 0 未结束 1.已结束
    public String remark; //教练信息
    public String img; //任务封面
    public int num; //最多多少人
    /**
     * Number of students as the server sends it (text); fills num where num is 0.
     */
    public String stu_num;
    public String complete_number; //完成作业人数
    public String group_name;
    public ArrayList<TaskCourse> course_member_list;
    public int finish_num;
    public String[] member_avatar_list;
    public long create_time; //创建时间
    public long finish_time; //結束时间
    public long start_time; //开始时间
    public boolean isShowTime;

    public int is_complete; //作为判断是否完成的标准(是否完成所发的作业 完成显示'已完成'状态 未完成没有作业可做)
    public boolean isFirstItem;
    public boolean isFinalItem;

    public ArrayList<PicBookHomeItem> illustrationLists;
    public String illustrationCount;
    public String update_shows;//更新SHOWS
    public String mTagText;

    public FZTask() {
    }

    public FZTask(String mTagText) {
        this.mTagText = mTagText;
    }

    public int getCompletedCount() {
        return finish_num;
    }

    public int getCourseCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9485, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // A null course list counts as zero courses, so callers need not check it.
        return course_member_list == null ? 0 : course_member_list.size();
    }

    public String getGroupId() {
        return group_id;
    }

    public int getMaxStudent() {
        return num;
    }

    public long getEndTime() {
        return finish_time;
    }

    public String getName() {
        return group_name;
    }

    public int getTaskType() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9486, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Maps the text codes "1", "3", "4", "5" and "6" to the same ints; "2", any other text and
        // null all give 0.
        if ("1".equals(task_type)) {
            return 1;
        }
        if ("3".equals(task_type)) {
            return 3;
        }
        if ("4".equals(task_type)) {
            return 4;
        }
        if ("5".equals(task_type)) {
            return 5;
        }
        if ("6".equals(task_type)) {
            return 6;
        }
        return 0;
    }

    public String getTaskTypeName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9487, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Only types "1" and "5" have a Chinese label, meaning dubbing and picture book; every
        // other value, null included, gets the label meaning unknown.
        if ("1".equals(task_type)) {
            return "配音";
        }
        if ("5".equals(task_type)) {
            return "绘本";
        }
        return "未知";
    }

    public long getTime() {
        // A create_time of 0 is treated as unset and falls back to start_time.
        return create_time == 0 ? start_time : create_time;
    }

    public boolean isCompleted() {
        // is_complete and if_check count as true only when exactly 1.
        return 1 == is_complete;
    }

    public boolean isChecked() {
        return 1 == this.if_check;
    }

    public String getTaskId() {
        return task_id;
    }

    public boolean isUnComplete() {
        return STATUS_NOT_COMPLETE == this.status;
    }

    public boolean isEnd() {
        return STATUS_FINISH == this.status;
    }

    public boolean isShowTime() {
        return isShowTime;
    }
//MTWeaver_activate_start
public TaskCourse newTaskCourse() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9488, new Class[0], TaskCourse.class);
        if (patchProxyResult.isSupported) {
            return (TaskCourse) patchProxyResult.result;
        }
        // An inner class can be created only through an FZTask instance, so this returns a
        // TaskCourse bound to this task.
        return new TaskCourse();
    }
//MTWeaver_activate_end

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Being inner and Serializable, each serialized TaskCourse also writes out its enclosing
     * FZTask.
     */
    @Keep
    public class TaskCourse implements IKeep, Serializable {
        public String course_id;
        public String course_name;
        public String img;
        public int is_vip;
    }
}
