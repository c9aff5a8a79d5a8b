/*
 * Summary of one class task: its ids, type, group, finish time and progress as finishCourse out of
 * totalCourse.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class ClassMainBean implements IKeep, Serializable {
    public static final int IS_GROUP = 1;
    public static final int UN_GROUP = 0;
    public int finishCourse;
    public String finish_time;
    public String group_id;
    public String group_name;
    /**
     * Sits beside the two constants IS_GROUP (1) and UN_GROUP (0).
     */
    public int is_group;
    public String task_id;
    public int task_type;
    public int totalCourse;
}
