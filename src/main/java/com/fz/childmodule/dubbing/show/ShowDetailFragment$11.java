/*
 * Keeps the fragment's video player in step with audio recorder events: events 11113 and 11114
 * pause or resume the player held in fragment.videoVh.
 */
package com.fz.childmodule.dubbing.show;

import com.fz.lib.childbase.widget.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailFragment$11 implements AudioRecorderView.IAudioRecorderListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;

    public ShowDetailFragment$11(ShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecordEvent(int action) {
        if (!PatchProxy.proxy(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, 6133, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Action 11113 pauses unless the player state is already 3, and 11114 plays unless the
            // state is 4. Any other action value leaves the video untouched.
            if (action == 11113) {
                if (this.fragment.videoVh.videoView.getState() != 3) {
                    this.fragment.videoVh.pause();
                }
            } else if (action == 11114 && this.fragment.videoVh.videoView.getState() != 4) {
                this.fragment.videoVh.play();
            }
        }
    }
}
