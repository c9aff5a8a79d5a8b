/*
 * Handles the page's action 18 by switching the app to the guest user. It saves the guest user as
 * current, broadcasts a logout-success intent, logs out the tracking and mine-module login
 * providers, and posts a logged-out login event. It then opens the main screen and finishes the
 * hosting activity.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;
import android.content.Intent;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.eventbus.FZEventLogin;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

public class Action18 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity mActivity;

    public Action18(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        // When an installed patch supports this method, its result is returned in place of the
        // body below; every handler in this package opens with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 590, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // 切换为游客用户
            ProviderManager.getInstance().mLoginProvider.saveUser(ProviderManager.getInstance().mLoginProvider.getGuesterUser());

            Intent logoutIntent = new Intent(IBroadCastConstants.ACTION_LOGOUT_SUCCESS);
            mActivity.sendBroadcast(logoutIntent);

            MineProviderManager.getInstance().mTrackProvider.logout();

            MineProviderManager.getInstance().mLoginProvider.logOut();

            // 发送事件，更新
            EventBus.getDefault().post(new FZEventLogin(false));
            // 退出成功
            mActivity.startActivity(MainActivity.createJump(mActivity,0).intent);
            // The web activity is closed only after the main screen has been started, so the user
            // is never left without a screen; true then marks the action as handled.
            mActivity.finish();
            return true;
        }

    }

    @Override
    public int getAction() {
        return 18;
    }

    @Override
    public void onDestory() {

    }


}
