/*
 * Describes one membership privilege entry; the three int flags are read through helpers that
 * treat only the value 1 as true, so 0 or any other number means false.
 */
package com.fz.childmodule.commonpay.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 会员特权
 */
public class PrivilegeEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int big_pic;
    public String icon;
    public String desc;
    public String small_icon;
    public int is_svip;
    public int is_year_svip;

    public boolean isBigPic() {
        return big_pic == 1;
    }

    public boolean isSvip() {
        return is_svip == 1;
    }

    public boolean isYearSvip() {
        return is_year_svip == 1;
    }
}
