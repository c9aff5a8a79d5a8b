/*
 * Button listener for the developing-feature dialog, bound to one feature name: the feedback
 * button sends that name to the fragment's presenter and then closes the dialog, while the give-up
 * button only closes it.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.childmodule.mclass.widget.dialog.DevlopingDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteTeacherFragment$4 implements DevlopingDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteTeacherFragment fragment;
    /**
     * Feature title taken when the dialog is opened; showDevelopingDialog passes the tapped row's
     * title.
     */
    public final String featureName;

    public InstituteTeacherFragment$4(InstituteTeacherFragment fragment, String featureName) {
        this.fragment = fragment;
        this.featureName = featureName;
    }

    public void onFeedbackClick(DevlopingDialog dialog) {
        if (!PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 11168, new Class[]{DevlopingDialog.class}, Void.TYPE).isSupported) {
            // Feedback is sent before the dismiss; a supported Robust patch skips both steps.
            this.fragment.presenter.feedback(this.featureName);
            dialog.dismiss();
        }
    }

    public void onGiveUpClick(DevlopingDialog dialog) {
        if (!PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 11169, new Class[]{DevlopingDialog.class}, Void.TYPE).isSupported) {
            // Only closes the dialog; nothing reaches the presenter.
            dialog.dismiss();
        }
    }
}
