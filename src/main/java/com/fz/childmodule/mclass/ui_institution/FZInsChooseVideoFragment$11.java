/*
 * Forwards the list's refresh and load-more gestures to the fragment's presenter through refresh
 * and loadMore, and logs each load-more request under the fragment's tag.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZInsChooseVideoContract;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZInsChooseVideoFragment$11 implements RefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZInsChooseVideoFragment fragment;

    public FZInsChooseVideoFragment$11(FZInsChooseVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Each callback returns early when a patch in changeQuickRedirect handles it.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZInsChooseVideoFragment.getLogTag(this.fragment), "onLoadMore ... ");
        // Both callbacks reach the same presenter. Load-more reads mPresenter directly, while
        // refresh goes through getRefreshPresenter.
        this.fragment.mPresenter.loadMore();
    }

    @Override
    public void onRefresh() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((FZInsChooseVideoContract.Presenter) FZInsChooseVideoFragment.getRefreshPresenter(this.fragment)).refresh();
    }
}
