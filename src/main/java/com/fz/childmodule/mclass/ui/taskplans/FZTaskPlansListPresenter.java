/*
 * Loads the list of work plan categories and pushes it to the view. The constructor registers the
 * presenter with the view through setPresenter. subscribe then calls loadData, which subscribes to
 * the model's category request and keeps that subscription in mSubscriptions. On success the same
 * list goes to the view twice, first as refreshed data and then for display. On failure only the
 * base subscriber's handling runs.
 */
package com.fz.childmodule.mclass.ui.taskplans;

import com.fz.childmodule.mclass.data.bean.FZWorkPlanCategory;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZTaskPlansListPresenter extends FZBasePresenter implements FZTaskPlansListContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZTaskPlansListContract.View view;
    public ClassModel model;

    public FZTaskPlansListPresenter(FZTaskPlansListContract.View view, ClassModel model) {
        this.view = view;
        this.model = model;
        // Hands the presenter to the view during construction, so the view holds it before any
        // later call such as subscribe.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base subscribe runs before the request is started.
        super.subscribe();
        loadData();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call adds a new subscription to the base presenter's mSubscriptions, and any
        // earlier ones stay in the set.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getWorkPlanCategories(), new FZNetBaseSubscriber<FZResponse<List<FZWorkPlanCategory>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZWorkPlanCategory>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13042, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // The order matters to the view: it is told of the refreshed list before it is
                // asked to show it, and both calls get the same response.data reference.
                view.onCategoriesRefreshed(response.data);
                view.showCategories(response.data);
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13043, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // No view method is called on failure, so the view keeps whatever categories it
                // last received.
                super.onFail(message);
            }

        }));
    }
}
