/*
 * Defines how the visitor screen's parts talk to each other. The fragment-side view is driven by
 * the presenter, and the presenter receives the fragment's calls. A separate FollowAllView lets
 * the activity's title button be enabled apart from the list.
 */
package refactor.business.me.visitor;

import java.util.List;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

public interface FZVisitorContract {

    interface VisitorView extends BaseView<FZVisitorContract.Presenter>,
                                  FZBaseUiView{
        /**
         * total is the count shown in the VIP prompt, and visitors are the entries withheld from a
         * non-VIP user.
         */
        void showLimitedVisitors(int total, List<FZVisitor> visitors);

        void refreshAdapter();

        void showMessage(String msg);

        void removeVipFooter();

        void onFollowAllFail();
    }

    interface Presenter extends FZIBasePresenter{

        void getMoreVisitors();

        List<FZVisitor> getVisitorList();

        void follow(String uid);

        void cancelFollow(String uid);

        void followAll();

    }


    interface FollowAllView{
        void setFollowAllEnabled(boolean isEnabled);
    }
}
