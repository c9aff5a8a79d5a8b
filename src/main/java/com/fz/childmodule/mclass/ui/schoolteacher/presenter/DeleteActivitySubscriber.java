/*
 * Handles the reply to a request that removes the presenter's task. On success it broadcasts the
 * class-work-changed action, shows a deletion toast, closes the screen and posts
 * FZEventCompleteTask(true); on failure it falls back to the base handling. It reaches the screen
 * through the presenter's public view field.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.presenter;

import android.content.Intent;

import com.fz.childmodule.mclass.data.eventbus.FZEventCompleteTask;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class DeleteActivitySubscriber extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherPresenter presenter;

    /**
     * Keeps the presenter, whose view supplies the context for the broadcast and toast.
     */
    public DeleteActivitySubscriber(FZTaskDetailForClassTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse response) {
        // When the PatchProxy hook reports the call as supported, the hook replaces the whole body
        // and the method returns at once.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12549, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.getContext().sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
        FZToast.showShortToast(this.presenter.view.getContext(), "活动删除成功");
        this.presenter.view.finish();
        EventBus.getDefault().post(new FZEventCompleteTask(true));
    }

    @Override
    public void onFail(String reason) {
        if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 12550, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(reason);
    }
}
