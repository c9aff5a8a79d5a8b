/*
 * Player callback for segment playback, chosen when a positive duration is given. On completion it
 * notifies the stored stop listener, while buffering, ready and error do nothing. Its body matches
 * FZClassTaskReviewForTeacherFragment$10, so a change to one likely belongs in both.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.fz.childmodule.mclass.data.impl.AudioStopListener;
import com.fz.childmodule.mclass.util.FZExoAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassTaskReviewForTeacherFragment$9 implements FZExoAudioPlayer.AudioPlayerListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AudioStopListener audioStopListener;

    /**
     * The fragment argument is dropped; only the stop listener is kept.
     */
    public FZClassTaskReviewForTeacherFragment$9(FZClassTaskReviewForTeacherFragment _outer, AudioStopListener audioStopListener) {
        this.audioStopListener = audioStopListener;
    }

    @Override
    public void onCompleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        audioStopListener.onAudioStop();
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onReady(String message, long duration) {

    }

    @Override
    public void onError(String message) {

    }
}
