/*
 * Presenter half of the home tab screen: reloads tabs, exposes its disposable container and the
 * current tab list.
 */
package com.fz.module.main;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.module.main.data.bean.HomeTabWrapper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public interface HomeTabContract$IPresenter extends FZIBasePresenter {
   void refreshTabs();

   CompositeDisposable getSubscriptions();

   ArrayList<HomeTabWrapper> getTabs();
}
