/*
 * Stores the album detail from a successful network response on the owning DubbingPresenter. On
 * failure it only logs the message under the presenter's TAG, so the user sees nothing.
 */
package com.fz.childmodule.dubbing.dub;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingPresenter$24 extends FZNetBaseSubscriber<FZResponse<AlbumDetail>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DubbingPresenter presenter;

    public DubbingPresenter$24(DubbingPresenter dubbingPresenter) {
        this.presenter = dubbingPresenter;
    }

    @Override
    public void onSuccess(FZResponse<AlbumDetail> response) {
        // When PatchProxy reports the call as supported, the redirected code has already handled
        // it and this body is skipped.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3686, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // response.data is assigned as given, so a response whose data is null resets albumDetail
        // to null; response itself must be non-null.
        this.presenter.albumDetail = response.data;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3687, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onFail is not called, so the base subscriber's own failure handling does not run
        // for this request.
        FZLogger.debug(((FZBasePresenter) this.presenter).TAG, msg);
    }
}
