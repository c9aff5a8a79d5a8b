/*
 * Logs the user out for action 101 and closes the app's screens. It first saves the guest user in
 * place of the current one and resets the splash privacy agreement preference. It then broadcasts
 * ACTION_LOGOUT_SUCCESS, notifies the tracking and login providers, and posts a logged-out
 * FZEventLogin on EventBus. Last, it finishes this activity and asks the application to finish all
 * the others.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;
import android.content.Intent;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.eventbus.FZEventLogin;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.DubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

public class Action101 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity mActivity;

    public Action101(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 587, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // The guest user is saved before the broadcast and the event are sent, so a receiver that
        // reads the stored user after them sees the guest.
        ProviderManager.getInstance().mLoginProvider.saveUser(ProviderManager.getInstance().mLoginProvider.getGuesterUser());
        PreferenceHelper.getInstance(mActivity).putWithUid(123, "splashPrivacyAgree", false);
        Intent intent = new Intent(IBroadCastConstants.ACTION_LOGOUT_SUCCESS);
        mActivity.sendBroadcast(intent);
        MineProviderManager.getInstance().mTrackProvider.logout();
        MineProviderManager.getInstance().mLoginProvider.logOut();
        EventBus.getDefault().post(new FZEventLogin(false));

        // This activity is finished directly before the application-wide call, so the current
        // screen closes even if the application's own list does not include it.
        mActivity.finish();
        DubbingApplication.getApplication().finishAllActivity();
        return true;
    }

    @Override
    public int getAction() {
        return 101;
    }

    @Override
    public void onDestory() {

    }
}
