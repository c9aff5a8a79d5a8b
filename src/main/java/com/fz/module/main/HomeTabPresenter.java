/*
 * Loads the home screen's tab list and picks which tab to show. The constructor links this
 * presenter and its view, and creates the shared request API in HomeModel if none exists yet.
 * subscribe() requests the tabs, replaces the cached list in place and hands the list to the view.
 * refreshTabs() requests the integral numbers and passes the first entry's num to setCurrentTab;
 * it sends no request for a user whose isGuider() is true. Both requests join the inherited
 * mSubscriptions container, which getSubscriptions() exposes.
 */
package com.fz.module.main;

import android.content.Context;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.data.bean.HomeTabWrapper;
import com.fz.module.main.data.bean.IntegralNumber;
import com.fz.module.main.net.HomeModel;
import com.fz.module.main.net.HomeRequestApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class HomeTabPresenter extends FZBasePresenter implements HomeTabContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the tab list from the last successful subscribe. getTabs returns this same object, so
     * any holder of it sees later responses replace its contents.
     */
    public ArrayList<HomeTabWrapper> tabs = new ArrayList<>();
    public HomeTabContract.IView view;

    public HomeTabPresenter(Context context, HomeTabContract.IView iView) {
        new ArrayList<>();
        new ArrayList<>();
        this.view = iView;

        // The API sits in a static field of HomeModel, so all presenters share it. It is created
        // only once, through the net provider that ProviderManager.getInstance injects.
        if (HomeModel.homeRequestApi == null) {
            HomeModel.homeRequestApi = ProviderManager.getInstance().mINetProvider.createApi(HomeRequestApi.class);
        }
        // The view is registered last, so it receives a presenter whose view and API are already
        // set.
        this.view.setPresenter(this);
    }

    @Override
    public void refreshTabs() {
        // When the redirect hook takes the call, nothing else runs. Otherwise a guider user gets
        // no request, and the current tab stays as it is.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32052, new Class[0], Void.TYPE).isSupported || ProviderManager.getInstance().getUser().isGuider()) {
            return;
        }

        // The request joins mSubscriptions, the container getSubscriptions returns, so it is
        // handled together with this presenter's other requests.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(HomeModel.getApi().getIntegralNumbers(),
                new FZNetBaseSubscriber<FZResponse<List<IntegralNumber>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String msg) {
                        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 32056, new Class[]{String.class}, Void.TYPE).isSupported) {
                            super.onFail(msg);
                        }
                    }

                    @Override
                    public void onSuccess(FZResponse<List<IntegralNumber>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32055, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // A missing or empty list leaves the tab unchanged. Otherwise only the
                        // first item counts: for data [{num:2},{num:5}], 2 is passed to
                        // setCurrentTab.
                        if (Utils.isListEmpty(response.data)) {
                            return;
                        }

                        HomeTabPresenter.this.view.setCurrentTab(response.data.get(0).num);
                    }
                }));
    }

    @Override
    public CompositeDisposable getSubscriptions() {
        return this.mSubscriptions;
    }

    @Override
    public ArrayList<HomeTabWrapper> getTabs() {
        return this.tabs;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32051, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The base subscribe runs before the tab request is added. Each subscribe call sends a new
        // tab request.
        super.subscribe();
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(HomeModel.getApi().getHomeTabs(),
                new FZNetBaseSubscriber<FZResponse<List<HomeTabWrapper>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String msg) {
                        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 32054, new Class[]{String.class}, Void.TYPE).isSupported) {
                            super.onFail(msg);
                        }
                    }

                    @Override
                    public void onSuccess(FZResponse<List<HomeTabWrapper>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32053, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // Clearing before addAll replaces the cache instead of appending to it, so
                        // repeated subscribe calls don't stack copies. Afterwards tabs holds the
                        // same items that showTabs receives.
                        if (!FZUtils.isEmptyList(HomeTabPresenter.this.tabs)) {
                            HomeTabPresenter.this.tabs.clear();
                        }

                        HomeTabPresenter.this.tabs.addAll(response.data);
                        HomeTabPresenter.this.view.showTabs(response.data);
                    }
                }));
    }

}
