/*
 * Opens VipModuleMoreActivity for kiddubbing links with the vip_audio_strate host. After the
 * Robust patch hook declines, it forwards the link's class_id and natrue_id and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.vip.ui.VipModuleMoreActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class VipAudioStrateIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getHost() {
        return "vip_audio_strate";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 509, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Apart from the fixed "vip_audio_strate" tag, this call matches the album interceptors;
        // missing ids arrive as null.
        VipModuleMoreActivity.buildSchemeJump(context, "vip_audio_strate", param.get("class_id"), 0, param.get("natrue_id")).start();
        return true;
    }
}
