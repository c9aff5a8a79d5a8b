/*
 * Receives the reply to an add request. On success it shows a short confirmation toast with the
 * view's context and then reloads the album list through the presenter's loadData. A failed reply
 * gets only the base subscriber's handling.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGuessAlbumAPresenter$3 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZGuessAlbumAPresenter presenter;

    public FZGuessAlbumAPresenter$3(FZGuessAlbumAPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse pFZResponse) {
        if (!PatchProxy.proxy(new Object[]{pFZResponse}, this, changeQuickRedirect, false, 25182, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(pFZResponse);
            FZToast.showShortToast(this.presenter.view.getContext(), "添加成功");
            // The reload uses the presenter's current pageOffset and pageSize, so the list is
            // fetched again after the confirmation.
            this.presenter.loadData();
        }
    }

    @Override
    public void onFail(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25183, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Nothing beyond base handling happens here, so the shown list stays as it was.
            super.onFail(message);
        }
    }
}
