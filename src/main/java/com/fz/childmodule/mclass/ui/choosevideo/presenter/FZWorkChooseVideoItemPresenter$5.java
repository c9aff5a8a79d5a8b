/*
 * Handles the reply to the album request from loadAlbums, which serves every course type the
 * presenter does not match by name. Albums are tagged, the offset advances, and the page is
 * appended to or replaces the presenter's albums list before it is passed to the adapter. Failures
 * and empty replies are split by firstPage and showEmptyOnNoData.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.HomeWrapperAlbum;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZWorkChooseVideoItemPresenter$5 extends FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZWorkChooseVideoItemPresenter presenter;
    public final boolean refresh;

    public FZWorkChooseVideoItemPresenter$5(FZWorkChooseVideoItemPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10471, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first load turns a failure into the error page; after that the base handler
        // runs and the refresh flag is passed to showList.
        if (presenter.firstPage) {
            presenter.view.showError();
        } else {
            super.onFail(msg);
            if (refresh) {
                presenter.view.showList(true);
            } else {
                presenter.view.showList(false);
            }
        }
    }

    @Override
    public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10472, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.data != null && response.data.size() > 0) {
            List<FZCourseAlbum> albums = response.data;
            for (HomeWrapperAlbum tag : albums) {
                tag.setTag("专辑");
            }
            presenter.offset += albums.size();
            // True only for a full page of 10; with 4 albums the view is told that no more are
            // coming.
            presenter.view.showList(albums.size() >= 10);

            if (refresh) {
                presenter.albums.addAll(albums);
                presenter.view.getAdapter().setDatas(presenter.albums);
                presenter.view.getAdapter().notifyDataSetChanged();
            } else {
                presenter.albums = albums;
                presenter.view.getAdapter().setDatas(presenter.albums);
                presenter.view.showList(true);
            }
        } else if (presenter.firstPage || presenter.showEmptyOnNoData) {
            presenter.view.showEmpty();
        } else {
            presenter.view.showList(false);
        }
        // Cleared on every success path, so later empty replies end the list instead of showing
        // the empty page, unless showEmptyOnNoData is set.
        presenter.firstPage = false;
    }
}
