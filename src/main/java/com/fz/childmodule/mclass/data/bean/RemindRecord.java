/*
 * Holds the ids of reminded tasks and the day of year the record belongs to; taskIds starts empty
 * rather than null.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class RemindRecord implements Serializable, IKeep {
    public String taskIds = "";//提醒的作业id
    public int dayOfYear;//新的一天
}
