/*
 * Holds a plan with its description, course count and difficulty as text, plus its courses as
 * FZTaskCourseListBean items.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 描述：任务计划详情
 */
@Keep
public class FZTaskPlanDetail {

    public String id;
    public String title;
    public String desc;
    public String course_num;
    public String dif_level;
    public List<FZTaskCourseListBean> course_list;

}
