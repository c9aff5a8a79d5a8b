/*
 * Reports the result of a class share: only success is acted on, with a toast from the fragment,
 * while cancellation and errors give the user no feedback.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.lib.loginshare.share.ShareCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteClassListFragment$6 implements ShareCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteClassListFragment fragment;

    public InstituteClassListFragment$6(final InstituteClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(final String s, final String s2) {
    }

    @Override
    public void onSuccess() {
        // A supported PatchProxy result skips the toast.
        if (PatchProxy.proxy(new Object[0], this, InstituteClassListFragment$6.changeQuickRedirect, false, 11429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.showToast("分享成功");
    }
}
