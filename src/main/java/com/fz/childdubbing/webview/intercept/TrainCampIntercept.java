/*
 * Answers kiddubbing links with the train_camp host, which getScheme and getHost identify.
 * handleAction first gives a Robust patch the chance to take over the call. Otherwise it reads the
 * id parameter and returns true without opening any screen.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class TrainCampIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, scheme, param}, this, changeQuickRedirect, false, 503, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        // When an installed patch supports this method, its boxed Boolean is returned and the code
        // below is skipped.
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String id = param.get("id");
        // Once the patch hook declines, this always returns true.
        return true;
    }

    @Override
    public String getHost() {
        return "train_camp";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
