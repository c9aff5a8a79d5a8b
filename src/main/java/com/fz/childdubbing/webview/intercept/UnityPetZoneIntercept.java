/*
 * Turns kiddubbing links with the UnityPetZone host into a web page opened in FZWebViewActivity.
 * handleAction first defers to a Robust patch if one supports it. Otherwise it copies the
 * key_jump_from parameter onto the launch and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class UnityPetZoneIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 504, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The map yields null when the link has no key_jump_from, and that null is passed on
        // unchanged as the extra.
        String key_jump_from = param.get("key_jump_from");

        // getH5PetZone receives the negation of IS_RELEASE, so it gets true in non-release builds
        // and false in release builds.
        FZWebViewActivity.createJump(context, ChildConstants.getH5PetZone(!ChildConstants.IS_RELEASE))
                .putExtra("key_jump_from", key_jump_from).start();
        return true;
    }

    @Override
    public String getHost() {
        return "UnityPetZone";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
