/*
 * The fragment's single audio entry point, shared by the comment audio button and the
 * unmastered-word adapter. Each play request first stops whatever was playing, then hands the URL
 * to the FZExoAudioPlayer singleton with a listener that reports completion.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.fz.childmodule.mclass.data.impl.AudioPlayListener;
import com.fz.childmodule.mclass.data.impl.AudioStopListener;
import com.fz.childmodule.mclass.util.FZExoAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassTaskReviewForTeacherFragment$6 implements AudioPlayListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassTaskReviewForTeacherFragment fragment;

    public FZClassTaskReviewForTeacherFragment$6(FZClassTaskReviewForTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void playAudio(String audioUrl, int msgId, int duration, AudioStopListener audioStopListener) {
        if (PatchProxy.proxy(new Object[]{audioUrl, msgId, duration, audioStopListener}, this, changeQuickRedirect, false, 11088, new Class[]{String.class, int.class, int.class, AudioStopListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Notifying the previous listener before replacing it tells the earlier caller that its
        // audio was stopped before the new request takes the slot.
        if (fragment.audioStopListener != null) {
            fragment.audioStopListener.onAudioStop();
        }
        // Cancels any pending play subscription held by the fragment before a new clip starts.
        if (fragment.playSubscription != null) {
            fragment.playSubscription.unsubscribe();
        }
        fragment.audioStopListener = audioStopListener;
        // A positive duration plays only the given segment of the audio
        if (duration > 0) {
            // Here msgId and duration are forwarded unchanged. The else branch passes zeros for
            // both, so msgId is ignored whenever duration is 0 or negative.
            FZExoAudioPlayer.getInstance().play(audioUrl, msgId, duration, 0, new FZClassTaskReviewForTeacherFragment$9(fragment, audioStopListener));
        } else {
            FZExoAudioPlayer.getInstance().play(audioUrl, 0, 0, 0, new FZClassTaskReviewForTeacherFragment$10(fragment, audioStopListener));
        }
    }

    @Override
    public void stopAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping releases the whole singleton player rather than pausing it; onDestroyView calls
        // this.
        FZExoAudioPlayer.getInstance().release();
    }
}
