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

        void showReward(FZSignInData.Prize prize, FZSignInData.Medal medal);

        void showSignInSuccess();

        void showSignInError();

        void showSignInEmpty();

        void refreshSignIn();

        @Override
        void hideProgress();

        @Override
        void showProgress();

    }

    /**
     * getSignInDays returns days grouped into rows; getDayIndex and getDayTitle map a day to its
     * position and its label.
     */
    interface Presenter extends FZIBasePresenter {

        List<List<FZSignInDay>> getSignInDays();

        int getContinuousDays();

        int getMedalCount();

        int getCurrentDay();

        boolean isSignedToday();

        String getRewardText();
        int getTotalDays();

        int getDayIndex(FZSignInDay day);

        String getDayTitle(int day);

        /**
         * Signs in for the given day; the view is told through showSignInSuccess, showSignInError
         * or showSignInEmpty.
         */
        void signIn(FZSignInDay day);

    }

}
