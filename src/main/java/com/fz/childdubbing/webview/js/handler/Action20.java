/*
 * Action 20 sets the preference flag "is_add_teaher" to true under the current user's uid and logs
 * the event; nothing from the action itself is read.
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

public class Action20 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AppCompatActivity mActivity;

    public Action20(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 593, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // getUser is dereferenced with no null check, so a user object, even a guest one, must
            // exist whenever this action arrives.
            User user = ProviderManager.getInstance().mLoginProvider.getUser();
            // putWithUid scopes the flag to this uid, so switching accounts reads a different,
            // possibly unset, value.
            PreferenceHelper.getInstance(mActivity).putWithUid(user.uid, "is_add_teaher", true);
            FZLogger.debug("Action20", "收到添加老师action  == 20");
            return true;
        }
    }

    @Override
    public int getAction() {
        return 20;
    }

    @Override
    public void onDestory() {

    }


}
