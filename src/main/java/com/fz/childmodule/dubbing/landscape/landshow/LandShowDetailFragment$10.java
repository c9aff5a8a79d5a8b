/*
 * Keeps the fragment's video in step with the audio recorder. A recorder event of 11113 pauses the
 * player held by videoHolder unless the video view reports state 3, and 11114 plays it unless the
 * view reports state 4.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import com.fz.lib.childbase.widget.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandShowDetailFragment$10 implements AudioRecorderView.IAudioRecorderListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandShowDetailFragment fragment;

    public LandShowDetailFragment$10(LandShowDetailFragment showDetailFragment) {
        this.fragment = showDetailFragment;
    }

    @Override // com.fz.lib.childbase.widget.AudioRecorderView.IAudioRecorderListener
    public void onRecordEvent(int what) {
        // PatchProxy.proxy from Robust lets a hot patch take over this call; when it reports
        // isSupported, the patch has run and the body below is skipped. Event codes other than
        // 11113 and 11114 are ignored.
        if (!PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect, false, 4210, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (what == 11113) {
                // The state check avoids calling pause when the view already reports state 3; for
                // example, event 11113 with state 1 pauses, while event 11113 with state 3 does
                // nothing.
                if (this.fragment.videoHolder.videoView.getState() != 3) {
                    this.fragment.videoHolder.pause();
                }
            } else if (what == 11114 && this.fragment.videoHolder.videoView.getState() != 4) {
                this.fragment.videoHolder.play();
            }
        }
    }
}
