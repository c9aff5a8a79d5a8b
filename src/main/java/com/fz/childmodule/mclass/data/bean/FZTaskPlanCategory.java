/*
 * Holds one plan category as an id and a title.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 描述：任务计划分类
 */

public class FZTaskPlanCategory implements IKeep {

    public String id;
    public String title;
}
