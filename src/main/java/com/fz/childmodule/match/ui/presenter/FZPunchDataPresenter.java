/*
 * Shows a match's punch data for one day, loads the match's groups, and posts chosen tasks as
 * reminders. The constructor starts currentTime at startTime. subscribe loads the data for that
 * day and the group list, and setStartTime moves currentTime and reloads. An empty institutionId
 * selects the match-level endpoints in both loads, and a non-empty one selects the
 * institution-level endpoints. Callbacks check view for null before using it.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZGroupBean;
import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.net.NetApiManager;
import com.fz.childmodule.match.ui.contract.FZPunchDataContract;
import com.fz.childmodule.match.utils.MatchPreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class FZPunchDataPresenter extends FZBasePresenter implements FZPunchDataContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String matchId;
    public String institutionId;
    public FZPunchDataContract.IView view;
    public MatchNetApi netApi;
    public long startTime;
    public long endTime;
    /**
     * Day whose punch data is shown, in seconds, since loadData multiplies it by 1000; startTime
     * and endTime are only returned by their getters.
     */
    public long currentTime;

    public FZPunchDataPresenter(FZPunchDataContract.IView view, String matchId, String institutionId, long startTime, long endTime) {
        this.matchId = matchId;
        this.institutionId = institutionId;
        this.view = view;
        view.setPresenter(this);
        this.netApi = new MatchNetApi();
        this.startTime = startTime;
        this.endTime = endTime;
        // The first load covers the start day.
        this.currentTime = startTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        if (PatchProxy.proxy(new Object[]{new Long(startTime)}, this, changeQuickRedirect, false, 9215, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the queried day changes here; startTime keeps its constructor value, and the reload
        // starts at once.
        this.currentTime = startTime;
        this.loadData();
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public void submitPunch(String taskIds, String title) {
        if (PatchProxy.proxy(new Object[]{taskIds, title}, this, changeQuickRedirect, false, 9217, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        CompositeDisposable subs = mSubscriptions;
        // The raw Observable and FZResponse types leave the response body unchecked; only success
        // matters here.
        Observable observable = netApi.postPunchTask(matchId, institutionId, taskIds);
        subs.add(FZNetBaseSubscription.subscribe(observable,
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        if (view != null) {
                            // The reminder ids and title are stored locally only after the server
                            // accepts them and only while a view is present, because the helper is
                            // built from the view's context.
                            MatchPreferenceHelper.getInstance(view.getContext()).addRemindId(taskIds, title);
                            view.onRemindSuccess();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // A failure only runs the base handling; the view gets no callback.
                        super.onFail(error);
                    }
                }));
    }

    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9216, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: currentTime 1700000000 seconds becomes 1700000000000 milliseconds before it is
        // formatted as a year-month-day string, which is the date sent with the request.
        String date = FZUtils.formatDateWithPattern(currentTime * 1000, "yyyy-MM-dd");
        // Both branches show the result the same way; they differ only in the endpoint and whether
        // institutionId is sent.
        if (FZUtils.isEmptyString(institutionId)) {
            CompositeDisposable subs = mSubscriptions;
            Observable<FZResponse<FZPunchDataBean>> observable = netApi.getPunchData(matchId, date);
            subs.add(FZNetBaseSubscription.subscribe(observable,
                    new FZNetBaseSubscriber<FZResponse<FZPunchDataBean>>() {
                        @Override
                        public void onSuccess(FZResponse<FZPunchDataBean> fzResponse) {
                            super.onSuccess(fzResponse);
                            FZPunchDataBean data = fzResponse.data;
                            if (view != null) {
                                view.showPunchData(data);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }));
        } else {
            CompositeDisposable subs = mSubscriptions;
            Observable<FZResponse<FZPunchDataBean>> observable = netApi.getPKindergartenPunchData(matchId, institutionId, date);
            subs.add(FZNetBaseSubscription.subscribe(observable,
                    new FZNetBaseSubscriber<FZResponse<FZPunchDataBean>>() {
                        @Override
                        public void onSuccess(FZResponse<FZPunchDataBean> fzResponse) {
                            super.onSuccess(fzResponse);
                            FZPunchDataBean data = fzResponse.data;
                            if (view != null) {
                                view.showPunchData(data);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }));
        }
    }

    @Override
    public String getPunchTitle() {
        return institutionId;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base subscribe runs first, then two independent requests start: the punch data, and
        // the group list that also drives the progress indicator.
        super.subscribe();
        loadData();
        getRemindSetting();
    }


    private void getRemindSetting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The progress opened here is closed by FZPunchDataPresenter$4 or FZPunchDataPresenter$5
        // on both success and failure.
        if (view != null) {
            view.showProgress();
        }
        if (FZUtils.isEmptyString(institutionId)) {
            // Group requests use NetApiManager's shared api rather than netApi, and both branches
            // pass matchId.
            Observable<FZResponse<List<FZGroupBean>>> observable = NetApiManager.getInstance().api.getMatchGroups(this.matchId);
            FZNetBaseSubscription.subscribe(observable, new FZPunchDataPresenter$4(this));
        } else {
            Observable<FZResponse<List<FZGroupBean>>> observable2 = NetApiManager.getInstance().api.getInstitutionGroups(this.matchId);
            FZNetBaseSubscription.subscribe(observable2, new FZPunchDataPresenter$5(this));
        }
    }
}
