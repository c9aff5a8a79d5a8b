package com.fz.childdubbing.webview.intercept_weex;

import android.content.Context;

import com.fz.childmodule.mclass.ui_institution.FZEditOpenTaskStuActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 重做开放式任务
 */
public class ReDoOpenTaskIntercept implements INativeIntercept {

    @Override
    public String getHost() {
        return "redo_open_task";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleAction(Context context, String actionData, Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionData, params}, this, changeQuickRedirect, false, 529, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            String task_id = params.get("task_id");
            // A missing task_id key reaches createJump as null.
            FZEditOpenTaskStuActivity.createJump(context, task_id).jump();
            return true;
        }
    }
}
