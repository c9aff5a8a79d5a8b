/*
 * Record of a teacher's task: group and share details, average score and time, completion counts,
 * and start, create and finish times as long values. The four STATUS_ constants define the int
 * values task_status can hold.
 */
package com.fz.childmodule.mine.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZTeacherTaskDetail implements IKeep {

    public static final int STATUS_NOT_COMPLETE=0;//未完成
    public static final int STATUS_FINISH=1;//完成
    public static final int STATUS_DELETED=2;//删除
    public static final int STATUS_INVALID=3;//无效（任务已结束）

    public String task_id;
    public String nickname;
    public String group_name;
    public String img;
    public String share_title;
    public String share_desc;
    public String share_pic;
    public String group_id;
    public String uid;
    public String institution_id;
    public int avg_score;
    public int avg_time;
    /**
     * Compare this with the STATUS_ constants above, which also define 2 and 3 besides the two
     * values noted here.
     */
    public int task_status; //1已完成 0未完成
    public String share_path;
    public int course_finish_num;
    public String share_username;
    public int task_type;
    public String is_set_star;
    public int num;
    public int finish_num;
    public int if_check;
    public long start_time;
    public String remark;
    public int id;
    public long create_time;
    public long finish_time;
    public int push;

}
