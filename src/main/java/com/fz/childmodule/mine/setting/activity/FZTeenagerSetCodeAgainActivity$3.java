/*
 * Handles the server reply to the defaultOpen request that stores the first teenager password. On
 * success it returns result code 2 to the caller, sets the cached login user's white-password and
 * white-group flags to 1, saves that user, posts a refresh event and closes the activity; failures
 * go only to the base subscriber.
 */
package com.fz.childmodule.mine.setting.activity;

import android.content.Intent;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.eventbus.FZRefreshTeenagerEvent;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class FZTeenagerSetCodeAgainActivity$3 extends FZNetBaseSubscriber<FZResponse<User>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTeenagerSetCodeAgainActivity activity;

    public FZTeenagerSetCodeAgainActivity$3(FZTeenagerSetCodeAgainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20111, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(msg);
        }
    }

    @Override
    public void onSuccess(FZResponse<User> userFZResponse) {
        if (!PatchProxy.proxy(new Object[]{userFZResponse}, this, changeQuickRedirect, false, 20110, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(userFZResponse);
            FZTeenagerSetCodeAgainActivity.trackOpenResult(this.activity);
            Intent intent = new Intent();
            intent.putExtra("return", "提交成功");
            this.activity.setResult(2, intent);
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            user.setIsSetWhitePassword(1);
            user.setGroupWhite(1);
            // The user is saved before the event is posted, so a subscriber that reads the stored
            // user on FZRefreshTeenagerEvent already sees both flags set.
            MineProviderManager.getInstance().mLoginProvider.saveUser(user);
            EventBus.getDefault().post(new FZRefreshTeenagerEvent(true));
            this.activity.finish();
        }
    }
}
