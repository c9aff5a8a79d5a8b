/*
 * Base profile data carrying the VIP and SVIP flags, each stored as an int; isVip and isSVip treat
 * only the value 1 as true.
 */
package com.fz.childmodule.mine.personhome.person_home;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FZUserData implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int is_vip; //是否vip
    public int is_svip;//是否是svip

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }
}
