/*
 * Holds class progress counts and a list of StudentFindBean entries.
 */
package com.prilavex.child.peiyin.model.entity;

import java.util.List;

/**
 * 班级进度页面相关类
 */
public class WorkProgressResultBean {
    public int cur_num;
    public int finish_num;
    public int task_course_num;
    public List<StudentFindBean> list;

    /**
     * Prints task_course_num under the label task_courses_num, so the printed name differs from
     * the field name.
     */
    @Override
    public String toString() {
        return "WorkProgressResultBean{" +
                "cur_num=" + cur_num +
                ", finish_num=" + finish_num +
                ", task_courses_num=" + task_course_num +
                ", list=" + list +
                '}';
    }
}
