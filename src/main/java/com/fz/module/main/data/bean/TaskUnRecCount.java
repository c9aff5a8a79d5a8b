/*
 * Wraps one integer count, num, which stays 0 after the empty constructor.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class TaskUnRecCount implements IKeep {
    public int num;
    public TaskUnRecCount(){}
}
