/*
 * Handles a successful submit reply: it tells the view the task was submitted, then records in
 * per-user preferences that the feature at the given index has been submitted, so that
 * InstituteTeacherPresenter.hasSubmitted reports true for that index afterwards.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class InstituteTeacherPresenter$3 extends FZNetBaseSubscriber<FZResponse<List<FZInsMainWorkInfo>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * taskId and index are captured when the request is made; index is a decimal string that
     * becomes part of the preference key.
     */
    public final String taskId;
    public final String index;
    public final InstituteTeacherPresenter presenter;

    public InstituteTeacherPresenter$3(InstituteTeacherPresenter presenter, String taskId, String index) {
        super();
        this.presenter = presenter;
        this.taskId = taskId;
        this.index = index;
    }

    public void onSuccess(FZResponse<List<FZInsMainWorkInfo>> response) {
        // When a Robust patch supports this call, the patch has handled it and the body below is
        // skipped; the same guard opens each method in these subscribers.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11188, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        this.presenter.view.onSubmitSuccess(this.taskId);
        // parseInt throws NumberFormatException for a non-numeric index after the view has already
        // been told of success, and then no flag is written.
        int featureIndex = Integer.parseInt(this.index);
        //记录该功能已提交
        if (!PatchProxy.proxy(new Object[]{featureIndex}, this.presenter, InstituteTeacherPresenter.changeQuickRedirect, false, 11174, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            User userInfo = ClassProviderManager.getInstance().getUser();
            ModulePreferenceHelper.getInstance(this.presenter.view.getContext()).putWithUid(
                    userInfo.uid, "InstituteTeacherPresenter_FeatureHasSubmit_" + featureIndex, true);
        }
    }

    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11189, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failure is left to the base subscriber; no view state changes here.
        super.onFail(msg);
    }
}
