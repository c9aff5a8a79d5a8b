/*
 * Holds one ranking row whose duration is given in seconds.
 */
package com.fz.childmodule.mclass.data.bean;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InstituteRankItem implements IKeep {

    public String avatar;
    public String rank;
    public String uid;
    public String nickname;
    public int length;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A zero length gives an empty string; otherwise 3725 seconds splits into hour 1, minutes 2
     * and seconds 5, and the hour part is left out when it is zero, as for 125 seconds.
     */
    public String getLengthString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9515, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (length == 0) {
            return "";
        }
        int hour = length / 3600;
        int minutes = length % 3600 / 60;
        int sec = length % 60;
        String hourText = hour == 0 ? "" : CommonHelper.concatIntString(hour, "");
        return CommonHelper.concatStringIntStringIntString(hourText, minutes, "", sec, "");
    }
}
