/*
 * Native handler for the scheme "kiddubbing" with host "checkversion". It starts an update check
 * on the current foreground activity, not on the context that was passed in.
 */
package com.fz.childdubbing.webview.intercept;

import android.app.Activity;
import android.content.Context;

import com.fz.childdubbing.utils.UpdateUtils;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 检查APP新版本
 */
public class CheckVersionIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {//检测更新
        final Activity activity = FZProviderManager.getInstance().getCurActivity();
        // When there is no current activity, or it is destroyed, the check is skipped. The method
        // still returns true.
        if (activity != null && !activity.isDestroyed()) {
            UpdateUtils.getInstance().doUpdate(activity, false, true);
        }

        return true;
    }

    @Override
    public String getHost() {
        return "checkversion";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
