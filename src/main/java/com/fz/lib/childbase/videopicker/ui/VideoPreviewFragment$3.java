/*
 * Runnable posted by the fragment when the start index is 0. It plays page 0 directly, because
 * asking a pager that is already on item 0 to select item 0 does not trigger onPageSelected.
 */
package com.fz.lib.childbase.videopicker.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoPreviewFragment$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPreviewFragment fragment;

    public VideoPreviewFragment$3(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 0x7047, new Class[0], Void.TYPE);
        if (patchproxyresult.isSupported) {
            return;
        }
        VideoPreviewFragment.accessPlayWithPosition(fragment, 0);
    }
}
