/*
 * Carries one group task's details, serializable: ids, counts, owner info, a list of ClazzCourse
 * members and three long times. toString joins the fields into one string, puts string fields in
 * single quotes and prints the course list through the list's own toString.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课组任务列表
 */
public class WorkDetailResultBean implements Serializable {

    public String id;
    public long task_id;
    public int num;
    public int status;
    public long group_id;
    public String group_name;
    public int uid;
    public String nickname;
    public String img;
    public int finish_num;
    public String remark;
    public List<ClazzCourse> course_member_list;
    public long create_time;
    public long start_time;
    public long finish_time;

    public int course_finish_num; //课组任务视图中，今日完成几门课的统计数据

    /**
     * Prints every field except course_finish_num, so that count never appears in this output. A
     * null string field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "WorkDetailResultBean{" +
                "id='" + id + '\'' +
                ", task_id=" + task_id +
                ", num=" + num +
                ", status=" + status +
                ", group_id=" + group_id +
                ", group_name='" + group_name + '\'' +
                ", uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", img='" + img + '\'' +
                ", finish_num=" + finish_num +
                ", remark='" + remark + '\'' +
                ", course_member_list=" + course_member_list +
                ", create_time=" + create_time +
                ", start_time=" + start_time +
                ", finish_time=" + finish_time +
                '}';
    }
}
