/*
 * Handles the reply to the collected-albums request from loadCollectionAlbum, keeping the
 * presenter's shared courseList, offset and firstPage in step with the view. Unlike the
 * collected-videos handler, it chooses the empty page by whether courseList is empty, not by
 * firstPage.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZWorkChooseVideoItemPresenter$3 extends FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZWorkChooseVideoItemPresenter presenter;
    public final boolean refresh;

    public FZWorkChooseVideoItemPresenter$3(FZWorkChooseVideoItemPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10468, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // A fresh load clears courseList first, so an empty fresh reply always reaches the empty
        // page below.
        if (!refresh)
            presenter.courseList.clear();
        if (!Utils.isListEmpty(response.data)) {
            // offset advances by the page size, e.g. from 0 to 10, so the next load-more sends
            // start=10.
            presenter.offset += response.data.size();
            if (response.data.size() > 0) {
                presenter.courseList.addAll(response.data);
                presenter.view.getAdapter().setDatas(presenter.courseList);
                presenter.view.showList(true);
            } else {
                presenter.view.showList(false);
            }
        } else if (Utils.isListEmpty(presenter.courseList)) {
            presenter.view.showEmpty();
        } else {
            presenter.view.showList(false);
        }
        presenter.firstPage = false;
    }
}
