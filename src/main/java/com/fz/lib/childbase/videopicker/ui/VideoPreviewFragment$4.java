/*
 * Runnable posted by the fragment when the start index is not 0. It moves the pager to the
 * presenter's current index, and the page listener then starts playback on the page that is
 * selected.
 */
package com.fz.lib.childbase.videopicker.ui;

import com.fz.lib.childbase.videopicker.contract.VideoPreviewContract$Presenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoPreviewFragment$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPreviewFragment fragment;

    public VideoPreviewFragment$4(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 0x7048, new Class[0], Void.TYPE);
        if (patchproxyresult.isSupported) {
            return;
        }
        // The index is read from the presenter when the runnable runs, not when it was posted.
        fragment.viewPager.setCurrentItem(((VideoPreviewContract$Presenter) fragment.mPresenter).getCurrentIndex());
    }
}
