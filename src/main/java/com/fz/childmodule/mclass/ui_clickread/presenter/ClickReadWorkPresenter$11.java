/*
 * Subscriber for the activity report upload request. Both callbacks only write a debug line under
 * the presenter's TAG, so neither failure nor success changes the view or any presenter state.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClickReadWorkPresenter$11 extends FZNetBaseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkPresenter presenter;

    public ClickReadWorkPresenter$11(ClickReadWorkPresenter clickReadWorkPresenter) {
        this.presenter = clickReadWorkPresenter;
    }

    @Override
    public void onFail(String message) {
        // Each callback first offers the call to the Robust redirect, and the logging runs only
        // when isSupported comes back false.
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13764, new Class[]{String.class}, Void.TYPE).isSupported) {
            FZLogger.debug(this.presenter.TAG, "上传活动报告 - 失败");
        }
    }

    @Override
    public void onSuccess(FZResponse response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13763, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            FZLogger.debug(this.presenter.TAG, "上传活动报告 - 成功");
        }
    }
}
