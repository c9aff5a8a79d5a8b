/*
 * Handles the server reply to the password request that FZTeenagerSettingActivity sends. On
 * success it reads the activity's teenagerOpen to decide the direction and shows a toast. It then
 * stores the new flag on the cached user, posts a refresh event, and returns the state to the
 * caller before finishing the activity. Failure is passed to the base subscriber.
 */
package com.fz.childmodule.mine.setting.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.eventbus.FZRefreshTeenagerEvent;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class TeenagerModeSubscriber extends FZNetBaseSubscriber<FZResponse<User>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The screen that sent the request. Its teenagerOpen field chooses the success branch, and it
     * receives the result and the finish call.
     */
    public final FZTeenagerSettingActivity activity;

    public TeenagerModeSubscriber(FZTeenagerSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(FZResponse<User> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20127, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(response);
            Intent intent = new Intent();
            // The response body is not read. The user that is updated is the one cached by the
            // login provider, which is saved back after setGroupWhite.
            if (this.activity.teenagerOpen) {
                FZToast.showShortToast(this.activity, "青少年模式已开启");
                FZTeenagerSettingActivity.trackClickResult(this.activity, "1");
                intent.putExtra("open", true);
                User user = MineProviderManager.getInstance().mLoginProvider.getUser();
                user.setGroupWhite(1);
                MineProviderManager.getInstance().mLoginProvider.saveUser(user);
                // Lets other screens subscribed to FZRefreshTeenagerEvent refresh; true means the
                // mode is now on.
                EventBus.getDefault().post(new FZRefreshTeenagerEvent(true));
            } else {
                FZToast.showShortToast(this.activity, "青少年模式已关闭");
                FZTeenagerSettingActivity.trackClickResult(this.activity, "0");
                intent.putExtra("open", false);
                User user2 = MineProviderManager.getInstance().mLoginProvider.getUser();
                user2.setGroupWhite(0);
                MineProviderManager.getInstance().mLoginProvider.saveUser(user2);
                EventBus.getDefault().post(new FZRefreshTeenagerEvent(false));
            }
            // -1 is Activity.RESULT_OK. The "open" extra is what TeenagerControlActivity reads for
            // request code 2.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }

    @Override
    public void onFail(@Nullable String msg) {
        // Only the base class handles failure here. This code sets no result and does not finish
        // the activity.
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20128, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(msg);
        }
    }
}
