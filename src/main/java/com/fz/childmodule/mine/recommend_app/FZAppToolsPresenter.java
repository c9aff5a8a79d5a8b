/*
 * Loads the advert list for the "tools" slot when the presenter is subscribed, then tells the view
 * to show the list, an empty state or an error. The constructor hands itself to the view, so the
 * view can reach getAdverts through it. subscribe starts loadAdvert, whose network subscription is
 * added to the base presenter's mSubscriptions. The success callback appends into the shared
 * adverts list that getAdverts returns.
 */
package com.fz.childmodule.mine.recommend_app;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FZAppToolsPresenter extends FZBasePresenter implements FZAppToolsContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZAppToolsContract.View view;
    public MineModel model;
    /**
     * getAdverts returns this same instance, so the view sees entries appended in onSuccess
     * without a copy being made.
     */
    public List<FZAdvertBean> adverts = new ArrayList<>();

    public FZAppToolsPresenter(FZAppToolsContract.View view) {
        this.view = FZUtils.checkNotNull(view);
        this.model = new MineModel();

        // Runs last, so view and model are both assigned before the view receives this presenter.
        this.view.setPresenter(this);
    }

    @Override
    public List<FZAdvertBean> getAdverts() {
        return adverts;
    }

    @Override
    public void subscribe() {
        // When PatchProxy reports the call as supported, the rest of the method is skipped,
        // including super.subscribe() and the advert request.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();

        loadAdvert();
    }

    private void loadAdvert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Adding the subscription to mSubscriptions ties this request to the base presenter's set
        // of subscriptions instead of leaving it standalone.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getAds("tools"), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZAdvertBean>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19831, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(data);
                // A null list and an empty list both lead to showEmpty; only a non-empty list is
                // appended and shown.
                if (data.data != null && data.data.size() > 0) {
                    adverts.addAll(data.data);
                    view.showList(false);
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19832, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                // The failure message goes only to the base handler; the view just gets its
                // generic error state.
                view.showError();
            }
        }));
    }
}
