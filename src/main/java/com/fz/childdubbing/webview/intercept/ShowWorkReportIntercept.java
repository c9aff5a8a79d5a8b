/*
 * Opens a class task detail for the kiddubbing show_workreport link through
 * ClassMsgHelper.openTaskDetail, using the task_id value from data. The login provider's
 * isGeusterUser(true) check runs first and, when it is true, ends the call. Both paths return
 * true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.mine.utils.ClassMsgHelper;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 1、跳转学情报告页
 */

public class ShowWorkReportIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 496,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 游客登录拦截
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            return true;
        }

        // The key is task_id, not taskId as in SchoolTaskIntercept. A missing key passes null on
        // to openTaskDetail.
        String task_id = data.get("task_id");

        ClassMsgHelper.getInstance().openTaskDetail(context, task_id);
        return true;
    }

    @Override
    public String getHost() {
        return "show_workreport";
    }
}
