/*
 * Loads pages of activities for the list view. loadData reads the base presenter's pageOffset and
 * pageSize and builds a "start"/"rows" request through MineModel's netApi. It then subscribes to
 * that request. Each successful response's list goes to handleData from FZListDataPresenter. The
 * subscription is held in mSubscriptions, so disposing that container also ends a pending request.
 * ActivityListActivity builds this presenter once the fragment exists.
 */
package com.fz.childmodule.mine.activitylist;

import app.util.CommonHelper;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

public class ActivityListPresenter extends FZListDataPresenter<ActivityListContract.View, MineModel, ActivityResultBean> implements ActivityListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActivityListPresenter(ActivityListContract.View view, MineModel mineModel) {
        // The base constructor receives the view and the model. It sets up the model,
        // mSubscriptions and the paging fields that loadData reads.
        super(view, mineModel);
    }

    @Override // com.fz.lib.childbase.FZListDataPresenter
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CompositeDisposable subscriptions = this.mSubscriptions;
        MineModel model = this.model;
        // Offset and size are read once here, so a page change after this call does not alter the
        // request in flight.
        int pageOffset = this.pageOffset;
        int pageSize = this.pageSize;
        // This is MineModel's own patch hook for building the request. Here it is checked inline,
        // and the unpatched branch below builds the same request directly.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(pageOffset), new Integer(pageSize)}, model, MineModel.changeQuickRedirect, false, 19040, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        Observable observable;
        if (proxy.isSupported) {
            observable = (Observable) proxy.result;
        } else {
            // request parameters "start" and "rows" for the current page
            HashMap<String, String> params = new HashMap<>();
            // The nested helper calls fill params under the keys "start" and "rows", taking their
            // values from pageOffset and pageSize.
            CommonHelper.putConcat(CommonHelper.putConcatReturnBuilder(pageOffset, "", params, "start", pageSize), "", params, "rows");
            observable = model.netApi.getActivityData(params);
        }
        // Adding the subscription to the CompositeDisposable ties the request to the presenter, so
        // disposing the container cancels it.
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<ActivityResultBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.lib.net.base.FZNetBaseSubscriber
            public void onSuccess(FZResponse<List<ActivityResultBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16610, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The base subscriber's success handling runs first, before the list is passed on.
                super.onSuccess(response);
                List<ActivityResultBean> data = response.data;
                // Passing the list on has its own static patch hook. When that hook is not taken,
                // handleData receives response.data as it is, including when it is null or empty.
                if (!PatchProxy.proxy(new Object[]{ActivityListPresenter.this, data}, null, ActivityListPresenter.changeQuickRedirect, true, 16609, new Class[]{ActivityListPresenter.class, List.class}, Void.TYPE).isSupported) {
                    ActivityListPresenter.this.handleData(data);
                }
            }
        }));
    }
}
