/*
 * Holds a title with a start and an end time for one of several tasks.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class MultiTaskTime implements IKeep {
    public String title;
    public long mStartTime;
    public long mEndTime;
}
