package com.fz.module.main.signIn;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZSignInContract {

    /**
     * The sign-in page view; the progress methods are redeclared from the base view.
     */
    interface View extends FZIBaseView<Presenter> {

        void showBanner(FZSignInData.Banner banner);

        void showError();

        /** Builds the month pages and the counts from the presenter's data. */
        void renderCalendar();

        void showPrizeDialog(FZSignInData.Prize prize, FZSignInData.Medal medal);

        void showNoRemedyCardDialog();

        /** Tells the user a missed day was made up, with its reward. */
        void showRemedyDialog();

        @Override
        void hideProgress();

        @Override
        void showProgress();
    }

    /**
     * getMonths returns the days grouped per month page; getMonthTitle labels a page.
     */
    interface Presenter extends FZIBasePresenter {

        String getSignUrl();

        String getMonthTitle(int index);

        /** The streak length the given missed day would give once made up. */
        int countSignDays(FZSignInDay day);

        boolean isSignedToday();

        int getCardNum();

        List<List<FZSignInDay>> getMonths();

        int getSignDay();

        int getTotalDays();

        /** Index of the last page that can be shown (the current month). */
        int getMaxIndex();

        /**
         * Makes up the given missed day with a remedy card; the view is told through
         * showRemedyDialog, or showNoRemedyCardDialog when no card is left.
         */
        void signIn(FZSignInDay day);
    }
}
