/*
 * Sends kiddubbing links with the user_index host to MainActivity. After the Robust patch hook
 * declines, it launches MainActivity with fixed arguments, ignores the link's parameters, and
 * returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.main.MainActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class UserIndexIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getHost() {
        return "user_index";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 507, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // createJump receives the constant 3, and key_jump_from is always the literal "任务"
        // whatever the link carried.
        MainActivity.createJump(context, 3).putExtra("key_jump_from", "任务").start();
        return true;
    }
}
