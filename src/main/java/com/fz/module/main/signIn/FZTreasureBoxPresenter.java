/*
 * Loads the signed-in user's treasure-box data and hands it to the view. The constructor registers
 * itself with the view; subscribe shows progress, requests the box for the current user's uid and,
 * on reply, fills medals, count and dubbing medals before hiding progress. The request's
 * subscription joins mSubscriptions from the base presenter, and getBoxCount returns the count
 * kept from the last successful load.
 */
package com.fz.module.main.signIn;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.FZTreasureBoxData;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTreasureBoxPresenter extends FZBasePresenter implements FZTreasureBoxContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HomeModel model;
    public FZTreasureBoxContract.View view;
    /** The medal count last shown, 0 until the box has loaded. */
    public int boxCount;

    public FZTreasureBoxPresenter(FZTreasureBoxContract.View view, HomeModel homeModel, int i) {
        // Both collaborators must be non-null; the view is then handed this presenter, so the pair
        // is wired before subscribe can run.
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(homeModel);
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        this.view.showProgress();
        // The uid is sent as its decimal string form.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getTreasureBox("" + ProviderManager.getInstance().mLoginProvider.getUser().uid), new FZNetBaseSubscriber<FZResponse<FZTreasureBoxData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34103, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                // A failed request only hides the progress; no view data changes and boxCount
                // keeps its earlier value.
                FZTreasureBoxPresenter.this.view.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse<FZTreasureBoxData> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34102, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                FZTreasureBoxData data = response.data;
                // With no data body the view is left unfilled, but progress is still hidden below.
                if (data != null) {
                    FZTreasureBoxPresenter.this.view.showMedals(data.getMedalList());
                    // boxCount and the shown count both come from getMaxMedal, so getBoxCount
                    // matches what the view displays.
                    FZTreasureBoxPresenter.this.boxCount = data.getMaxMedal();
                    FZTreasureBoxPresenter.this.view.showMedalCount(data.getMaxMedal());
                    // Dubbing medals are passed on only for a non-empty list, which keeps their
                    // title and grid from being revealed with nothing in them.
                    if (!Utils.isListEmpty(data.dubbing_medals)) {
                        FZTreasureBoxPresenter.this.view.showDubbingMedals(data.dubbing_medals);
                    }
                }
                FZTreasureBoxPresenter.this.view.hideProgress();
            }
        }));
    }

    @Override
    public int getBoxCount() {
        return boxCount;
    }
}
