/*
 * Presenter operations for the splash screen: adverts, feature switches, view reporting and the
 * advert shown.
 */
package com.prilavex.child.peiyin.splash;

import com.fz.lib.childbase.FZIBasePresenter;

public interface SplashContract$IPresenter extends FZIBasePresenter {
    void loadAdvert();
    void thirdSdkOnOff();
    void advertViews(String type);

    FZAdvertBean getBean();

}
