/*
 * Receives one page of filtered courses for the course-like types. On success, in select mode each
 * item is made selectable and marked if the pick helper already holds it. Each item is then
 * tagged, added to courseVideos and counted into offset. Empty replies show the empty state on the
 * first page and otherwise call showList(false). Failures show the error state on the first page
 * and otherwise keep the list.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.utils.FZCourseTag;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPickFilterCoursePresenter$3 extends FZNetBaseSubscriber<FZResponse<List<FZHomeWrapperCourse>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickFilterCoursePresenter presenter;
    public final boolean isLoadMore;

    public FZPickFilterCoursePresenter$3(FZPickFilterCoursePresenter presenter, boolean isLoadMore) {
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9173, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On the first page there is no list to fall back to, so the error state replaces it;
        // later pages go through the base handler and re-show the list.
        if (this.presenter.firstPage) {
            this.presenter.view.showError();
            return;
        }
        super.onFail(error);
        this.presenter.view.showList(true);
    }

    @Override
    public void onSuccess(FZResponse<List<FZHomeWrapperCourse>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9174, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.data != null && response.data.size() > 0) {
            List<FZHomeWrapperCourse> data = response.data;
            for (FZBaseCourseVideo video : data) {
                if (this.presenter.selectMode) {
                    video.setIsCanSelect(true);
                    video.setIsSelected(FZPickVideoHelper.getInstance().containsVideo(video));
                }
                FZCourseTag.applyTag(this.presenter.view.getContext(), video);
            }
            FZPickFilterCoursePresenter presenter = this.presenter;
            // offset counts the items received since the last fresh request. For example, two
            // pages of 10 give 20, which requestList sends as "start" for the next load.
            presenter.offset = presenter.offset + data.size();
            // A fresh request replaces the list instead of appending to it, so the old results do
            // not stay above the new ones.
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
