/*
 * Purchase details for an album: its id, title, count, price, vipPrice and validity in months.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZBuyAlbumInfo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float vipPrice;
    /**
     * A negative validity gives "长期有效". Otherwise the month count is shown as is, so 12 gives
     * "12个月" and 0 gives "0个月".
     */
    public String getValidity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9432,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (validity < 0) {
            return "长期有效";
        }
        return validity + "个月";
    }
    public String albumId;
    public int validity;
    /**
     * 单位是元
     */
    public float price;
    public String title;
    public int count;
}
