/*
 * Holds a plan as listed; unlike FZTaskPlanDetail, course_list here is a single String, not a
 * list.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 描述：任务计划详情对象
 */

public class FZTaskPlanListDetail implements IKeep{

    public String id;
    public String title;
    public String desc;
    public String dif_level;
    public String cate_id;
    public String choose_num;
    public String course_list;
}
