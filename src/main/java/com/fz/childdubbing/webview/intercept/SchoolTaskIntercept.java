/*
 * Handles the kiddubbing school_task link by opening FZDubTaskDetailForClassStudentActivity for
 * the taskId value in data. The login provider's isGeusterUser check runs first and, when it is
 * true, ends the call early. Both paths return true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.mclass.ui.task_detail.FZDubTaskDetailForClassStudentActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class SchoolTaskIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 488,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 游客登录拦截
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(context, true)) {
            return true;
        }
        // Any exception while building or starting the jump is swallowed, so a bad taskId opens
        // nothing and still returns true.
        try {
            String taskId = data.get("taskId");
            FZDubTaskDetailForClassStudentActivity.createJump(context, taskId, null, "scheme").jump();
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public String getHost() {
        return "school_task";
    }
}
