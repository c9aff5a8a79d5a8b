/*
 * Player state listener on the list's shared VideoView that removes the view from its parent row
 * when the play state becomes 0, so the player leaves the item frame it was placed in.
 */
package com.fz.childmodule.dubbing.work.works.detail;

import com.fz.childmodule.dubbing.work.videoplayer.player.VideoView;
import com.fz.childmodule.dubbing.work.works.Utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorkDetailFragment$5 extends VideoView.SimpleOnStateChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WorkDetailFragment fragment;

    public WorkDetailFragment$5(WorkDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (!PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 7663, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Only state 0 is acted on; every other state leaves the view attached to its row.
            if (playState == 0) {
                Utils.removeFromParent(this.fragment.videoView);
            }
        }
    }
}
