/*
 * Carries the VIP and SVIP membership flags, and isVip and isSVip treat each as true only when its
 * field equals exactly 1.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * describe：用户相关
 */

public class FZUserData implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 1 是VIP会员
     */
    public int is_vip;

    /**
     * 1 是SVIP会员
     */
    public int is_svip;

    public boolean isSVip(){
        return is_svip == 1;
    }

    public boolean isVip(){
        return is_vip == 1;
    }

}
