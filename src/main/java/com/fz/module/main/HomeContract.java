package com.fz.module.main;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

/**
 * 主页契约类 (the home feed: HomeFragment and HomePresenter). The members are those the two
 * classes implement and call; this tree's earlier version of the contract (loading, hot search,
 * advert and registration-count members) has no implementation here.
 */
public interface HomeContract {

    /**
     * The home feed view: the list, its errors, the message red point, the pet's badge and sign
     * tag, and the guide overlay.
     */
    interface IView extends FZIBaseView<IPresenter> {

        void showList(boolean isShow);

        void showError();

        /** The presenter's list (getItems) changed. */
        void refreshAdapter();

        void setMsgPointVisible(boolean isVisible);

        /** Number of pet tasks whose reward has not been taken. */
        void setPetBadgeCount(int count);

        /** Today's sign tag of the pet, or null for none. */
        void bindSignTagFilter(String signText);

        void showGuide();
    }

    /**
     * getItems returns the list the view renders; refresh and loadMore fill it.
     */
    interface IPresenter extends FZIBasePresenter {

        ArrayList<Object> getItems();

        void refresh();

        void loadMore();

        /** Reloads the pet's messages and the count of unclaimed task rewards. */
        void refreshPetMessages();

        void markGuideDismissed();

        void dislikeCourse(String courseId, int collect, String name, String cover);

        void undoCourseAction(String courseId);

        /** Tells the server the course is too hard for the child and takes it out of the feed. */
        void markCourseTooHard(String courseId);
    }
}
