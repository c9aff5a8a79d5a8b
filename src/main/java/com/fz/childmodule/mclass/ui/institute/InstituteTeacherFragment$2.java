/*
 * Pull-to-refresh listener for the teacher fragment's list: a swipe-down refresh asks the
 * fragment's presenter to reload its data, while load-more does nothing.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteTeacherFragment$2 implements RefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteTeacherFragment fragment;

    public InstituteTeacherFragment$2(InstituteTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // When a Robust patch is installed for this method, the proxy result is supported and the
        // original reload is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11160, new Class[0], Void.TYPE).isSupported) {
            this.fragment.presenter.loadData();
        }
    }
}
