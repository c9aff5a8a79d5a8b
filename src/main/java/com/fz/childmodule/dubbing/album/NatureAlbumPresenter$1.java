/*
 * Handles the reply to one album-page request for NatureAlbumPresenter by updating its shared
 * offset and album list, then choosing the view state. On success it clears the list when the
 * presenter's offset is 0 and appends a non-empty page. It then advances the offset by the page
 * size, or shows the empty or end state; on failure it shows the error state.
 */
package com.fz.childmodule.dubbing.album;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NatureAlbumPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<AlbumDetail>>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final NatureAlbumPresenter presenter;

    public NatureAlbumPresenter$1(NatureAlbumPresenter natureAlbumPresenter) {
        this.presenter = natureAlbumPresenter;
    }

    @Override
    public void onSuccess(FZResponse<List<AlbumDetail>> response) {
        // If a Robust patch is installed for this method, the patch runs instead and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1979, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        List<AlbumDetail> list = response.data;
        // Offset 0 means a first load or a refresh, so the old list stays on screen until the new
        // reply arrives and replaces it.
        if (this.presenter.offset == 0) {
            this.presenter.albums.clear();
        }
        if (!Utils.isListEmpty(list)) {
            // Advances by the page size that loadAlbums requests, even when the page holds fewer
            // than 20 items; after two non-empty pages the offset is 40.
            this.presenter.offset += 20;
            this.presenter.albums.addAll(list);
            this.presenter.view.showAlbums(this.presenter.albums);
        } else if (this.presenter.albums.isEmpty()) {
            this.presenter.view.showEmpty();
        } else {
            this.presenter.view.showList(false);
        }
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1980, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.showError();
    }
}
