/*
 * Receives the material detail requested by FZCollationListPresenter.deleteCollation. On success
 * it saves the detail on the presenter and redraws the row whose position it was given. On failure
 * it shows the presenter's error view.
 */
package com.fz.childmodule.mclass.ui.collation_list;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMaterialDetailSubscriber extends FZNetBaseSubscriber<FZResponse<FZMaterialDetail>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCollationListPresenter presenter;
    /**
     * The adapter position passed in by deleteCollation; it is not re-checked when the reply
     * arrives.
     */
    public final int position;

    public FZMaterialDetailSubscriber(FZCollationListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFail(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10812, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Unlike onSuccess, this path does not call the base class handler before it shows the
            // error.
            this.presenter.view.showError();
        }
    }

    @Override
    public void onSuccess(FZResponse<FZMaterialDetail> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10811, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(response);
            // Stored on the presenter before notifying the view, so the view can read
            // materialDetail when the row is rebound.
            this.presenter.materialDetail = response.data;
            this.presenter.view.refreshItem(this.position);
        }
    }
}
