/*
 * Receives the reply to one page request for albums. On success it hides the progress indicator
 * and passes the album list to the presenter's handleData. On a failed reply it only hides the
 * progress indicator.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.Albumdetail;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZGuessAlbumAPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<Albumdetail>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning presenter whose view and handleData the callbacks use. It is set once in the
     * constructor.
     */
    public final FZGuessAlbumAPresenter presenter;

    public FZGuessAlbumAPresenter$1(FZGuessAlbumAPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<List<Albumdetail>> pHandleListResponse) {
        // If the Robust patch proxy reports isSupported, the patch replaces the whole body, so
        // nothing below runs.
        if (!PatchProxy.proxy(new Object[]{pHandleListResponse}, this, changeQuickRedirect, false, 25178, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(pHandleListResponse);
            this.presenter.view.hideProgress();
            // handleData gets only the data field of the response, not the FZResponse wrapper.
            this.presenter.handleData(pHandleListResponse.data);
        }
    }

    @Override
    public void onFail(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25179, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(message);
            // A failure leaves the current list untouched and only stops the progress indicator.
            this.presenter.view.hideProgress();
        }
    }
}
