/*
 * Native handler for the scheme "alipays" with host "platformapi". It hands the module string to
 * the system as an ACTION_VIEW intent and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class AlipayIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        //处理支付宝
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
        // Appending "" turns a null module into the text "null", so Uri.parse always receives a
        // string.
        alipayIntent.setData(Uri.parse(module + ""));
        context.startActivity(alipayIntent);

        return true;
    }

    @Override
    public String getHost() {
        return "platformapi";
    }

    @Override
    public String getScheme() {
        return "alipays";
    }
}
