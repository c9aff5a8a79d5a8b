/*
 * Loads an institute's classes for the teacher list screen and keeps them in classList, which the
 * view reads through getClassList. The constructor registers this presenter on the view, so
 * creating the object is enough to connect the two. loadClassList sends one request with the
 * stored instituteId. On the reply it either replaces classList and asks the view to show content,
 * or asks the view for an empty or error toast. The view should read getClassList for new data
 * only after showListContent has been called.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class InsTeacherClassListPresenter extends FZBasePresenter implements InstituteClassListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String instituteId;
    public InstituteClassListContract.View view;
    /**
     * Shared with the view by reference, because getClassList returns this same field, so the
     * clear and addAll below change what the view sees.
     */
    public List<FZClassBean> classList = new ArrayList<>();

    public InsTeacherClassListPresenter(InstituteClassListContract.View view, String instituteId) {
        this.view = view;
        view.setPresenter(this);
        this.instituteId = instituteId;
    }

    @Override
    public void loadClassList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11324, new Class[0], void.class).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.requestClassList(1,
                instituteId, 0, 100, 0, 0), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZClassBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11325,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                // A non-empty reply replaces the list rather than appending to it. An empty reply
                // leaves the old contents of classList in place and only shows a toast.
                if (!Utils.isListEmpty(response.data)) {
                    classList.clear();
                    classList.addAll(response.data);
                    view.showListContent();
                } else {
                    view.showEmptyToast(null);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11326,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                view.showErrorToast(errMsg);
            }
        });
    }

    @Override
    public List<FZClassBean> getClassList() {
        return classList;
    }
}
