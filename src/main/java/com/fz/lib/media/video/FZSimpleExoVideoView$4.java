/*
 * Prepared callback for the platform VideoView: it keeps the MediaPlayer that system-mode
 * isPlaying, setIsMute and setSpeed rely on, reports code 2 to the builder's listener, and hides
 * the wait spinner and the cover.
 */
package com.fz.lib.media.video;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSimpleExoVideoView$4 implements MediaPlayer.OnPreparedListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZSimpleExoVideoView videoView;
	
	public FZSimpleExoVideoView$4(FZSimpleExoVideoView videoView) {
		this.videoView = videoView;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 30076, new Class[]{MediaPlayer.class}, void.class).isSupported) {
			return;
		}
		this.videoView.mediaPlayer = mp;
		if (this.videoView.builder.listener != null) {
			this.videoView.builder.listener.onPositionChanged(2);
		}
		this.videoView.hideWait();
		this.videoView.hideCover();
	}
}
