/*
 * Holds a task assigned to a class group: start and finish times as longs, counts of courses set
 * and completed, the teacher's name and uid, status, remark and the course list.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.List;

public class ClazzTask implements Serializable {
    public long start_time;
    public long finish_time;
    public int num;// 本次任务共布置多少个课程
    public int course_finish_num; // 课程共完成多少个
    public int finish_num; //  任务完成的次数
    public int group_id;
    public String group_name; // 班级
    public String nickname; //  老师的昵称
    public int uid; // 老师的uid
    public int status; // 0 ，1
    public int task_id;
    public String remark; // 备注
    public List<ClazzCourse> course_member_list;

    public String img;

    private List<StudentTop> listtop;
}
