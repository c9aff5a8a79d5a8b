/*
 * Handler callback that toggles the on-screen controls of FZSimpleExoVideoView. Message 1 shows
 * the bottom bar and sets the big play button by the paused flag, message 2 hides them, and each
 * branch then notifies controlChangedListener if one is set.
 */
package com.fz.lib.media.video;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSimpleExoVideoView$7 implements Handler.Callback {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZSimpleExoVideoView videoView;
	
	public FZSimpleExoVideoView$7(FZSimpleExoVideoView videoView) {
		this.videoView = videoView;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30080, new Class[]{Message.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		} else {
			switch (msg.what) {
				case 2:
					// With hidePlayWhenPaused on, the big button is hidden only while not playing;
					// with it off, the big button is left as it is.
					if (this.videoView.builder.hidePlayWhenPaused) {
						if (!this.videoView.isPlaying()) {
							this.videoView.bigPlayButton.setVisibility(View.GONE);
						}
					}
					// While seekbarHidden is set, both branches leave the bottom bar to
					// setSeekbarHide.
					if (!this.videoView.seekbarHidden) {
						this.videoView.bottomControlLayout.setVisibility(View.GONE);
					}
					if (this.videoView.controlChangedListener != null) {
						this.videoView.controlChangedListener.onControlsShown();
						break;
					}
					break;
				case 1:
					if (this.videoView.builder.hideBigPlay) {
						this.videoView.bigPlayButton.setVisibility(View.GONE);
					} else {
						// Without hideBigPlay, the big button is visible only while isPaused is
						// true.
						this.videoView.bigPlayButton.setVisibility(this.videoView.isPaused ? View.VISIBLE : View.GONE);
					}
					if (!this.videoView.seekbarHidden) {
						this.videoView.bottomControlLayout.setVisibility(View.VISIBLE);
					}
					if (this.videoView.controlChangedListener != null) {
						this.videoView.controlChangedListener.onControlsHidden();
						break;
					}
					break;
			}
			// Every message, including unknown codes, is reported as handled.
			return true;
		}
	}
}
