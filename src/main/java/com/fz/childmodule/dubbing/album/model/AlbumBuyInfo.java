/*
 * Purchase option for an album, holding its count, prices, title and validity in months, with a
 * formatter that turns the validity into display text.
 */
package com.fz.childmodule.dubbing.album.model;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class AlbumBuyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public String albumId;
    public float price;
    public float vipPrice;
    public String title;
    public int validity;

    /**
     * A negative validity returns a fixed long-term label; otherwise the number is followed by a
     * month suffix, so 3 becomes "3个月".
     */
    public String getValidity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1982, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (validity < 0) {
            return "长期有效";
        }
        return validity + "个月";
    }
}
