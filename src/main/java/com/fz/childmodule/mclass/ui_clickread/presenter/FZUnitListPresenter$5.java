/*
 * Final subscriber of the full unit list load: on success it tells the view to show the list and
 * passes it the stored material detail, and on failure it runs the base handling and then asks the
 * view to show its error state.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZUnitListPresenter$5 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZUnitListPresenter presenter;

    public FZUnitListPresenter$5(FZUnitListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse fzResponse) {
        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 13874, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(fzResponse);
        // By this point the JSON step has refilled dataList through setBook, so the view reads the
        // new rows.
        this.presenter.view.showList(false);
        this.presenter.view.showUnitDetail(this.presenter.materialDetail);
    }

    @Override
    public void onFail(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13875, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(message);
        this.presenter.view.showError();
    }
}
