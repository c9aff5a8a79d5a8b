/*
 * Receives one page of filtered course albums. Each album is tagged and added to courseVideos, and
 * offset grows by the page size; load-more appends to the list while a fresh request replaces it.
 * Empty replies and failures fall back to the full-screen states only while firstPage is still
 * true.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZHomeWrapperAlbum;
import com.fz.childmodule.match.utils.FZCourseTag;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPickFilterCoursePresenter$5 extends FZNetBaseSubscriber<FZResponse<List<FZHomeWrapperAlbum>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickFilterCoursePresenter presenter;
    public final boolean isLoadMore;

    public FZPickFilterCoursePresenter$5(FZPickFilterCoursePresenter presenter, boolean isLoadMore) {
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9177, new Class[]{String.class}, Void.TYPE).isSupported) {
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
    public void onSuccess(FZResponse<List<FZHomeWrapperAlbum>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9178, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.data != null && response.data.size() > 0) {
            List<FZHomeWrapperAlbum> data = response.data;
            // Albums get only the tag and no select-mode flags, unlike the course subscribers.
            for (FZHomeWrapperAlbum album : data) {
                FZCourseTag.applyTag(this.presenter.view.getContext(), album);
            }
            FZPickFilterCoursePresenter presenter = this.presenter;
            // The next "start" is this offset. For example, 0 plus a page of 8 gives 8.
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
        this.presenter.firstPage = false;
    }
}
