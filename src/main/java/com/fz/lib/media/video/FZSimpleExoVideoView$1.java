/*
 * Seek-bar listener for the Exo-backed video view: moving the thumb does nothing, and only letting
 * go of it moves playback. On release, when the view is not on the system player, it seeks
 * exoPlayer to the bar's progress and rewrites the played-time label at once. Progress is in
 * milliseconds because the duration callback in FZSimpleExoVideoView$2 sets the bar's max to the
 * duration.
 */
package com.fz.lib.media.video;

import android.util.Log;
import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSimpleExoVideoView$1 implements SeekBar.OnSeekBarChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZSimpleExoVideoView videoView;
	
	public FZSimpleExoVideoView$1(FZSimpleExoVideoView videoView) {
		this.videoView = videoView;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// When PatchProxy reports isSupported, a patch has handled the call and the local logic is
		// skipped.
		if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 30072, new Class[]{SeekBar.class}, void.class).isSupported) {
			return;
		}
		Log.d("FZSimpleExoVideoView", "onStartTrackingTouch");
	}
	
	@Override
	@SensorsDataInstrumented
	public void onStopTrackingTouch(SeekBar seekBar) {
		// A patched call still reports the click to SensorsDataAutoTrackHelper before it returns,
		// so tracking happens on both paths.
		if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 30073, new Class[]{SeekBar.class}, void.class).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
			return;
		}
		Log.d("FZSimpleExoVideoView", "onStopTrackingTouch, progress == " + seekBar.getProgress());
		if (!this.videoView.useSystemPlayer) {
			if (this.videoView.exoPlayer != null) {
				this.videoView.exoPlayer.seekTo(seekBar.getProgress());
			}
			long progress = seekBar.getProgress();
			// Formatting first goes through the view's static patch entry 30069 and otherwise
			// falls back to formatTime; for example, progress 65000 shows "01:05".
			PatchProxyResult result = PatchProxy.proxy(new Object[]{this.videoView, new Long(progress)}, null, FZSimpleExoVideoView.changeQuickRedirect, true, 30069, new Class[]{FZSimpleExoVideoView.class, long.class}, String.class);
			this.videoView.playedTimeText.setText(result.isSupported ? (String) result.result : this.videoView.formatTime(progress));
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
	}
}
