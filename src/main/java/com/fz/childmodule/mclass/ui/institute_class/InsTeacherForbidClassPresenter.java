/*
 * Loads the classes for InsTeacherForbidClassFragment into the classes list held by the
 * InsStudentClassListPresenter base, and reuses that base's view and userId fields. It replaces
 * loadClassList with a single request whose last argument is -1. It reports back through the same
 * view calls as the teacher list presenter: showListContent, showEmptyToast or showErrorToast.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class InsTeacherForbidClassPresenter extends InsStudentClassListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * InsTeacherForbidClassFragment.newInstance passes an institute id here, although the
     * parameter is named userId.
     */
    public InsTeacherForbidClassPresenter(InstituteClassListContract.View view, String userId) {
        super(view, userId);
    }

    @Override
    public int getStartIndex() {
        // Returns -1, the same value this class sends as the last argument of its list request.
        return -1;
    }

    @Override
    public void loadClassList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11333, new Class[0], void.class).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.requestClassList(1,
                userId, 0, 100, 0, -1), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZClassBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11334,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                if (!Utils.isListEmpty(response.data)) {
                    classes.clear();
                    classes.addAll(response.data);
                    view.showListContent();
                } else {
                    // Unlike InsTeacherClassListPresenter, an empty reply also clears the list, so
                    // classes from an earlier load do not stay in classes.
                    classes.clear();
                    view.showEmptyToast(null);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11335,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                view.showErrorToast(errMsg);
            }
        });
    }
}
