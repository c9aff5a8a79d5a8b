/*
 * What the presenter asks of the splash screen: move on, show an institution picture or an app
 * advert, or supply its Activity.
 */
package com.prilavex.child.peiyin.splash;

import android.app.Activity;

import com.fz.lib.childbase.FZIBaseView;

public interface SplashContract$IView extends FZIBaseView<SplashContract$IPresenter> {
    void jumpIntent();
    void showInsAdvert(String picUrl);
    void showAppAdvert(FZAdvertBean bean);
    Activity getActivity();
}
