/*
 * Delayed task posted when the preview opens on a nonzero index. It moves the pager to
 * mDefaultIndex, and the resulting page selection lets the page listener start playback there.
 */
package com.fz.childmodule.mine.dublist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubShowPreviewActivity$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DubShowPreviewActivity activity;

    public DubShowPreviewActivity$4(DubShowPreviewActivity dubShowPreviewActivity) {
        this.activity = dubShowPreviewActivity;
    }

    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17304, new Class[0], Void.TYPE).isSupported) {
            this.activity.mViewPager.setCurrentItem(this.activity.mDefaultIndex);
        }
    }
}
