/*
 * Publishes a custom dubbing assignment to the selected classes. submitTask refuses to run when no
 * class is selected or when a request is already in flight. Otherwise it serializes the sentence
 * list to JSON with Gson and sends it through classModel.releaseCustomDubTask, showing progress
 * while the request runs. Both callbacks clear the in-flight flag and hide progress. On success
 * the view gets the result and an FZEventTask is posted.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.childmodule.mclass.newClass.pages.openWorks.FZPublishWorkContract;
import com.fz.childmodule.mclass.newClass.pages.openWorks.FZPublishWorkPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布配音作业页presnter
 */
public class FZPublishCustomDubPresenter extends FZPublishWorkPresenter {
    /**
     * Sentences to publish, held by the same reference the constructor received and serialized as
     * a whole at submit time.
     */
    public ArrayList<FZCustomDubWorkItem> items;
    /**
     * Static redirect handle that Robust's PatchProxy checks at the start of each method below;
     * when it reports a replacement as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9977,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
    }

    public FZPublishCustomDubPresenter(FZPublishWorkContract.View view, String type, ArrayList<FZCustomDubWorkItem> items) {
        super(view, type);
        this.items = items;
    }

    @Override
    public void submitTask(String multiTaskTimes, String remark) {
        if (PatchProxy.proxy(new Object[]{multiTaskTimes, remark}, this, changeQuickRedirect, false, 9978,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty class selection only shows a toast, so no request is sent and hasChanged stays
        // as it was.
        if (Utils.isListEmpty(getSelectedClasses())) {
            FZToast.showShortToast(view.getContext(), "请先选择班级");
            return;
        }

        // hasChanged is the in-flight guard: a second tap while a request is pending returns
        // silently, and only the two callbacks below clear it again.
        if (hasChanged) {
            return;
        }
        hasChanged = true;
        view.showProgress();
        Gson gson = new Gson();
        // Gson writes every non-static field of each item, including UI flags such as isRecording;
        // a null list serializes as "null".
        String json = gson.toJson(items);
        // The subscription is kept in the shared mSubscriptions list so it lives alongside the
        // presenter's other requests.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.releaseCustomDubTask(this.type, getSelectedIds(), json, multiTaskTimes, remark), new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9982,
                        new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                // Clearing the flag on failure lets the user submit again.
                hasChanged = false;
                view.hideProgress();
            }
            @Override
            public void onSuccess(FZResponse<FZReleaseTaskSucBean> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 9981,
                        new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fZResponse);
                hasChanged = false;
                view.hideProgress();
                // The view receives the release result and the selected class names, then any
                // FZEventTask subscriber on the default EventBus is notified.
                view.onReleaseSuccess(fZResponse.data, getSelectedNames());
                EventBus.getDefault().post(new FZEventTask(true));
            }
        }));
    }

    @Override
    public ArrayList<OpenTaskPubItem> getSelectedItems() {
        // This override ignores the base selection list and always returns null.
        return null;
    }

    @Override
    public boolean isAllSelected() {
        return false;
    }
}
