/*
 * Duration callback handed to the assist timer. On each report it sets the seek bar's max and
 * progress from the duration and position in ms, refreshes both time labels, and forwards the same
 * two values to the builder's listener when one is set.
 */
package com.fz.lib.media.video;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSimpleExoVideoView$2 implements VideoDurationChangedListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZSimpleExoVideoView videoView;
	
	public FZSimpleExoVideoView$2(FZSimpleExoVideoView videoView) {
		this.videoView = videoView;
	}
	
	@Override
	public void onDurationChanged(int duration, int position) {
		if (PatchProxy.proxy(new Object[]{new Integer(duration), new Integer(position)}, this, changeQuickRedirect, false, 30074, new Class[]{int.class, int.class}, void.class).isSupported) {
			return;
		}
		this.videoView.seekBar.setMax(duration);
		this.videoView.seekBar.setProgress(position);
		// The played label changes here only in system mode, while the total label is written in
		// both modes.
		FZSimpleExoVideoView.accessSetPlayedTime(this.videoView, position);
		FZSimpleExoVideoView.accessSetTotalTime(this.videoView, duration);
		VideoDurationChangedListener durationChangedListener = this.videoView.builder.listener;
		if (durationChangedListener != null) {
			durationChangedListener.onDurationChanged(duration, position);
		}
	}
}
