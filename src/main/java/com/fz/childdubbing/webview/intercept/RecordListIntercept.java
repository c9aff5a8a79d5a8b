/*
 * Serves kiddubbing with host record_list. After the Robust patch check, handleAction parses the
 * cateId value as an integer and returns true, starting no screen.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

@Deprecated
public class RecordListIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        // If an installed patch supports this method, its boolean result is returned and the body
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 487,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String cateId = data.get("cateId");
        // A missing or non-numeric cateId throws NumberFormatException out of handleAction.
        int id = Integer.parseInt(cateId);
        return true;
    }

    @Override
    public String getHost() {
        return "record_list";
    }
}
