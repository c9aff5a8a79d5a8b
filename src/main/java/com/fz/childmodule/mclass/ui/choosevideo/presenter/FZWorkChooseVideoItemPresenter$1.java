/*
 * Handles the reply to the user's published list requested by loadPublish in
 * FZWorkChooseVideoItemPresenter. It updates that presenter's albums, offset and firstPage and
 * drives its view. In a non-empty reply each album is tagged, the offset advances by the page
 * size, and the list is either extended when loading more or replaced.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.HomeWrapperAlbum;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZWorkChooseVideoItemPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZWorkChooseVideoItemPresenter presenter;
    public final boolean refresh;

    public FZWorkChooseVideoItemPresenter$1(FZWorkChooseVideoItemPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
        // When a patch installed through changeQuickRedirect handles the call, the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10466, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // A null or empty page shows the empty page only on the first load; later it tells the
        // list that nothing more came.
        if (response.data == null || response.data.size() <= 0) {
            if (this.presenter.firstPage) {
                this.presenter.view.showEmpty();
            } else {
                this.presenter.view.showList(false);
            }
        } else {
            List<FZCourseAlbum> albums = response.data;
            for (HomeWrapperAlbum tag : albums) {
                tag.setTag("专辑");
            }
            presenter.offset += albums.size();
            // The flag is true only when a full page of 10, the rows value, arrived; 7 albums, for
            // example, give false.
            presenter.view.showList(albums.size() >= 10);

            // refresh means loading more: append to the held list and redraw; otherwise the new
            // page becomes both the list and the adapter's data.
            if (refresh) {
                presenter.albums.addAll(albums);
                presenter.view.getAdapter().notifyDataSetChanged();
            } else {
                presenter.albums = albums;
                presenter.view.getAdapter().setDatas(albums);
            }
        }
        presenter.firstPage = false;
    }
}
