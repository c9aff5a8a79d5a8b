/*
 * Price information for buying an album; getValidity turns the month count into display text.
 */
package com.fz.childmodule.studypark.data.javabean;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZBuyAlbumInfo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String albumId;
    public float price;
    public float vipPrice;
    public int validity;//有效期个数，单位：月
    //购买线路数
    public int count;
    public String title;

    public String getValidity(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24593, new Class[0], String.class);
        if (proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // A negative count gives the permanent-validity text. Zero and positive counts go to
        // CommonHelper.appendIntString with the month suffix, so 3 is expected to read as 3
        // months.
        return validity < 0 ? "永久有效" : CommonHelper.appendIntString(new StringBuilder(), this.validity, "个月");
    }
}
