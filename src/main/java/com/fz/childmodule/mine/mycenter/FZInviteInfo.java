/*
 * Carries invite data: a url, a message and an if_remind flag that isRemind() treats as true only
 * when it equals 1.
 */
package com.fz.childmodule.mine.mycenter;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

/**
 * Description：邀请相关
 */
@Keep
public class FZInviteInfo implements IKeep {
    public String url;
    public String message;
    public int if_remind;

    public boolean isRemind() {
        return if_remind == 1;
    }
}
