/*
 * ExoPlayer event listener, attached once when the player is created. A player error goes to the
 * listener's onUrlChanged as text ending in the error's type number, and it also stops the assist
 * timer. State changes drive the wait spinner, the cover, the small play icon, the paused flag and
 * the listener codes.
 */
package com.fz.lib.media.video;

import android.util.Log;

import app.util.CommonHelper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSimpleExoVideoView$6 implements Player.EventListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZSimpleExoVideoView videoView;
	
	public FZSimpleExoVideoView$6(FZSimpleExoVideoView videoView) {
		this.videoView = videoView;
	}
	
	@Override
	public void onPlayerError(ExoPlaybackException error) {
		if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 30079, new Class[]{ExoPlaybackException.class}, void.class).isSupported) {
			return;
		}
		if (this.videoView.builder.listener != null) {
			FZVideoViewListener listener = this.videoView.builder.listener;
			StringBuilder result = CommonHelper.newBuilderOf("播放出错:");
			result.append(error.type);
			listener.onUrlChanged(result.toString());
		}
		if (this.videoView.assitTimer != null) {
			((ExoVideoViewAssitTimer) this.videoView.assitTimer).stop();
		}
	}
	
	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		// The boolean is packed as a byte only to pass it to the patch call.
		if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 30078, new Class[]{boolean.class, int.class}, void.class).isSupported) {
			return;
		}
		// State 4 is Player.STATE_ENDED: the view is marked paused, so a play tap calls start(),
		// whose near-end check rewinds to 0. The timer stops and the pause icon is shown.
		if (playbackState == 4) {
			Log.i("SimpleEXO", "EXO 播放结束了");
			this.videoView.isPaused = true;
			if (this.videoView.builder.listener != null) {
				this.videoView.builder.listener.onPositionChanged(9);
				// resetControlTimeout runs only when a listener is set, because it sits inside
				// that check.
				this.videoView.resetControlTimeout();
			}
			if (this.videoView.assitTimer != null) {
				((ExoVideoViewAssitTimer) this.videoView.assitTimer).stop();
			}
			if (this.videoView.smallPlayButton != null) {
				this.videoView.smallPlayButton.setImageResource(this.videoView.pauseIconRes);
			}
		} else {
			// State 2 is STATE_BUFFERING and reports code 6. State 3 is STATE_READY, which hides
			// the spinner and the cover and reports code 2. STATE_IDLE is ignored.
			if (playbackState == 2) {
				if (this.videoView.builder.listener != null) {
					this.videoView.builder.listener.onPositionChanged(6);
				}
			} else if (playbackState == 3) {
				this.videoView.hideWait();
				this.videoView.hideCover();
				if (this.videoView.builder.listener != null) {
					this.videoView.builder.listener.onPositionChanged(2);
				}
			}
		}
	}
}
