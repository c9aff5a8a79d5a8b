/*
 * Submits user feedback through MineModel and, on a successful response, shows the server's
 * message as a toast on the view. The constructor registers the presenter with its view, so
 * building the presenter is the only step needed to connect the two. Only the success callback is
 * overridden here; other outcomes are left to FZNetBaseSubscriber.
 */
package com.fz.childmodule.mine.feedback;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedBackPresenter extends FZBasePresenter implements FeedBackContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FeedBackContract.View view;
    public MineModel model;

    public FeedBackPresenter(FeedBackContract.View view, MineModel model) {
        this.view = view;
        this.model = model;
        // The view is handed this presenter before the constructor returns, so it can call
        // submitFeedback right away.
        view.setPresenter(this);
    }

    @Override
    public void submitFeedback(String content, String imgList, String contactNumber) {
        if(PatchProxy.proxy(new Object[]{content, imgList, contactNumber}, this, changeQuickRedirect, false, 17953, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The images arrive as one string, not a list; all three values go to the model unchanged.
        FZNetBaseSubscription.subscribe(model.submitFeedback(content, imgList, contactNumber),
                new FZNetBaseSubscriber<FZResponse>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse response) {
                        if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17954, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base success handling runs first, then the message text from the
                        // response is shown.
                        super.onSuccess(response);
                        view.showToastMessage(response.msg);
                    }
                });
    }
}
