package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.lib.childbase.FZIBasePresenter;
import java.util.List;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract FZFmCourseDetailContract: its pieces (files) FZFmCourseDetailContract$IntroduceView, FZFmCourseDetailContract$Presenter, FZFmCourseDetailContract$View folded in as nested types; those files stay out of the build.
 */
public interface FZFmCourseDetailContract {
    /**
     * Implemented by the introduce tab to show the course's people; any of the arguments may be
     * absent.
     */
    interface IntroduceView {

        void showUsers(String editors, FZFmCourseDetail.FmUser author, FZFmCourseDetail.FmUser narrator);
    }

    /**
     * Drives the whole detail page and gives access to the content tab's presenter so both tabs share
     * state.
     */
    interface Presenter extends FZIBasePresenter {
        FZFmCourseDetail getCourseDetail();

        List<FZFmCourseContent> getCourseContents();

        /**
         * Reloads the course detail.
         */
        void refreshDetail();

        FZFmCourseContentContract.Presenter getContentPresenter();

        /**
         * Starts the initial load of the page's data.
         */
        void requestData();
    }

    /**
     * Header view of the detail page, driven by the detail presenter.
     */
    interface View extends FZIBaseView<FZFmCourseDetailContract.Presenter> {
        void setLoadingVisible(boolean visible);

        void updateDetail(FZFmCourseDetail courseDetail);

        void showDetail(FZFmCourseDetail courseDetail);

        /**
         * Updates the sort control; both arguments are codes whose meaning comes from the presenter.
         */
        void showCount(int sortCode, int sortId);

        void setCollected(boolean collected);
    }
}
