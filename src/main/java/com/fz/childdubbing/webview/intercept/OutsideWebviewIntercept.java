package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 外部浏览器打开
 */
public class OutsideWebviewIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // Uri.parse throws NullPointerException if url is absent, and startActivity throws
        // ActivityNotFoundException when no app handles the URI.
        Uri uri = Uri.parse(param.get("url"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
        return true;
    }

    @Override
    public String getHost() {
        return "outside_webview";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
