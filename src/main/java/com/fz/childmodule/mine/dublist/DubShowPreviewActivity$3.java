/*
 * Delayed task posted when the preview opens on index 0. It plays page 0 directly rather than
 * through a page change on the pager.
 */
package com.fz.childmodule.mine.dublist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubShowPreviewActivity$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DubShowPreviewActivity activity;

    public DubShowPreviewActivity$3(DubShowPreviewActivity dubShowPreviewActivity) {
        this.activity = dubShowPreviewActivity;
    }

    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17303, new Class[0], Void.TYPE).isSupported) {
            DubShowPreviewActivity.playWithPosition(this.activity, 0);
        }
    }
}
