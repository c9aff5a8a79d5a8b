/*
 * Teacher-side homework detail record holding counts, average score and time, start and finish
 * times, status, and share title, description, picture, path and user name, plus four int status
 * constants.
 */
package com.fz.childmodule.mine.msg_center.message.data;

import com.fz.lib.childbase.data.IKeep;

/**
 * 老师端作业详情
 */
public class FZTeacherTaskDetail implements IKeep {
    /**
     * The status constants are plain ints, so they compare directly with int fields such as
     * task_status; nothing in this class checks that a field stays in their range.
     */
    public static final int STATUS_NOT_COMPLETE = 0;// 未完成
    public static final int STATUS_FINISH = 1;// 完成
    public static final int STATUS_DELETED = 2;// 已删除
    public static final int STATUS_INVALID = 3;// 状态无效

    public String nickname;
    public String img;// 学生头像
    public String uid;
    public int if_check;
    public long create_time;
    public String is_set_star;// 是否设置了明日之星
    public int push; // 是否置顶了 1 是
    public int finish_num;
    public int course_finish_num;
    public int num;
    public String group_name;
    public String group_id;
    public int avg_score;          //平均分
    public int avg_time;          //平均时长
    public int task_type;
    public int task_status;
    public long start_time; // 开始时间
    public long finish_time; // 结束时间
    public String remark; // 作业描述
    public int id;
    /**
     * Kept apart from the int id field: task_id is a String.
     */
    public String task_id; //学生端List 中的task_id
    public String share_title;
    public String share_desc;
    public String share_pic;
    public String share_path;
    public String share_username;
}
