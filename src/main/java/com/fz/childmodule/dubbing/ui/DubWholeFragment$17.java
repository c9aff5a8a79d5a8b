/*
 * Acts as a recorder listener that only writes a debug log line for each recording lifecycle
 * callback and changes no state. Each callback takes its log tag from a different static getter on
 * DubWholeFragment, reached through the fragment passed in at construction, and first gives a
 * Robust patch the chance to replace it.
 */
package com.fz.childmodule.dubbing.ui;

import com.fz.lib.childbase.videopicker.provider.RecorderListener;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public
class DubWholeFragment$17 implements RecorderListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to look up log tags; the listener never reads or changes fragment state.
     */
    public final DubWholeFragment fragment;

    public DubWholeFragment$17(DubWholeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecordFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The log text is "onReset ..." even though this is the finish callback.
        FZLogger.debug(DubWholeFragment.getTagForSrt(this.fragment), "onReset ...");
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged under the playback tag rather than the recorder tag.
        FZLogger.debug(DubWholeFragment.getTagForPlayback(this.fragment), "onPause ...");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the preview tag. The resume path in DubWholeFragment$4 calls this after
        // MediaRecorder.resume.
        FZLogger.debug(DubWholeFragment.getTagForPreview(this.fragment), "onResume ...");
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6548, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The recorder tag is used for start events.
        FZLogger.debug(DubWholeFragment.getTagForRecorder(this.fragment),
                "onStart ...");
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6549, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The merge tag is used for stop events.
        FZLogger.debug(DubWholeFragment.getTagForMerge(this.fragment), "onStop ...");
    }
}
