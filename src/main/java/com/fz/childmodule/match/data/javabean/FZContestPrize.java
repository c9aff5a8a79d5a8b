/*
 * Parses prize details received from the server and exposes them through IContestPrize. Only the
 * count needs conversion; the other getters return their fields as given.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.childmodule.match.data.javaimpl.IContestPrize;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class FZContestPrize implements IContestPrize, IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String prize_count;
    public String prize_describe;
    public String prize_name;
    public String prize_url;

    @Override
    public int getPrizeCount() {
        // A patch installed through Robust's PatchProxy can take over this method, and its result
        // is returned when the patch supports it.
        PatchProxyResult __proxy_result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8359, new Class[0], Integer.TYPE);
        if (__proxy_result.isSupported) {
            return ((Integer) __proxy_result.result).intValue();
        }

        // prize_count arrives as text. "3" gives 3 and "-2" gives -2, while null, "" or "abc"
        // throw, are caught, and fall back to 1.
        try {
            return Integer.valueOf(prize_count);
        } catch (Exception e) {
            return 1;
        }
    }

    @Override
    public String getPrizeDescribe() {
        return prize_describe;
    }

    @Override
    public String getPrizeImageUrl() {
        return prize_url;
    }

    @Override
    public String getPrizeName() {
        return prize_name;
    }
}
