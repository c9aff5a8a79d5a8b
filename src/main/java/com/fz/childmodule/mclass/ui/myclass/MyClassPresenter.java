/*
 * Loads the class list for the my-class screen and records which task types are supported.
 * loadClasses asks ClassNetManager's api for one page of classes, keeps the rows in classList and
 * a running offset, and drives the view through showLoading, showList and finish calls.
 * loadTaskSupport fetches the supported task types and stores one boolean flag per known type in
 * ModulePreferenceHelper. reset empties classList and sets offset back to 0, so calling it before
 * loadClasses makes the next request start from the beginning. Both requests are held in
 * mSubscriptions from FZBasePresenter.
 */
package com.fz.childmodule.mclass.ui.myclass;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTaskSupport;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshModuleMain;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyClassPresenter extends FZBasePresenter implements MyClassConstract.Presenter {

    /**
     * Static redirect that PatchProxy.proxy checks at the start of each method; when the proxy
     * reports isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Grows by the size of each non-empty successful reply, e.g. from 0 to 12 after a reply of 12
     * classes; only reset puts it back to 0.
     */
    public int offset = 0;
    public int pageSize = 100;
    public MyClassConstract.View view;
    /**
     * getClassList hands out this same instance, so clearing or refilling it here changes what
     * that caller holds.
     */
    public List<FZClassBean> classList = new ArrayList<>();//班级列表

    public MyClassPresenter(MyClassConstract.View view) {
        this.view = view;
    }

    @Override
    public void loadClasses(int is_create) {
        if (PatchProxy.proxy(new Object[]{is_create}, this, changeQuickRedirect, false, 11618, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loading is switched off only in the non-empty success branch below; the fail and empty
        // paths call showList(false) instead.
        view.showLoading(true);
        // Only the first pageSize (100) classes from the current offset are requested; the result
        // is added to mSubscriptions, so it is cancelled with the presenter.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                .requestClassList(is_create, "", offset, pageSize, 1, 0), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
            @Override
            public void onFail(String message) {
                // On a network failure the view is told there is no list, and classList and offset
                // stay unchanged.
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11622, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.showList(false);
            }

            @Override
            public void onSuccess(FZResponse<List<FZClassBean>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11621, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 counts as success; any other status takes the same showList(false)
                // path as a failure.
                if (data.status == 1) {
                    if (data.data != null && data.data.size() > 0) {
                        // Clear before addAll means each reply replaces earlier rows instead of
                        // appending, while offset still advances: a first reply of 12 sets offset
                        // to 12, and a second call without reset asks from 12 and its rows replace
                        // those 12.
                        classList.clear();
                        classList.addAll(data.data);
                        view.showList(true);
                        offset += data.data.size();
                        view.showLoading(false);
                    } else {
                        view.showList(false);
                    }
                    // An empty successful result with no earlier classes posts a main-module
                    // refresh and closes the screen; with earlier classes kept, the list is shown
                    // again in place of the loading state.
                    if (classList.size() <= 0) {
                        EventBus.getDefault().post(new FZEventRefreshModuleMain());
                        view.finish();
                    }
                } else {
                    view.showList(false);
                }
            }
        }));
    }

    @Override
    public void loadTaskSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getSupportTaskTypes(),
                new FZNetBaseSubscriber<FZResponse<List<FZTaskSupport>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTaskSupport>> data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11620, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Runs the base subscriber's success handling before the flags are
                        // written.
                        super.onSuccess(data);
                        // If the reply has no list, the stored flags keep whatever values they had
                        // before.
                        if (data.data != null) {
                            // All five flags are cleared first, so a type missing from the reply
                            // ends up false; e.g. a reply holding only type "3" leaves 3 true and
                            // 1, 4, 5 and 6 false.
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("1", false);
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("3", false);
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("4", false);
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("5", false);
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("6", false);
                            // Entries whose type matches none of the five strings are skipped and
                            // store no flag.
                            for (FZTaskSupport taskTypBean : data.data) {
                                if (taskTypBean.type.equals("1")) {
                                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("1", true);
                                } else if (taskTypBean.type.equals("3")) {
                                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("3", true);
                                } else if (taskTypBean.type.equals("4")) {
                                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("4", true);
                                } else if (taskTypBean.type.equals("5")) {
                                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("5", true);
                                } else if (taskTypBean.type.equals("6")) {
                                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("6", true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                }));
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the list and offset together so the next loadClasses starts from the first class.
        classList.clear();
        offset = 0;
    }

    @Override
    public List<FZClassBean> getClassList() {
        // Returns the live list, not a copy.
        return classList;
    }
}
