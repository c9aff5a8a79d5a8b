/*
 * Wraps an int push flag as a boolean.
 */
package com.fz.childmodule.mine.im.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.lib_grade.IKeep;

@Keep
public class IsCanSendMsg implements IKeep {
    public int push_enabled;

    public boolean getPushEnabled() {
        // Only exactly 1 counts as enabled; 0, 2 or -1 read as false.
        return push_enabled == 1;
    }
}
