/*
 * Receives the recommended-video list requested when source is "1" and hands it to the presenter's
 * view. It logs the list size before using the list. A non-empty list goes to showRecommendVideos
 * unchanged, with no filtering or cap, and an empty list shows nothing.
 */
package com.fz.childmodule.dubbing.pubsuc;

import com.fz.childmodule.dubbing.data.bean.RecommendVideoEntity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RecommendVideoSubscriber extends FZNetBaseSubscriber<FZResponse<List<RecommendVideoEntity>>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PublishSuccessPresenter presenter;

    public RecommendVideoSubscriber(PublishSuccessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 6035, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(error);
    }

    @Override
    public void onSuccess(FZResponse<List<RecommendVideoEntity>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6034, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Calls size on response.data, so the data must be non-null even before the empty check.
        FZLogger.error("aaa",response.data.size()+"");
        // An empty list skips the view call, leaving the recommendation area as it was.
        if (!response.data.isEmpty()){
            presenter.view.showRecommendVideos(response.data);
        }
    }
}
