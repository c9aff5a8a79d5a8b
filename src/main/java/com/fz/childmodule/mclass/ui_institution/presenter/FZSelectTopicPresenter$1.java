/*
 * Receives the result of the topic request made by FZSelectTopicPresenter. On success it stores
 * the response data as the presenter's topic and asks the view to render. On failure it passes the
 * message to the view's error text.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectTopicPresenter$1 extends FZNetBaseSubscriber<FZResponse<TopicBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSelectTopicPresenter presenter;

    public FZSelectTopicPresenter$1(FZSelectTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String message) {
        // If the Robust patch proxy reports the call as handled, patched code has already run and
        // the body below is skipped.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15177, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.showErrorText(message);
    }

    @Override
    public void onSuccess(FZResponse<TopicBean> response) {
        // This is the same patch check as in onFail, with its own method key.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15176, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.topic = response.data;
        this.presenter.view.showData();
    }
}
