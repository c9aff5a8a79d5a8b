package com.fz.childmodule.mine.msg_center.message.data;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * 学生端作业详情
 */
public class FZStudentTaskDetail implements IKeep, Serializable {

    public static final String TASK_TYPE_DUB = "1";  // 视频配音
    public static final String TASK_TYPE_C_READ = "2";  // 中文朗读

    /**
     * A flag carried as a string, "0" or "1", so compare it as a string and not as an int.
     */
    public String is_complete;   // 完成状态 0 未完成 1 完成
    public String comment;
    public String comment_duration;
    public String comment_type;   // 1 语音 2 文字
    public String group_id;
    public String task_type;   // 1 视频配音 2 中文朗读
    /**
     * An int flag, unlike is_complete, which is a string.
     */
    public int task_free_score;   // 是否是免费作业 0 正常作业 1 免费作业
    public String is_star;   // 是否点过赞
    public int vip_free;
    public String score_first;  //最好成绩
    public String remark;

}
