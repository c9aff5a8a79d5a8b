package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class WxpayIntercept implements INativeIntercept {

    @Override
    public String getHost() {
        return "wap";
    }

    @Override
    public String getScheme() {
        return "weixin";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleAction(Context context, String actionData, Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionData, params}, this, changeQuickRedirect, false, 525, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Appending "" turns a null actionData into the text "null" instead of passing null to
            // Uri.parse.
            Uri content_url = Uri.parse(actionData + "");
            intent.setData(content_url);
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an Activity. If
            // no app handles the link, startActivity throws ActivityNotFoundException.
            context.startActivity(intent);
            return true;
        }
    }
}
