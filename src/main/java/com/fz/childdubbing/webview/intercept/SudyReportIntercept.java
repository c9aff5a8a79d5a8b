/*
 * Answers the kiddubbing study_report link by showing a short toast with the text 学习报告 and
 * returning true. No screen is opened, and data is ignored.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.widget.Toast;

import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class SudyReportIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 500,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Toast.makeText(context, "学习报告", Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public String getHost() {
        // Same scheme and host as StudyReportntercept, so which of the two runs depends on how the
        // interceptors are registered, which is not decided here.
        return "study_report";
    }

}
