/*
 * Exposure listener for the video grid, where both callbacks look up the adapter item at the
 * reported position. Visibility changes are forwarded only for items that are ExposeItem
 * instances. An exposure reaches the activity's tracking only when it becomes visible and the item
 * is an FZICourseVideo.
 */
package com.fz.module.main.ui.poem;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePoemMoreActivity$3 implements OnItemExposeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HomePoemMoreActivity activity;

    public HomePoemMoreActivity$3(final HomePoemMoreActivity homePoemMoreActivity) {
        this.activity = homePoemMoreActivity;
    }

    @Override
    public void onItemViewVisible(boolean visible, int position) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch call, and when a patch handles it
        // nothing below runs.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 34198, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final Object item = this.activity.videoAdapter.getItem(position);
        // Items that are not ExposeItem instances are ignored, so they produce no visibility
        // callback.
        if (item instanceof OnItemExposeListener.ExposeItem) {
            this.onExposeItemVisible((OnItemExposeListener.ExposeItem) item, visible, position);
        }
    }

    @Override
    public void onItemExpose(boolean visible, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 34199, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a transition to visible is tracked, and a false value does nothing.
        if (visible) {
            final Object item = this.activity.videoAdapter.getItem(position);
            // Any other item type ends here without a tracking event.
            if (!(item instanceof FZICourseVideo)) {
                return;
            }
            this.activity.trackVideoExposure((FZICourseVideo) item);
        }
    }
}
