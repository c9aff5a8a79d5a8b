/*
 * Opens SquareHomeActivity with source "scheme" for the kiddubbing square_home link, ignoring type
 * and data, and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.square.ui.squareHome.SquareHomeActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class SquareHomeIntercept implements INativeIntercept {
    /**
     * Robust patch hook; while it is null, PatchProxy reports no support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        // An installed patch that supports handleAction supplies the return value, and the jump
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 497,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SquareHomeActivity.createJump(context, "scheme").jump();
        return true;
    }

    @Override
    public String getHost() {
        return "square_home";
    }
}
