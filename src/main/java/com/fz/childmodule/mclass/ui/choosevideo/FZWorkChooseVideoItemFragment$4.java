/*
 * Runnable that asks the presenter of the given fragment for a reload through loadVideos(false,
 * true, true), the same arguments used by the delayed reload in applyFilter.
 */
package com.fz.childmodule.mclass.ui.choosevideo;

import com.fz.childmodule.mclass.ui.choosevideo.contract.FZWorkChooseVideoItemContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWorkChooseVideoItemFragment$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZWorkChooseVideoItemFragment fragment;

    public FZWorkChooseVideoItemFragment$4(FZWorkChooseVideoItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // When a Robust patch is registered, accessDispatch runs it in place of the reload;
        // presenterOf returns the base presenter type, hence the cast.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10451, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10451, new Class[0], void.class);
        } else {
            ((FZWorkChooseVideoItemContract.Presenter) FZWorkChooseVideoItemFragment.presenterOf(this.fragment)).loadVideos(false, true, true);
        }
    }
}
