/*
 * Receives the album-nature detail requested by NatureAlbumPresenter.loadAlbumNature and hands it
 * to the presenter's view. Failures are ignored.
 */
package com.fz.childmodule.dubbing.album;

import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NatureAlbumPresenter$2 extends FZNetBaseSubscriber<FZResponse<AlbumNature>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final NatureAlbumPresenter presenter;
    /**
     * Stored on this subscriber, not on the presenter, so presenter.nature keeps the object given
     * to its constructor.
     */
    public AlbumNature nature;

    public NatureAlbumPresenter$2(NatureAlbumPresenter natureAlbumPresenter) {
        this.presenter = natureAlbumPresenter;
    }

    @Override
    public void onSuccess(FZResponse<AlbumNature> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1981, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        this.nature = response.data;
        this.presenter.view.showAlbumNature(this.nature);
    }

    /**
     * Failure does nothing, so a missing nature detail never blocks or alters the album list.
     */
    @Override
    public void onFail(String msg) {
    }
}
