/*
 * Describes one membership privilege with normal and gray icons, texts and a link. isBelongSvip is
 * true only when is_svip is exactly 1, and any other value counts as plain VIP.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * describe：会员特权数据
 */

public class FZVipPrivilege implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public String gray_icon;
    public String desc;
    public String type;
    public String sub_title;
    public String url;
    public int is_svip; //0 普通VIP 1 SVIP
    public boolean isGray;

    public boolean isBelongSvip() {
        return is_svip == 1;
    }
}
