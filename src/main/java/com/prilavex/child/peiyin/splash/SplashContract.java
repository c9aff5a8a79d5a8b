package com.prilavex.child.peiyin.splash;

import android.app.Activity;

import com.fz.childdubbing.splash.FZAdvertBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the launcher splash: the view shows adverts and jumps on, the presenter loads them.
 * Holds the members of the SplashContract$IView / SplashContract$IPresenter pieces.
 */
public interface SplashContract {

    /**
     * Splash-screen callbacks; jumpIntent is the exit path used whenever no advert is going to be
     * shown.
     */
    interface IView extends FZIBaseView<IPresenter> {
        void jumpIntent();

        void showInsAdvert(String picUrl);

        void showAppAdvert(FZAdvertBean bean);

        Activity getActivity();
    }

    /**
     * Splash-screen actions the view can ask for: loading adverts, reading feature switches and
     * reporting advert views.
     */
    interface IPresenter extends FZIBasePresenter {
        void loadAdvert();

        void thirdSdkOnOff();

        void advertViews(String type);

        /**
         * Null until an app advert has been chosen for display.
         */
        FZAdvertBean getBean();
    }
}
