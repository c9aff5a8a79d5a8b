/*
 * Error handler for the platform VideoView: it maps MediaPlayer's what code to a message and
 * passes that text to the builder's listener through onUrlChanged.
 */
package com.fz.lib.media.video;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSimpleExoVideoView$3 implements MediaPlayer.OnErrorListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZSimpleExoVideoView videoView;
	
	public FZSimpleExoVideoView$3(FZSimpleExoVideoView videoView) {
		this.videoView = videoView;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{mp, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 30075, new Class[]{MediaPlayer.class, int.class, int.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		String msg = "";
		// Unsupported media, IO or timeout errors, and unknown errors each get their own message,
		// and any other code gets a fallback.
		if (what == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
			msg = "播放出错,不支持的类型!";
		} else if (what == MediaPlayer.MEDIA_ERROR_IO || what == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
			msg = "网络异常,请重新尝试!";
		} else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
			msg = "播放出错,请重新尝试!";
		} else {
			msg = "播放出错,请重新尝试~";
		}
		if (this.videoView.builder.listener != null) {
			this.videoView.builder.listener.onUrlChanged(msg);
		}
		// Returning true marks the error as handled, so MediaPlayer does not go on to call the
		// completion listener.
		return true;
	}
}
