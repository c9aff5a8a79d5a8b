/*
 * Handles the reply to the school-update request sent by requestUpdateSchool. Both outcomes set
 * the activity's canSelect back to true, which unblocks school taps. On success it stores the
 * returned user through the login provider and posts a school-updated event on the default
 * EventBus. About 300 ms later it starts the profile screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.fz.childmodule.mine.personInfo;

import android.content.Intent;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.eventbus.FZEventUpdateSchool;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class SelectSchoolActivity$4 extends FZNetBaseSubscriber<FZResponse<User>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SelectSchoolActivity activity;

    public SelectSchoolActivity$4(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19276, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onFail(msg);
        // Without this reset, a failed update would leave every school row ignoring taps for the
        // rest of this screen's life.
        activity.canSelect = true;
    }

    @Override
    public void onSuccess(FZResponse<User> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19275, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onSuccess(response);
        //保存
        MineProviderManager.getInstance().mLoginProvider.saveUser(response.data);
        activity.canSelect = true;
        EventBus.getDefault().post(new FZEventUpdateSchool());
        // Posting through the list view's handler runs the start on the main thread; the 300 is in
        // milliseconds.
        activity.schoolListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19277, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }

                // CLEAR_TOP means that if the profile screen is already on the back stack, the
                // activities above it, this one included, are removed instead of a new copy being
                // stacked.
                activity.startActivity(PersonInfoActivity.createIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }, 300);
    }
}
