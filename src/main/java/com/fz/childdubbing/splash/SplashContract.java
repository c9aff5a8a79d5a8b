/*
 * Pairs the splash view, which shows adverts and moves on, with a presenter that loads adverts,
 * switches third-party SDKs and reports advert views.
 */
package com.fz.childdubbing.splash;

import android.app.Activity;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * app splash页
 */

public interface SplashContract {
    interface IView extends FZIBaseView<IPresenter> {
        Activity getActivity();
        void jumpIntent();
        void showAppAdvert(FZAdvertBean bean);
        void showInsAdvert(String path);
    }

    interface IPresenter extends FZIBasePresenter {
        void thirdSdkOnOff();
        void loadAdvert();
        FZAdvertBean getBean();
        void advertViews(String type);
    }
}
