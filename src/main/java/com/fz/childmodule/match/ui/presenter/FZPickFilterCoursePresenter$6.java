/*
 * Receives one page of the "collectionAlbum" type. Each album is tagged and added to courseVideos,
 * and offset is advanced. Because requestFilterCollect passes offset directly rather than through
 * params, this counter alone decides which page comes next. The first-page error and empty
 * handling matches the other list subscribers.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZCourseAlbum;
import com.fz.childmodule.match.data.javabean.FZHomeWrapperAlbum;
import com.fz.childmodule.match.utils.FZCourseTag;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPickFilterCoursePresenter$6 extends FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickFilterCoursePresenter presenter;
    public final boolean isLoadMore;

    public FZPickFilterCoursePresenter$6(FZPickFilterCoursePresenter presenter, boolean isLoadMore) {
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9179, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.firstPage) {
            this.presenter.view.showError();
            return;
        }
        super.onFail(error);
        this.presenter.view.showList(true);
    }

    @Override
    public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9180, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.data != null && response.data.size() > 0) {
            List<FZCourseAlbum> data = response.data;
            for (FZHomeWrapperAlbum album : data) {
                FZCourseTag.applyTag(this.presenter.view.getContext(), album);
            }
            FZPickFilterCoursePresenter presenter = this.presenter;
            // For example, after a first page of 10 the next collection request asks from 10.
            presenter.offset = presenter.offset + data.size();
            if (!this.isLoadMore) {
                this.presenter.courseVideos.clear();
            }
            this.presenter.courseVideos.addAll(data);
            this.presenter.view.showList(true);
        } else if (this.presenter.firstPage) {
            this.presenter.view.showEmpty();
        } else {
            this.presenter.view.showList(false);
        }
        // Once cleared, later failures keep the list on screen instead of showing the error state.
        this.presenter.firstPage = false;
    }
}
