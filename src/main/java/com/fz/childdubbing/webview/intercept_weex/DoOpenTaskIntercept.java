package com.fz.childdubbing.webview.intercept_weex;

import android.content.Context;

import com.fz.childmodule.mclass.newClass.pages.openWorks.FZEditOpenTaskStuActivity;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 做开放式任务
 */
public class DoOpenTaskIntercept implements INativeIntercept {

    @Override
    public String getHost() {
        return "do_open_task";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleAction(Context context, String actionData, Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionData, params}, this, changeQuickRedirect, false, 527, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            String taskId = params.get("task_id");
            
            // When isPublishClassWorks is true, the newClass openWorks editor opens. Otherwise the
            // ui_institution editor opens, the same screen ReDoOpenTaskIntercept always uses. A
            // missing task_id is passed on as null.
            if (ModulePreferenceHelper.getInstance(context).isPublishClassWorks())
                FZEditOpenTaskStuActivity.createJump(context, taskId).jump();
            else
                com.fz.childmodule.mclass.ui_institution.FZEditOpenTaskStuActivity.createJump(context, taskId).jump();
            return true;
        }
    }
}
