/*
 * Presenter for a unit report identified by a unit id and a lesson id. It registers itself on the
 * view when built. subscribe shows loading and requests getUnitReport, whose result goes to
 * UnitReportPresenter$1. Unlike the study report presenter, it uses the subscribe call without a
 * separate error consumer.
 */
package com.fz.childmodule.studypark.ui.persenter;

import androidx.annotation.NonNull;

import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.UnitReportContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class UnitReportPresenter extends FZBasePresenter implements UnitReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String lessonId;
    public ParkNetApi netApi;
    public String unitId;
    public UnitReportContract.View view;

    public UnitReportPresenter(@NonNull UnitReportContract.View view, @NonNull ParkNetApi netApi, @NonNull String unitId, @NonNull String lessonId) {
        this.view = view;
        this.netApi = netApi;
        this.unitId = unitId;
        this.lessonId = lessonId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The whole body runs only when no hot patch replaces the method, and the inner check
        // guards the request step on its own, so a patch can replace just the request while
        // loading is still shown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25336, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
            this.view.showLoading();
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25337, new Class[0], Void.TYPE).isSupported) {
                // The request's disposable joins the base presenter's subscription set.
                CompositeDisposable compositeDisposable = this.mSubscriptions;
                Observable unitReport = this.netApi.getUnitReport(this.unitId, this.lessonId);
                compositeDisposable.add(FZNetBaseSubscription.subscribe(unitReport, new UnitReportPresenter$1(this)));
            }
        }
    }
}
