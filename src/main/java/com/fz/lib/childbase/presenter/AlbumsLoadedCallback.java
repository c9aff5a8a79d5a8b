/*
 * Receives the album list loaded from the media store and passes it to the picker presenter. When
 * there are no albums, the view shows its empty state. Otherwise the first album becomes the
 * current, selected album, and the view gets the album list and that album's pictures.
 */
package com.fz.lib.childbase.presenter;

import com.fz.lib.childbase.photopicker.FZAlbum;
import com.fz.lib.childbase.utils.FZMediaStoreHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AlbumsLoadedCallback implements FZMediaStoreHelper.AlbumsResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPicturePickerPresenter presenter;

    public AlbumsLoadedCallback(FZPicturePickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.fz.lib.childbase.utils.FZMediaStoreHelper.AlbumsResultCallback
    public void onAlbumsLoaded(List<FZAlbum> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27816, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null and empty lists both end here, so the presenter's albums and currentAlbum keep
        // whatever they held before.
        if (list == null || list.isEmpty()) {
            this.presenter.view.showEmpty();
            return;
        }
        this.presenter.albums = list;
        this.presenter.currentAlbum = list.get(0);
        this.presenter.currentAlbum.selected = true;
        this.presenter.view.showAlbums(list, this.presenter.currentAlbum.name);
        this.presenter.view.showPictures(list.get(0).pictures);
    }
}
