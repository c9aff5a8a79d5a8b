/*
 * Handles the reply to the follow-all request. On success it marks every visitor in the
 * presenter's list as followed. It then shows the success text through showFollowError, which also
 * redraws the rows. On failure it shows the follow-all error toast.
 */
package com.fz.childmodule.mine.visitor;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class FollowAllSubscriber extends FZNetBaseSubscriber<FZResponse> {

    public final FZVisitorPresenter presenter;

    public FollowAllSubscriber(FZVisitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse response) {
        super.onSuccess(response);
        // Every loaded visitor is marked, including those that were already followed.
        for (FZVisitor visitor : presenter.visitors) {
            visitor.setIsFollowing(true);
        }
        presenter.view.showFollowError(MineProviderManager.getInstance().getmPlatformProvider().getApplication().getString(R.string.module_mine_follow_all_success));
    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
        presenter.view.showFollowAllError();
    }
}
