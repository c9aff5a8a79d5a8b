/*
 * Event with one isComplete flag; the no-argument constructor leaves it false, the Java default.
 */
package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

public class FZEventUpdateTaskInfo implements IKeep{
    public boolean isComplete;

    public FZEventUpdateTaskInfo() {
    }

    public FZEventUpdateTaskInfo(boolean isComplete) {
        this.isComplete = isComplete;
    }
}
