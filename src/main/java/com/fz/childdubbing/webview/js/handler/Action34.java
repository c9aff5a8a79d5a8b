/*
 * Action 34 sets the preference flag "is_add_teacher_magic" to true under the current user's uid
 * and logs it. It follows the same steps as the action 20 handler but uses its own key.
 */
package com.fz.childdubbing.webview.js.handler;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Action34 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AppCompatActivity mActivity;

    public Action34(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 620, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The current user is dereferenced directly, so one must exist when this action
            // arrives.
            User user = ProviderManager.getInstance().mLoginProvider.getUser();
            // Because the key is stored per uid, another account sees the flag as unset until it
            // triggers this action itself.
            PreferenceHelper.getInstance(mActivity).putWithUid(user.uid, "is_add_teacher_magic", true);
            FZLogger.debug("Action34", "收到添加老师action  == 20");
            return true;
        }
    }

    @Override
    public int getAction() {
        return 34;
    }

    @Override
    public void onDestory() {

    }


}
