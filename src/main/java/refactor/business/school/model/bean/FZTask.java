package refactor.business.school.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.common.base.FZBean;

/**
 * Models one homework assignment with its course list and exposes boolean and count views over raw
 * server fields. Status, check and completion come from separate integer fields, and the course
 * list may be null. TaskCourse is an inner class, so each course is tied to an FZTask instance and
 * is created through newTaskCourse.
 */
public class FZTask implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    public final static int STATUS_NOT_COMPLETE = 0; //未完成

    public final static int STATUS_FINISH = 1; //完成

    public final static int STATUS_DELETED = 2; //已删除

    public final static int STATUS_INVALID = 3; //已失效


    public String task_id; //作业id
    public String remark; //描述
    public String img; //封面
    public int finish_num; //完成人数
    public int num; //布置作业人数
    public long finish_time; //结束时间
    public String uid; //加作业用户ID
    public String nickname; //加作业用户名称
    public int status; //作业状态
    public long create_time; //创建时间
    public long start_time; //开始时间
    public ArrayList<TaskCourse> course_member_list; //课程列表
    public String group_id;
    public String group_name;
    public int if_check;
    public int is_complete;
    public boolean isShowTime;

    public boolean isShowTime() {
        return isShowTime;
    }

    public String getCover() {
        return img;
    }
    public String getName() {
        return group_name;
    }
    /**
     * A null course list counts as zero courses instead of throwing.
     */
    public int getCourseCount() {
        return course_member_list == null ? 0 : course_member_list.size();
    }

    public long getEndTime() {
        return finish_time;
    }

    public long getTime() {
        return create_time;
    }

    /**
     * Only the value 1 counts as checked; any other integer, including 2, is unchecked.
     */
    public boolean isChecked() {
        return if_check == 1;
    }

    public boolean isCompleted() {
        return is_complete == 1;
    }

    /**
     * True only for STATUS_FINISH; deleted and invalid tasks also report not ended.
     */
    public boolean isEnd() {
        return status == STATUS_FINISH;
    }

    public int getCompletedCount() {
        return finish_num;
    }

    public int getMaxStudent() {
        return num;
    }

    public String getTaskId() {
        return task_id;
    }

    public String getGroupId() {
        return group_id;
    }


    /**
     * Non-static, so serializing a TaskCourse also writes the enclosing FZTask it references.
     */
    public class TaskCourse implements Serializable, FZBean{

        public String course_id;
        public String course_name;
        public String img;
        public int is_vip;
    }

    public TaskCourse newTaskCourse() {
        return new TaskCourse();
    }

}
