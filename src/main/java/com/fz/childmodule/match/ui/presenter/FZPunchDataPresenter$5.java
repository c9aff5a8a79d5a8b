/*
 * Handles the institution-group response from FZPunchDataPresenter.getRemindSetting, used when
 * institutionId is non-empty. On success the group list from response.data reaches the view's
 * showGroups before progress is hidden. On failure the base subscriber handles the error and
 * progress is still hidden.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZGroupBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPunchDataPresenter$5 extends FZNetBaseSubscriber<FZResponse<List<FZGroupBean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPunchDataPresenter presenter;

    public FZPunchDataPresenter$5(FZPunchDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9228, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(error);
            // Checks the presenter's current view, so a null view just drops the update.
            if (this.presenter.view != null) {
                this.presenter.view.hideProgress();
            }

        }
    }

    @Override
    public void onSuccess(FZResponse<List<FZGroupBean>> response) {
        // This logic runs only when the hot-patch redirect does not report the call as handled.
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9227, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            List<FZGroupBean> groups = response.data;
            if (this.presenter.view != null) {
                this.presenter.view.showGroups(groups);
                this.presenter.view.hideProgress();
            }

        }
    }
}
