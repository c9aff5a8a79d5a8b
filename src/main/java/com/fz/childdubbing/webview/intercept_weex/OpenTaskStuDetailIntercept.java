package com.fz.childdubbing.webview.intercept_weex;

import android.content.Context;

import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskStuDetailActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 重做开放式任务，跳转查看开放式任务详情
 */
public class OpenTaskStuDetailIntercept implements INativeIntercept {

    @Override
    public String getHost() {
        // This host differs from ReDoOpenTaskIntercept's host only by the _detail suffix.
        return "redo_open_task_detail";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleAction(Context context, String actionData, Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionData, params}, this, changeQuickRedirect, false, 528, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // A missing task_id key gives null, which is passed to the jump builder as is.
            String taskId = params.get("task_id");
            WeexOpenTaskStuDetailActivity.createJump(context, taskId).jump();
            return true;
        }
    }
}
