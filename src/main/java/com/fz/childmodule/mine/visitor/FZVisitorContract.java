package com.fz.childmodule.mine.visitor;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZVisitorContract {

    /** The screen's "follow all" button, enabled once there is a visitor to follow. */
    interface FollowAllView {
        void setFollowAllEnabled(boolean enable);
    }

    interface Presenter extends IBasePresenter {
        void loadMore();

        /** Follows (or unfollows) the visitor with this uid. */
        void follow(String uid);

        /** Follows every loaded visitor not followed yet. */
        void followAll();

        void setFollowAllView(FollowAllView followAllView);

        List<FZVisitor> getVisitors();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        /** Shows the message as a toast and redraws the list. */
        void showFollowError(String msg);

        void showFollowAllError();

        void updateList();

        /** Visitors past the first few are shown blurred, behind a VIP offer. */
        void showNeedVip(int visitorCount, List<FZVisitor> lockedVisitors);

        void removeVipFooter();
    }
}
