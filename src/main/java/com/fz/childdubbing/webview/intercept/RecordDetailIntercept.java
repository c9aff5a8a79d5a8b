/*
 * Serves the kiddubbing scheme with host record_detail. After the Robust patch check, handleAction
 * parses the id and videoId values from data as integers and returns true without starting any
 * screen.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

@Deprecated
public class RecordDetailIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 486,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String id = data.get("id");
        String video_id = data.get("videoId");
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric value, and
        // nothing here catches it.
        int topicId = Integer.parseInt(id);
        int videoId = Integer.parseInt(video_id);
        return true;
    }

    @Override
    public String getHost() {
        return "record_detail";
    }
}
