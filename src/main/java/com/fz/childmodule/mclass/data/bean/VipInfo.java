/*
 * Holds a user's VIP and SVIP flags as 0/1 ints and their end times as strings, with boolean views
 * and setters over the flags. The three millisecond end-time getters read from the current user
 * held by ClassProviderManager rather than from this object's own fields; only getFormatVipEndTime
 * uses this.vip_endtime. Raw end times are multiplied by 1000, and a failed parse in those getters
 * gives 0.
 */
package com.fz.childmodule.mclass.data.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class VipInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int is_svip;
    public int is_vip;
    public String svip_endtime;
    public String vip_endtime;

    public boolean isGeneralVip() {
        return this.is_vip == 1;
    }

    public boolean isSVip() {
        return this.is_svip == 1;
    }

    public boolean isSvip() {
        return this.is_svip == 1;
    }

    public boolean isVip() {
        // Either flag counts, so a user with is_vip 0 and is_svip 1 is a VIP here.
        return this.is_vip == 1 || this.is_svip == 1;
    }

    public void setIsSvip(boolean isSvip) {
        this.is_svip = isSvip ? 1 : 0;
    }

    public void setIsVip(boolean isVip) {
        this.is_vip = isVip ? 1 : 0;
    }

    public String getFormatVipEndTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9561, new Class[0], String.class);
        // Formats the end time (seconds) as yyyy-MM-dd, or "" when it is empty
        return proxy.isSupported ? (String) proxy.result : (android.text.TextUtils.isEmpty(this.vip_endtime) ? "" : FZUtils.formatDateYmd(Long.parseLong(this.vip_endtime)));
    }

    public long getGeneralVipEndTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9559, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // An empty or null string returns 0 before parsing; a non-numeric value is caught below
        // and also gives 0.
        if (TextUtils.isEmpty(ClassProviderManager.getInstance().getUser().vip_endtime)) {
            return 0;
        }
        try {
            // For example "1700000000" becomes 1700000000000.
            return Long.parseLong(ClassProviderManager.getInstance().getUser().vip_endtime) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public long getSVipEndTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9560, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        try {
            // There is no empty check here: a null or empty svip_endtime makes parseLong throw
            // NumberFormatException, which the catch turns into 0.
            return Long.parseLong(ClassProviderManager.getInstance().getUser().svip_endtime) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public long getVipEndTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9558, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        try {
            if (TextUtils.isEmpty(ClassProviderManager.getInstance().getUser().vip_endtime)) {
                // With no VIP end time, the SVIP end time alone decides the result.
                return getSVipEndTime();
            }
            // Returns the later of the two, e.g. VIP "1000" and SVIP "2000" give 2000000; a
            // non-numeric vip_endtime lands in the catch and returns 0 even when an SVIP time
            // exists.
            return Math.max(Long.parseLong(ClassProviderManager.getInstance().getUser().vip_endtime) * 1000, getSVipEndTime());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
