/*
 * Receives the server reply to a nickname update for the activity that created it. It keeps the
 * submitted nickname so it can broadcast that name once the change is accepted.
 */
package com.fz.childmodule.mclass.ui.editnickname;

import android.widget.Toast;

import com.fz.childmodule.mclass.ui.classsetting.event.SuccessEditName;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class EditClassNicknameActivity$4 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditClassNicknameActivity activity;
    public final String nickname;

    public EditClassNicknameActivity$4(EditClassNicknameActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(FZResponse data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11052, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            // Status 1 means accepted: other screens learn the new name through the event bus
            // before this screen closes. Any other status shows the server's message and leaves
            // the screen open for another try.
            if (data.status == 1) {
                EventBus.getDefault().post(new SuccessEditName(this.nickname));
                Toast.makeText(this.activity, "修改成功", Toast.LENGTH_SHORT).show();
                this.activity.finish();
                return;
            }
            Toast.makeText(this.activity, data.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11053, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Failures are left to the base subscriber's own handling.
            super.onFail(msg);
        }
    }
}
