/*
 * Decides whether the device is treated as a tablet. The first answer is cached in preferences, so
 * later calls read the stored value instead of checking the screen configuration again.
 */
package com.fz.childdubbing.utils;

import android.content.Context;

import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 是否平板工具类
 */
public class FZLandUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean getIsPad(Context context){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,346,new Class[]{Context.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return (Boolean) proxyResult.result;
        }
        // Only the stored value "2" counts as a tablet; "1" or any other value does not.
        return "2".equals(getPadStatus(context));
    }

    /**
     * 记录平板模式
     */
    public static String getPadStatus(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 347, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (FZUtils.isEmptyString(PreferenceHelper.getInstance(context).getIsPadStatus())) {
            PreferenceHelper.getInstance(context).setPadStatus(isPad(context) ? "2" : "1");
            return !isPad(context) ? "1" : "2";
        } else {
            // A stored value is returned unchanged, so the answer stays fixed even if the screen
            // configuration later changes.
            return PreferenceHelper.getInstance(context).getIsPadStatus();
        }
    }

    public static boolean isPad(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 348, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean pad;
        // 15 masks the screen-size bits of screenLayout; sizes 3 (large) and 4 (xlarge) count as a
        // tablet, while small and normal do not.
        if ((context.getResources().getConfiguration().screenLayout & 15) >= 3) {
            pad = true;
        } else {
            pad = false;
        }
        return pad;
    }
}
