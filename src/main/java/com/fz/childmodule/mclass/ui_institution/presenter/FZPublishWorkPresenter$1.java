/*
 * Handles the class-list response for FZPublishWorkPresenter. On failure it hides the view's
 * progress. On an empty result it shows a short toast and leaves classList untouched. Otherwise it
 * refills the presenter's classList in place and calls showEmptyView. Each callback first asks
 * Robust's PatchProxy whether a patch handles the call and returns early if so.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPublishWorkPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZClassBean>>> {
    /**
     * Consulted by PatchProxy.proxy; when it holds no redirect, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPublishWorkPresenter presenter;

    public FZPublishWorkPresenter$1(FZPublishWorkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.fz.lib.net.base.FZNetBaseSubscriber
    public void onFail(String msg) {
        // The argument array and parameter types let a patch take over this method; when
        // isSupported is true the patch has run, so the original body is skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15070, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.hideProgress();
    }

    @Override // com.fz.lib.net.base.FZNetBaseSubscriber
    public void onSuccess(FZResponse<List<FZClassBean>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15071, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Utils.isListEmpty(response.data)) {
            this.presenter.view.showShortToast("");
            return;
        }
        // Cleared and refilled rather than reassigned, so anything holding the presenter's list
        // sees the new contents.
        this.presenter.classList.clear();
        this.presenter.classList.addAll(response.data);
        this.presenter.view.showEmptyView();
    }
}
