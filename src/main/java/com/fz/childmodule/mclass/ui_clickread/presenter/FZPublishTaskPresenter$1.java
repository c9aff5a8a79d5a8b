/*
 * Subscriber for the class-list request started by FZPublishTaskPresenter.loadData. Either outcome
 * hides the progress indicator. A non-empty list is stored on the presenter and shown; a null or
 * empty list is reported as a publish error.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPublishTaskPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZClassBean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning presenter; the callbacks reach its view and write its classList.
     */
    public final FZPublishTaskPresenter presenter;

    public FZPublishTaskPresenter$1(FZPublishTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 13851, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.presenter.view.hideProgress();
    }

    @Override
    public void onSuccess(FZResponse<List<FZClassBean>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13852, new Class[]{FZResponse.class}, void.class).isSupported) {
            return;
        }
        this.presenter.view.hideProgress();
        // Null data and a zero-size list are handled the same way, and classList keeps its
        // previous value.
        if (response.data == null || response.data.size() <= 0) {
            this.presenter.view.showPublishError("");
            return;
        }
        // Stored before being shown, so later presenter code sees the same list the view received.
        this.presenter.classList = response.data;
        this.presenter.view.showClassList(this.presenter.classList);
    }
}
