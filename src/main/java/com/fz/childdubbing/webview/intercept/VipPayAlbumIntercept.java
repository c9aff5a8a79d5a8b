/*
 * Opens VipModuleMoreActivity for kiddubbing links with the vip_pay_album host. After the Robust
 * patch hook declines, it forwards the link's bag_id and natrue_id and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.vip.ui.VipModuleMoreActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class VipPayAlbumIntercept implements INativeIntercept {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getHost() {
        return "vip_pay_album";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 517, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Unlike the other album interceptors, the bag_id parameter fills the slot where they pass
        // class_id; an absent bag_id arrives as null.
        VipModuleMoreActivity.buildSchemeJump(context, "vip_pay_album", param.get("bag_id"), 0, param.get("natrue_id")).start();

        return true;
    }
}
