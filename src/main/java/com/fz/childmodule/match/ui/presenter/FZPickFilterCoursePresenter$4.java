/*
 * Receives one page of filtered blue courses and updates the presenter in the same way as the
 * course subscriber. Select-mode flags and tags are set on each item, then the items are added to
 * courseVideos and offset is advanced. Empty replies and failures show the full-screen states only
 * on the first page.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZHomeBlueCourse;
import com.fz.childmodule.match.utils.FZCourseTag;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPickFilterCoursePresenter$4 extends FZNetBaseSubscriber<FZResponse<List<FZHomeBlueCourse>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickFilterCoursePresenter presenter;
    public final boolean isLoadMore;

    public FZPickFilterCoursePresenter$4(FZPickFilterCoursePresenter presenter, boolean isLoadMore) {
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9175, new Class[]{String.class}, Void.TYPE).isSupported) {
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
    public void onSuccess(FZResponse<List<FZHomeBlueCourse>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9176, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null and empty data are treated the same way: the empty state on the first page,
        // otherwise showList(false).
        if (response.data != null && response.data.size() > 0) {
            List<FZHomeBlueCourse> data = response.data;
            for (FZBaseCourseVideo video : data) {
                if (this.presenter.selectMode) {
                    video.setIsCanSelect(true);
                    video.setIsSelected(FZPickVideoHelper.getInstance().containsVideo(video));
                }
                FZCourseTag.applyTag(this.presenter.view.getContext(), video);
            }
            FZPickFilterCoursePresenter presenter = this.presenter;
            // For example, an offset of 10 plus a page of 10 gives 20, the "start" of the next
            // load-more.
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
        // firstPage is cleared only on success, so a failed first request leaves it true, and the
        // next requestList again cancels calls and shows loading.
        this.presenter.firstPage = false;
    }
}
