/*
 * Maps a pay channel code to an AndroidPay that holds a type and a name taken from the class
 * constants. createAndroidPay knows only the codes "04" and "25" and returns null for any other
 * code, so callers must check the result.
 */
package com.fz.childmodule.commonpay.base;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AndroidPay implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ZXP = "";
    public static final String LSP = "";
    public static final String SXP = "";
    public static final String CZP = "";
    public static final String VVP = "";
    public static final String MZP = "";
    public static final String XMP = "";
    public static final String HWP = "";

    public String type;
    public String name;

    public static AndroidPay createAndroidPay(String payChannel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payChannel}, null, changeQuickRedirect, true, 1307, new Class[]{String.class}, AndroidPay.class);
        if (result.isSupported) {
            return (AndroidPay) result.result;
        }
        AndroidPay androidPay = new AndroidPay();
        // Switching on a null String throws NullPointerException, so payChannel must be non-null.
        switch (payChannel) {
            case "04":
                // Code "04" pairs the VVP type with the ZXP name. The CZP, MZP, XMP and HWP
                // constants are not used by this factory.
                androidPay.type = VVP;
                androidPay.name = ZXP;
                break;
            case "25":
                androidPay.type = SXP;
                androidPay.name = LSP;
                break;
            default:
                androidPay = null;
        }
        return androidPay;
    }
}
