/*
 * Serializable record of a student's task result. task_type takes the codes TASK_TYPE_DUB ("1")
 * and TASK_TYPE_C_READ ("2"), and flags such as is_complete and is_star are kept as strings rather
 * than numbers.
 */
package com.fz.childmodule.mine.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZStudentTaskDetail implements IKeep, Serializable {
    public static final String TASK_TYPE_DUB = "1";//配音
    public static final String TASK_TYPE_C_READ = "2";//少儿的口语跟读


    public String institution_id;
    public String group_id;
    public String task_type;//1:配音 2:口语跟读
    public String remark;
    public String is_complete;
    public int task_free_score;
    public int vip_free;
    public String is_star;//是否是明星作业
    public String comment_type;
    public String comment;
    public String comment_duration;
    public String score_first;
}
