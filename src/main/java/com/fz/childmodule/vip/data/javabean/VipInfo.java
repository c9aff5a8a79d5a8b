/*
 * Holds a user's VIP and SVIP flags and end-time strings, and turns an end-time timestamp of any
 * digit count into a yyyy-MM-dd string. The flags are ints where only 1 means true, and the
 * setters write 1 or 0. The long end-time getters ignore this object's fields and read the current
 * user from VipProviderManager. Each method first offers the call to the Robust PatchProxy and
 * returns the patch result when the proxy reports the call as supported.
 */
package com.fz.childmodule.vip.data.javabean;

import app.util.CommonHelper;

import com.fz.childmodule.vip.VipProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;

/**
 * Function: vip用户信息.
 * <p>
 */

public class VipInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int is_vip;

    public String vip_endtime;

    public int is_svip;

    public String svip_endtime;

    /**
     * Null or empty input gives an empty string. Other input is parsed as a long, scaled to
     * 13-digit milliseconds by toMillSec and formatted with the yyyy-MM-dd pattern. Text that is
     * not a whole number makes Long.parseLong throw, and nothing here catches it.
     */
    private String formatVipExpireTime(String rawTimesString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rawTimesString}, this, changeQuickRedirect, false, 25748, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return (rawTimesString != null && !rawTimesString.isEmpty()) ? CommonHelper.format("yyyy-MM-dd", new Date(toMillSec(Long.parseLong(rawTimesString)))) : "";
    }

    // 将秒级或其他位数的时间戳统一换算成13位毫秒时间戳
    private long toMillSec(long timesSec) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timesSec)}, this, changeQuickRedirect, false, 25749, new Class[]{Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Scales by a power of ten to reach 13 digits. A 10-digit seconds value such as 1700000000
        // gives i = 3 and becomes 1700000000000. A 16-digit value gives i = -3 and is divided by
        // 1000. A 13-digit value gives i = 0 and passes through unchanged, divided by 1.
        int i = 13 - String.valueOf(timesSec).length();
        return i > 0 ? (long) (timesSec * Math.pow(10.0d, i)) : (long) (timesSec / Math.pow(10.0d, -i));
    }

    public String getFormatVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25747, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike the long getters below, this formats this object's own vip_endtime field, not the
        // provider user's value.
        return formatVipExpireTime(vip_endtime);
    }

    public long getGeneralVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25745, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return VipProviderManager.getInstance().getUser().getVipEndTime();
    }

    public long getSVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25746, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return VipProviderManager.getInstance().getUser().getSVipEndTime();
    }

    public long getVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25744, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        try {
            // Returns the later of the user's VIP and SVIP end times. Any exception while reading
            // them is printed and gives 0.
            return Math.max(VipProviderManager.getInstance().getUser().getVipEndTime(),
                    VipProviderManager.getInstance().getUser().getSVipEndTime());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isSvip() {
        return is_svip == 1;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isVip() {
        // True when either flag is 1, so an SVIP-only user also counts as VIP.
        return is_vip == 1 || is_svip == 1;
    }

    public void setIsSvip(boolean isSvip) {
        this.is_svip = isSvip ? 1 : 0;
    }

    public void setIsVip(boolean isVip) {
        this.is_vip = isVip ? 1 : 0;
    }
}
