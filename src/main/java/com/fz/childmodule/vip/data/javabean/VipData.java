/*
 * Holds the user's VIP and SVIP flags with their expiry times in epoch seconds. From them it
 * derives whether each membership has run out, and it gives each expiry as a yyyy/MM/dd string.
 * The two pairs of methods mirror each other, one pair for VIP and one for SVIP, and each lets a
 * Robust patch answer first.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("unused") public class VipData implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isVip;
    /**
     * Seconds since the epoch; every use multiplies this by 1000 to get milliseconds.
     */
    public long vipDueTime;
    public boolean isSVip;
    public long svipDueTime;

    /**
     * A non-member always counts as expired. A member expires once the due time in milliseconds is
     * before now, e.g. vipDueTime 1 becomes 1000 ms, which is long past, so the result is true.
     */
    public boolean isVipDue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25733, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.isVip) {
            return this.vipDueTime * 1000 < System.currentTimeMillis();
        } else {
            return true;
        }
    }

    /**
     * Same rule as isVipDue, applied to isSVip and svipDueTime.
     */
    public boolean isSVipDue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25734, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.isSVip) {
            return this.svipDueTime * 1000 < System.currentTimeMillis();
        } else {
            return true;
        }
    }

    /**
     * Formats whatever vipDueTime holds, even when isVip is false.
     */
    public String getVipDueTimeString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25735, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return FZUtils.formatDateWithPattern(this.vipDueTime * 1000, "yyyy/MM/dd");
        }
    }

    public String getSVipDueTimeString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25736, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return FZUtils.formatDateWithPattern(this.svipDueTime * 1000, "yyyy/MM/dd");
        }
    }
}
