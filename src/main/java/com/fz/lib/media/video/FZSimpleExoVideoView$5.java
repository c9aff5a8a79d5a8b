/*
 * Completion callback for the platform VideoView: it only reports code 9 to the builder's
 * listener, which is the same code the Exo path sends at its end state, and it changes no view
 * state.
 */
package com.fz.lib.media.video;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSimpleExoVideoView$5 implements MediaPlayer.OnCompletionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZSimpleExoVideoView videoView;
	
	public FZSimpleExoVideoView$5(FZSimpleExoVideoView videoView) {
		this.videoView = videoView;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 30077, new Class[]{MediaPlayer.class}, void.class).isSupported) {
			return;
		}
		if (this.videoView.builder.listener != null) {
			this.videoView.builder.listener.onPositionChanged(9);
		}
	}
}
