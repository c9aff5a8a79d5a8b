/*
 * Handles the response of the student task update request. On success, a task that reports
 * complete opens the publish screen through the dub provider. Otherwise it posts a task event and
 * opens the work detail screen. Both paths then set the page to empty and refresh it. On failure
 * the view shows the error state followed by the empty state.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.StudentTaskUpdateResult;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkDetailActivity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class ClickReadWorkPresenter$12 extends FZNetBaseSubscriber<FZResponse<StudentTaskUpdateResult>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkPresenter presenter;

    public ClickReadWorkPresenter$12(ClickReadWorkPresenter clickReadWorkPresenter) {
        this.presenter = clickReadWorkPresenter;
    }

    @Override
    public void onFail(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13766, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(message);
            this.presenter.view.showError();
            this.presenter.view.showEmpty();
        }
    }

    @Override
    public void onSuccess(FZResponse<StudentTaskUpdateResult> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13765, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(response);
            // When the task is complete, the local workDir, if set, is deleted before the publish
            // screen opens; an incomplete task leaves those files in place.
            if (response.data.isComplete()) {
                if (this.presenter.workDir != null) {
                    FZUtils.deleteFileOrDir(this.presenter.workDir);
                }
                ClassProviderManager.getInstance().mDubProvider.openInsClickWordPulish(this.presenter.view.getContext(), this.presenter.extra.task_id, this.presenter.extra.institution_id, response.data.isComplete());
            } else {
                // FZEventTask(true) is posted on the default EventBus before the detail screen is
                // started, and true is also passed to the starter.
                EventBus.getDefault().post(new FZEventTask(true));
                ClickReadWorkDetailActivity.createStarter(this.presenter.view.getContext(), this.presenter.extra.task_id, this.presenter.extra.institution_id, true).start();
            }
            this.presenter.view.showEmpty();
            this.presenter.view.refreshPage();
        }
    }
}
