package refactor.business.school.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * Holds a homework detail record and derives display values from its raw fields: completion and
 * finish flags, VIP status and a formatted time used.
 */
public class FZTaskDetail implements FZBean {

    public final static int STATUS_NOT_COMPLETE = 0; //未完成

    public final static int STATUS_FINISH = 1; //完成

    public final static int STATUS_DELETED = 2; //已删除

    public final static int STATUS_INVALID = 3; //已失效

    public String task_id;
    public String course_id;
    public String remark;// 描述
    public String img;                            //封面
    public int course_finish_num;                 //班级作业完成进度
    public int num;                               //布置作业人数
    public long finish_time;
    public String uid;
    public String nickname;                       //加作业人的昵称
    public int status;                            //作业状态
    public long create_time;
    public int show_id;

    public int id;

    public long start_time;

    public int finish_num;                        //完成人数

    public int task_status;

    public int use_time;

    public int score;
    public int is_vip;
    public String course_name;

    public String group_id;

    public String group_name;
    public int if_check;

    public List<FZTask.TaskCourse> course_member_list; //课程列表
    public List<Object> task_lists;

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return course_name;
    }

    public String getCover() {
        return img;
    }

    public int getCompletedCount() {
        return course_finish_num;
    }

    /**
     * Completion depends only on show_id being non-zero, not on the status or finish counts.
     */
    public boolean isCompleted() {
        return show_id != 0;
    }

    public int getScore() {
        return score;
    }

    /**
     * Reads task_status, not status, so the two fields can disagree.
     */
    public boolean isFinish() {
        return task_status == STATUS_FINISH;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * A use_time under 60 is returned as its digits, so 45 gives "45". Otherwise minutes and
     * remaining seconds are joined with no separator, and seconds are dropped when zero. For
     * example, 125 gives "25" and 120 gives "2".
     */
    public String getCompleteTime() {
        String showTime = "";
        if (use_time < 60) {
            showTime += use_time + "";
        } else {
            int minute = use_time / 60;
            int second = use_time % 60;
            showTime += minute + "";
            if (second > 0) {
                showTime += second + "";
            }
        }
        return showTime;
    }

}
