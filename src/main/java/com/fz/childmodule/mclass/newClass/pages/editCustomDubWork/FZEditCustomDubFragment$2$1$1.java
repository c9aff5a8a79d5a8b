/*
 * Playback listener created for each item tap in the list adapter. Only completion is handled: it
 * clears the item's isPlayingOriginal flag, redraws the list through the fragment's adapter, and
 * releases the shared FZStaticAudioPlayer instance.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEditCustomDubFragment$2$1$1 implements FZStaticAudioPlayer.AudioPlayerListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZEditCustomDubFragment$2 outer;
    public final FZCustomDubWorkItem item;

    public FZEditCustomDubFragment$2$1$1(FZEditCustomDubFragment$2 outer, FZCustomDubWorkItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onCompleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting the flag lets the next tap on this item start from the same state as the first
        // tap.
        this.item.isPlayingOriginal = false;
        this.outer.fragment.adapter.notifyDataSetChanged();

        FZStaticAudioPlayer.getInstance().release();
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void onBuffering() {
    }
}
