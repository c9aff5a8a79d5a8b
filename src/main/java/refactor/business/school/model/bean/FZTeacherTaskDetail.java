package refactor.business.school.model.bean;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * Holds a teacher's view of one homework task: header fields, the course list and one
 * FZStudentInfo per student in task_lists. Negative scores mark missing values, and the two score
 * getters turn these into placeholders instead of numbers.
 */
public class FZTeacherTaskDetail implements FZBean {

    public final static int STATUS_NOT_COMPLETE = 0; //未完成

    public final static int STATUS_FINISH = 1; //完成

    public final static int STATUS_DELETED = 2; //已删除

    public final static int STATUS_INVALID = 3; //已失效

    public String task_id;                        //作业ID
    public String remark;                         //描述
    public String img;                            //班级封面
    public int finish_num;                        //完成总人数
    public int course_finish_num;                 //班级作业完成进度
    public int avg_score;                         //班级作业平均分
    public String uid;                                 //用户ID
    public String nickname;                       //加作业人的昵称
    public long create_time;
    public int id;

    public long start_time;
    public long finish_time; // 结束时间

    public int num;                               //布置作业人数

    public String group_name;

    public String group_id;

    public int if_check;

    public int push;

    public List<FZStudentInfo> task_lists;

    public ArrayList<FZTask.TaskCourse> course_member_list; //课程列表

    public int task_status;

    /**
     * A negative average returns an empty string, so -1 gives "" while 85 gives "85".
     */
    public String getClassAvgScore() {
        if (avg_score < 0) {
            return "";
        }
        return avg_score + "";
    }

    /**
     * Static, so a student row can be created without an FZTeacherTaskDetail instance.
     */
    public static class FZStudentInfo implements FZBean{
        public String uid;                            //用户ID
        public String nickname;                       //用户名称
        public int score;                             //平均分（小于0时显示为-）
        public int task_course_num;                   //作业布置条数
        public int use_time;                        //用时
        public int finish_num;                        //作业完成的条数
        public int is_complete;

        /**
         * Negative scores show as "-"; 0 and above print as the number, so 0 shows "0".
         */
        public String getScore() {
            return score < 0 ? "-" : score + "";
        }
    }
}
