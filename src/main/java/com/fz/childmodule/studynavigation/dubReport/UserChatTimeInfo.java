/*
 * Holds the total_minutes value from funchat/userPkInfo, kept as text.
 */
package com.fz.childmodule.studynavigation.dubReport;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class UserChatTimeInfo implements IKeep {
    public String total_minutes;
}
