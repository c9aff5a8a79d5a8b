/*
 * Opens VipModuleMoreActivity for kiddubbing links with the vip_new_album host. After the Robust
 * patch hook declines, it forwards the link's class_id and natrue_id and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.vip.ui.VipModuleMoreActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class VipNewAlbumIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getHost() {
        return "vip_new_album";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 516, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The ids come straight from the map and are null when absent; "vip_new_album" and 0 are
        // fixed arguments.
        VipModuleMoreActivity.buildSchemeJump(context, "vip_new_album", param.get("class_id"), 0, param.get("natrue_id")).start();
        return true;
    }
}
