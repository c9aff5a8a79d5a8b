/*
 * Subscriber for the detail-only refresh: a successful response stores its data as the presenter's
 * materialDetail, and a failure asks the presenter's view to show its error state. It writes into
 * the presenter it was built with, so that presenter's getUnitDetail returns the refreshed detail
 * afterwards.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZUnitListPresenter$2 extends FZNetBaseSubscriber<FZResponse<FZMaterialDetail>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZUnitListPresenter presenter;

    public FZUnitListPresenter$2(FZUnitListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<FZMaterialDetail> fzResponse) {
        // When the patch proxy reports the call as handled, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 13868, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(fzResponse);
        // Replaces any earlier detail, including one loaded by the full list path.
        this.presenter.materialDetail = fzResponse.data;
    }

    @Override
    public void onFail(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13869, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.showError();
    }
}
