/*
 * Starts FZTreasureBoxActivity for the kiddubbing showmedal link, ignoring type and data, and
 * returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.main.signIn.FZTreasureBoxActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class ShowMedalIntercept implements INativeIntercept {
    /**
     * Robust patch hook; while it is null, PatchProxy reports no support and handleAction runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 494,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Unlike the OriginJump-based handlers, this calls context.startActivity directly with the
        // intent from FZTreasureBoxActivity.createIntent.
        context.startActivity(FZTreasureBoxActivity.createIntent(context));
        return true;
    }

    @Override
    public String getHost() {
        return "showmedal";
    }

}
