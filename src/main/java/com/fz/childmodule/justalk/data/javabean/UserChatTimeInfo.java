/*
 * Holds the user's available call minutes, kept as text.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class UserChatTimeInfo implements IKeep {

    /**
     * 可用时长
     */
    public String total_minutes;
}
