package com.fz.module.main.clockIn;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.module.main.data.bean.HomeSignCourse;
import com.fz.module.main.signIn.FZSignInData;
import com.fz.module.main.signIn.FZSignInDay;
import java.util.List;

/**
 * Contract FZClockInContract; holds the members of the FZClockInContract.Presenter, FZClockInContract.View pieces.
 */
public interface FZClockInContract {

    interface Presenter extends FZIBasePresenter {
        /**
         * Returns a count for the given day; the meaning of "previous" is left to the implementation.
         */
        int getPreviousSignCount(FZSignInDay day);

        /**
         * Days grouped as a list of lists, which the view renders as the month grid.
         */
        List<List<FZSignInDay>> getMonthDays();

        int getSignedDays();

        int getTotalDays();

        int getCardNum();

        HomeSignCourse getSignCourse();

        /**
         * Raw List type; callers must know the element type.
         */
        List getCourseList();

        String getSignUrl();

        boolean isTodaySigned();

        void loadSignCourse();

        void clickDay(FZSignInDay signInDay);
    }

    /**
     * Screen side of the clock-in contract; the presenter drives every method below.
     */
    interface View extends FZIBaseView<Presenter> {
        @Override
        void showProgress();

        @Override
        void hideProgress();

        void showError();

        void showBanner(FZSignInData.Banner data);

        void bindData();

        void showPrizeDialog(FZSignInData.Prize prize, FZSignInData.Medal medal);

        /**
         * Receives a count from the presenter to display.
         */
        void showRemedyCount(int count);

        void showNoRemedyCardDialog();

        void showRemedySuccessDialog();

        /**
         * Lets the presenter ask the view to refresh its media content.
         */
        void refreshMedia();
    }
}
