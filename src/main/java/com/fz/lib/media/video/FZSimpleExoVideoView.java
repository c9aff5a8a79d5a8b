/*
 * A LinearLayout video view that inflates one layout and wires a SimpleExoPlayer (or, on the other
 * branch, the platform VideoView) to its own back, play, seek and time controls, routing playback
 * state to the Builder's listeners. Builder holds all configuration and callbacks and is kept by
 * reference, so edits made to it after build() still take effect. Playback goes play(url) to
 * prepare, start(), pause() or startOrPause() to toggle, and stop() or destroy() to release; the
 * Exo path tracks its state in the isPaused flag. Control visibility is driven by messages 1
 * (show) and 2 (hide) posted to a handler whose callback is FZSimpleExoVideoView$7. Nearly every
 * method first offers the call to PatchProxy and returns early when it reports the call as
 * handled.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.util.CommonHelper;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;
import com.fz.lib.media.WeakHandler;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * exoplayer播放器
 */
public class FZSimpleExoVideoView extends LinearLayout
		implements View.OnClickListener {
	
	/**
	 * Static hook passed to each PatchProxy.proxy call made by this class's own methods, including
	 * the ones in its listener classes that refer to it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Receives the callbacks from the message 1 and 2 branches of the handler; it is set through
	 * setOnControlChangedListener.
	 */
	public interface OnControlChangedListener {
		void onControlsShown();
		
		void onControlsHidden();
	}
	
	/**
	 * Shared configuration that the view reads live, so a listener, delay or flag changed after
	 * build() applies to later calls.
	 */
	public Builder builder;
	
	/**
	 * Starts false; the first onVisible() call only sets it, and only later calls resume anything.
	 */
	public boolean hasBeenShown; //是否页面不可见过了
	
	public OnControlChangedListener controlChangedListener;
	
	//判断视图是否用系统播放器
	public final boolean useSystemPlayer;
	
	public VideoView systemVideoView;
	
	public ImageView btnBack;
	
	public ImageView coverImage;
	
	public LinearLayout waitLayout;
	
	public ImageView bigPlayButton;
	
	public RelativeLayout rootControlLayout;
	
	public RelativeLayout bottomControlLayout;
	
	public ImageView smallPlayButton;
	
	public TextView playedTimeText;
	
	public TextView totalTimeText;
	
	public SeekBar seekBar;
	
	//圆角图片
	public ImageView radiusTopLeft;
	public ImageView radiusBottomLeft;
	public ImageView radiusTopRight;
	public ImageView radiusBottomRight;
	
	public SeekBar.OnSeekBarChangeListener seekBarListener;
	
	/**
	 * Created only on the Exo path, and always used cast to ExoVideoViewAssitTimer. start() starts
	 * it, while pause(), the Exo end state and errors stop it.
	 */
	public AssitTimer assitTimer;
	
	/**
	 * Assigned by the system player's prepared callback. Before that, the system branch of
	 * isPlaying returns false through its catch, setIsMute ignores the call through its catch, and
	 * setSpeed skips.
	 */
	public MediaPlayer mediaPlayer = null;
	
	/**
	 * Writes the played label only in system mode; on the Exo path, playedTimeText was added to
	 * the assist timer's timeViews instead.
	 */
	private void setPlayedTime(long milliseconds) {
		if (PatchProxy.proxy(new Object[]{new Long(milliseconds)}, this, changeQuickRedirect, false, 30055, new Class[]{long.class}, void.class).isSupported) {
			return;
		}
		if (useSystemPlayer) {
			playedTimeText.setText(formatTime(milliseconds));
		}
	}
	
	/**
	 * Unlike setPlayedTime, this updates the total label in either mode; for example, 3725000 ms
	 * shows "1:02:05".
	 */
	private void setTotalTime(long milliseconds) {
		if (PatchProxy.proxy(new Object[]{new Long(milliseconds)}, this, changeQuickRedirect, false, 30056, new Class[]{long.class}, void.class).isSupported) {
			return;
		}
		totalTimeText.setText(formatTime(milliseconds));
	}
	
	/**
	 * Static bridge that the duration callback in FZSimpleExoVideoView$2 uses to reach the private
	 * setter; accessSetTotalTime does the same for the total label.
	 */
	public static void accessSetPlayedTime(FZSimpleExoVideoView view, long milliseconds) {
		if (PatchProxy.proxy(new Object[]{view, new Long(milliseconds)}, null, changeQuickRedirect, true, 30070, new Class[]{FZSimpleExoVideoView.class, long.class}, void.class).isSupported) {
			return;
		}
		view.setPlayedTime(milliseconds);
	}
	
	public static void accessSetTotalTime(FZSimpleExoVideoView view, long milliseconds) {
		if (PatchProxy.proxy(new Object[]{view, new Long(milliseconds)}, null, changeQuickRedirect, true, 30071, new Class[]{FZSimpleExoVideoView.class, long.class}, void.class).isSupported) {
			return;
		}
		view.setTotalTime(milliseconds);
	}
	
	//视频的地址
	public String videoUrl;
	
	/**
	 * start() clears this flag, and pause() and the Exo end state set it. The Exo branches of
	 * isPlaying and startOrPause read this flag instead of asking the player.
	 */
	public boolean isPaused = true; //视频是否暂停
	
	/**
	 * Mirrors setSeekbarHide, so the handler leaves the bottom bar alone while it is hidden.
	 */
	public boolean seekbarHidden;
	
	//点击事件
	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		// A patched call still reports the click to SensorsDataAutoTrackHelper, as the normal path
		// does at the end.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30034, new Class[]{View.class}, void.class).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		boolean doubleClick = false;
		// The back button reports 101 to the listener. The play buttons defer to playClickListener
		// when it is set, and otherwise toggle playback without seeking to savedPosition.
		if (view.getId() == R.id.btnBack) {
			if (builder.listener != null) {
				builder.listener.onViewVisibilityChanged(view, 101);
			}
		} else if (view.getId() == R.id.imgPlaySmall || view.getId() == R.id.imgPlayBig) {
			if (builder.playClickListener != null) {
				builder.playClickListener.onPlayClicked(view);
			} else {
				startOrPause(false);
			}
		} else if (view.getId() == R.id.layoutRootControl) {
			// A tap on the root area within 650 ms of the previous one counts as a double tap and
			// toggles playback. A single tap either goes to onFullscreenClicked or shows the
			// controls again and restarts their hide countdown.
			doubleClick = isDoubleClick(650);
			if (doubleClick) {
				if (builder.playClickListener != null) {
					builder.playClickListener.onPauseClicked(view);
				} else {
					startOrPause(false);
				}
			} else {
				if (builder.playClickListener != null) {
					builder.playClickListener.onFullscreenClicked(view);
				} else {
					resetControlTimeout();
				}
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
	
	/**
	 * Compares the current time with the previous call's time. For example, taps at 10000 and
	 * 10400 ms are 400 apart, which is under 650, so the result is true. A third quick tap also
	 * counts, because each call stores its own time.
	 */
	private boolean isDoubleClick(long interval) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(interval)}, this, changeQuickRedirect, false, 30067, new Class[]{long.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		} else {
			// When double taps are disabled, it returns before lastClickTime is updated.
			if (!builder.doubleClickEnabled) {
				return false;
			}
			long currTime = System.currentTimeMillis();
			long timeD;
			timeD = (currTime - lastClickTime);
			lastClickTime = currTime;
			// A gap of zero or less, for instance after a clock change, is not a double tap.
			return 0 < timeD && timeD < interval;
		}
	}
	
	public long lastClickTime;
	
	public WeakHandler handler;
	
	public FZSimpleExoVideoView(Context context, Builder builder) {
		super(context);
		this.builder = builder;
		useSystemPlayer = false;
		// All widget lookup and player setup sits behind one patch check, while initHandler below
		// runs either way.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30028, new Class[0], void.class).isSupported) {
			setOrientation(LinearLayout.VERTICAL);
			// The layout is inflated with no parent, then given MATCH_PARENT params and added to
			// this view further down.
			View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fz_lib_media_simple_exo_video_view, null);
			if (useSystemPlayer) { //是否用自带播放器
				systemVideoView = (VideoView) rootView.findViewById(R.id.viewVideoSystem);
				systemVideoView.setVisibility(View.VISIBLE);
				initSystemViewListener();
			} else {
				exoPlayerView = (PlayerView) rootView.findViewById(R.id.viewVideoExo);
				exoPlayerView.setVisibility(View.VISIBLE);
				exoPlayerView.setUseController(false); //隐藏自带控制器
				// The Exo player must exist before the assist timer is built at the end of the
				// constructor, because the timer is built around exoPlayer.
				initExoVideoPlayer();
			}
			btnBack = (ImageView) rootView.findViewById(R.id.btnBack);
			btnBack.setOnClickListener(this);
			coverImage = (ImageView) rootView.findViewById(R.id.imgCover);
			waitLayout = (LinearLayout) rootView.findViewById(R.id.progressWait);
			bigPlayButton = (ImageView) rootView.findViewById(R.id.imgPlayBig);
			bigPlayButton.setOnClickListener(this);
			rootControlLayout = (RelativeLayout) rootView.findViewById(R.id.layoutRootControl);
			rootControlLayout.setOnClickListener(this);
			bottomControlLayout = (RelativeLayout) rootView.findViewById(R.id.layoutBottomControl);
			smallPlayButton = (ImageView) rootView.findViewById(R.id.imgPlaySmall);
			smallPlayButton.setOnClickListener(this);
			playedTimeText = (TextView) rootView.findViewById(R.id.textPlayedTime);
			totalTimeText = (TextView) rootView.findViewById(R.id.textTotalTime);
			seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
			radiusTopLeft = (ImageView) rootView.findViewById(R.id.mImageRadiuTL);
			radiusBottomLeft = (ImageView) rootView.findViewById(R.id.mImageRadiuBL);
			radiusTopRight = (ImageView) rootView.findViewById(R.id.mImageRadiuTR);
			radiusBottomRight = (ImageView) rootView.findViewById(R.id.mImageRadiuBR);
			//设置默认的图片
			if (builder.imageResources.size() > 0) {
				// Only key 101 is applied here, to the back button; any other key in
				// imageResources is ignored.
				for (Map.Entry<Integer, Integer> entry : builder.imageResources.entrySet()) {
					if (entry.getKey() == 101) {
						btnBack.setImageResource(entry.getValue());
					}
				}
			}
			// Builder's flag sets the bar's starting state; setSeekBarEnable later changes both
			// the flag and the bar.
			seekBar.setEnabled(builder.seekBarEnabled);
			
			seekBarListener = new FZSimpleExoVideoView$1(this);
			seekBar.setOnSeekBarChangeListener(seekBarListener);
			
			rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			addView(rootView);
			// formatTime writes through this builder and formatter, so both must exist before any
			// time label is set.
			formatBuilder = new StringBuilder();
			formatter = new Formatter(formatBuilder, Locale.getDefault());
			//设置圆角图片的可见
			if (builder.radiusEnabled) {
				radiusTopLeft.setVisibility(VISIBLE);
				radiusBottomLeft.setVisibility(VISIBLE);
				radiusTopRight.setVisibility(VISIBLE);
				radiusBottomRight.setVisibility(VISIBLE);
			}
			
			// playedTimeText goes into the timer's timeViews and FZSimpleExoVideoView$2 becomes
			// its duration listener, which keeps the seek bar and the labels in step with
			// playback.
			if (!useSystemPlayer) {
				assitTimer = new ExoVideoViewAssitTimer(exoPlayer);
				((ExoVideoViewAssitTimer) assitTimer).timeViews.add(playedTimeText);
				((ExoVideoViewAssitTimer) assitTimer).durationListener = new FZSimpleExoVideoView$2(this);
			}
		}
		
		// This call sits outside the patch check, so the handler exists even when the rest of
		// construction was redirected.
		initHandler();
	}
	
	private void initHandler() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30066, new Class[0], void.class).isSupported) {
			return;
		}
		// Messages posted through this handler are handled by FZSimpleExoVideoView$7.
		handler = new WeakHandler(new FZSimpleExoVideoView$7(this));
	}
	
	public void setBackgroundRes(@DrawableRes int resId) {
		if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 30047, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		if (useSystemPlayer) {
			systemVideoView.setBackgroundResource(resId);
		} else {
			exoPlayerView.setBackgroundResource(resId);
		}
	}
	
	public void setVideoBackGroundColor(@ColorInt int resId) {
		if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 30048, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		if (useSystemPlayer) {
			systemVideoView.setBackgroundColor(resId);
		} else {
			exoPlayerView.setBackgroundColor(resId);
		}
	}
	
	/**
	 * Rebuilt from the current URL on each play() call.
	 */
	public MediaSource mediaSource;
	
	public void hideCover() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30036, new Class[0], void.class).isSupported) {
			return;
		}
		coverImage.setVisibility(GONE);
	}
	
	/**
	 * The cover is made visible first, and it stays visible if loading through FZMediaSDK throws,
	 * because the exception is swallowed.
	 */
	public void showCover(String url) {
		if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 30035, new Class[]{String.class}, void.class).isSupported) {
			return;
		}
		try {
			coverImage.setVisibility(VISIBLE);
			FZMediaSDK.getInstance().loadImage(this, coverImage, url, false, 0, R.color.lib_media_c3);
		} catch (Exception e) {
			
		}
	}
	
	public void setPlayCenterIcon(int rsd) { //播放的背景按钮
		if (PatchProxy.proxy(new Object[]{new Integer(rsd)}, this, changeQuickRedirect, false, 30061, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		if (bigPlayButton != null) {
			bigPlayButton.setImageResource(rsd);
		}
	}
	
	/**
	 * Prepares the source but does not start playback; start() is what sets play-when-ready. A
	 * null or empty URL returns without any report, and any exception is swallowed.
	 */
	public void play(String videoUrl) {
		if (PatchProxy.proxy(new Object[]{videoUrl}, this, changeQuickRedirect, false, 30045, new Class[]{String.class}, void.class).isSupported) {
			return;
		}
		try {
			if (TextUtils.isEmpty(videoUrl))
				return;
			if (builder.listener != null) {
				// Code 1 is reported before preparation begins, so the listener hears it even if
				// preparing then fails.
				builder.listener.onPositionChanged(1);
			}
			setVisibility(View.VISIBLE);
			requestFocus();
			// With proxyEnabled, which is the default, both the player and videoUrl get the URL
			// returned by FZMediaSDK.getProxyUrl.
			if (builder.proxyEnabled) {
				this.videoUrl = FZMediaSDK.getInstance().getProxyUrl(videoUrl);
			} else {
				this.videoUrl = videoUrl;
			}
			if (useSystemPlayer) {
				systemVideoView.setVideoPath(this.videoUrl);
				systemVideoView.setBackgroundColor(Color.TRANSPARENT);
			} else {
				exoPlayerView.setBackgroundColor(Color.TRANSPARENT);
				// The app's package name is passed as the user-agent string of the data source.
				DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "" + getContext().getPackageName());
				mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(this.videoUrl));
				// The two true flags reset the position and the state, so a new URL plays from its
				// beginning.
				exoPlayer.prepare(mediaSource, true, true);
			}
		} catch (Exception e) {
			
		}
	}
	
	//隐藏圈圈
	public void hideWait() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30038, new Class[0], void.class).isSupported) {
			return;
		}
		if (waitLayout != null) {
			waitLayout.setVisibility(GONE);
		}
	}
	
	public void showWait() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30037, new Class[0], void.class).isSupported) {
			return;
		}
		if (waitLayout != null) {
			waitLayout.setVisibility(VISIBLE);
		}
	}
	
	//停止播放并释放播放器
	public void stop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30051, new Class[0], void.class).isSupported) {
			return;
		}
		// pause() runs first, so savedPosition holds the last position before the player is
		// released, and code 4 is reported before code 0.
		try {
			pause();
			if (useSystemPlayer) {
				systemVideoView.stopPlayback();
			} else {
				// Once exoPlayer is null, start() and the Exo branch of pause() throw inside their
				// try blocks and report the error message instead of playing.
				exoPlayer.release();
				exoPlayer = null;
			}
			if (builder.listener != null) {
				builder.listener.onPositionChanged(0);
			}
		} catch (Exception e) {
			CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("stop: "), FZSimpleExoVideoView.class.getSimpleName());
		}
	}
	
	//暂停播放，停止timer
	public void pause() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30050, new Class[0], void.class).isSupported) {
			return;
		}
		try {
			if (smallPlayButton != null)
				smallPlayButton.setImageResource(pauseIconRes);
			if (assitTimer != null) {
				((ExoVideoViewAssitTimer) assitTimer).stop();
			}
			// The position is captured before pausing, so a later start(true) can seek back to it.
			savedPosition = getCurrentPosition();
			if (useSystemPlayer) {
				systemVideoView.pause();
			} else {
				exoPlayer.setPlayWhenReady(false);
				exoPlayerView.onPause();
			}
			isPaused = true;
			// Shows the controls and starts the hide countdown, so a paused view shows its
			// controls for controlHideDelay.
			resetControlTimeout();
			if (builder.listener != null) {
				builder.listener.onPositionChanged(4);
			}
		} catch (Exception e) {
			CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("pause: "), FZSimpleExoVideoView.class.getSimpleName());
			if (builder.listener != null) {
				builder.listener.onUrlChanged("播放错误,请重新尝试!");
			}
			if (assitTimer != null) {
				((ExoVideoViewAssitTimer) assitTimer).stop();
			}
		}
	}
	
	public int savedPosition;
	
	/**
	 * Sets the resume point in ms and starts with seekSaved true, so playback jumps to that point.
	 */
	public void resume(int progress) {
		if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 30046, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		savedPosition = progress;
		start(true);
	}
	
	/**
	 * seekSaved is only passed on to start() and has no effect when this call pauses.
	 */
	public void startOrPause(boolean seekSaved) {
		if (PatchProxy.proxy(new Object[]{new Byte(seekSaved ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30049, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		try {
			if (useSystemPlayer) {
				if (systemVideoView.isPlaying()) {
					pause();
				} else {
					start(seekSaved);
				}
			} else {
				// The Exo branch decides by the isPaused flag rather than by asking the player.
				if (!isPaused) {
					pause();
				} else {
					start(seekSaved);
				}
			}
		} catch (Exception e) {
			CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("startOrPause-error: "), FZSimpleExoVideoView.class.getSimpleName());
			if (builder.listener != null) {
				builder.listener.onUrlChanged("播放错误,请重新尝试!");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * In system mode it asks mediaPlayer, which is null until prepared, so the catch returns
	 * false; in Exo mode it returns !isPaused.
	 */
	public boolean isPlaying() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30054, new Class[0], boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		} else {
			try {
				if (useSystemPlayer) {
					return mediaPlayer.isPlaying();
				} else {
					return !isPaused;
				}
			} catch (Exception e) {
			
			}
			return false;
		}
	}
	
	public void start(boolean seekSaved) {
		if (PatchProxy.proxy(new Object[]{new Byte(seekSaved ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30052, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		try {
			if (smallPlayButton != null) {
				smallPlayButton.setImageResource(playIconRes);
			}
			// The big play button is hidden on every start; message 1 shows it again only while
			// isPaused is true.
			bigPlayButton.setVisibility(View.GONE);
			if (useSystemPlayer) {
				if (seekSaved)
					systemVideoView.seekTo(savedPosition);
				systemVideoView.start();
			} else {
				// Within 1000 ms of the end, playback restarts from zero. For example, duration
				// 60000 and position 59400 leave 600, so savedPosition, the bar and the player all
				// go back to 0. A duration that is not positive skips this check.
				if (exoPlayer.getDuration() > 0
						&& exoPlayer.getDuration() - exoPlayer.getContentPosition() <= 1000) {
					savedPosition = 0;
					seekBar.setProgress(0);
					exoPlayer.seekTo(savedPosition);
				}
				// After the rewind above, savedPosition is 0, so a seekSaved call also lands at
				// the start.
				if (seekSaved)
					exoPlayer.seekTo(savedPosition);
				exoPlayer.setPlayWhenReady(true);
			}
			if (assitTimer != null) {
				((ExoVideoViewAssitTimer) assitTimer).start();
			}
			isPaused = false;
			// Only schedules the hide message, without sending a show message first.
			delayHideControls(builder.controlHideDelay);
			if (builder.listener != null) {
				builder.listener.onPositionChanged(12);
			}
		} catch (Exception e) {
			CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("start: "), FZSimpleExoVideoView.class.getSimpleName());
			if (builder.listener != null) {
				builder.listener.onUrlChanged("播放错误,请重新尝试!");
			}
			if (assitTimer != null) {
				((ExoVideoViewAssitTimer) assitTimer).stop();
			}
		}
	}
	
	public void destroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30044, new Class[0], void.class).isSupported) {
			return;
		}
		// The listener is cleared before stop(), so stop's code-0 report and later listener
		// callbacks are not delivered. The handler is nulled last, so resetControlTimeout and
		// delayHideControls must not be called after destroy().
		builder.listener = null;
		stop();
		if (assitTimer != null) {
			((ExoVideoViewAssitTimer) assitTimer).destroy();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}
	
	public void resume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30043, new Class[0], void.class).isSupported) {
			return;
		}
		// This method pauses playback, and only while this view is VISIBLE; a view that isn't
		// visible is left as it is.
		if (getVisibility() != View.VISIBLE) {
			return;
		}
		pause();
	}
	
	public void onVisible() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30042, new Class[0], void.class).isSupported) {
			return;
		}
		// The first call only marks hasBeenShown. Later calls while visible restart playback in
		// system mode, or, on Exo with API level 23 or lower, call exoPlayerView.onResume()
		// without starting playback.
		if (hasBeenShown && getVisibility() == View.VISIBLE) {
			if (useSystemPlayer) {
				start(true);
			} else {
				if (Util.SDK_INT <= Build.VERSION_CODES.M) {
					if (exoPlayerView != null) {
						exoPlayerView.onResume();
					}
				}
			}
		} else {
			hasBeenShown = true;
		}
	}
	
	public void setSeekbarHide(boolean hide) {
		if (PatchProxy.proxy(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30032, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// The flag makes the handler stop showing or hiding the bar, while INVISIBLE (rather than
		// GONE) keeps the bar's space in the layout.
		seekbarHidden = hide;
		if (bottomControlLayout != null)
			bottomControlLayout.setVisibility(hide ? INVISIBLE : VISIBLE);
	}
	
	public void setIsRadius(boolean radius) {
		if (PatchProxy.proxy(new Object[]{new Byte(radius ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30033, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		if (radius) {
			radiusTopLeft.setVisibility(VISIBLE);
			radiusBottomLeft.setVisibility(VISIBLE);
			radiusTopRight.setVisibility(VISIBLE);
			radiusBottomRight.setVisibility(VISIBLE);
		} else {
			radiusTopLeft.setVisibility(GONE);
			radiusBottomLeft.setVisibility(GONE);
			radiusTopRight.setVisibility(GONE);
			radiusBottomRight.setVisibility(GONE);
		}
	}
	
	public void setIsMute(boolean isMute) {
		if (PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30053, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// Volume is either 0 or 1. In system mode mediaPlayer must already be prepared, or the
		// catch ignores the call.
		try {
			if (useSystemPlayer) {
				//使用系统播放器时
				mediaPlayer.setVolume(isMute ? 0 : 1, isMute ? 0 : 1);
			} else {
				exoPlayer.setVolume(isMute ? 0 : 1);
			}
		} catch (Exception e) {
		
		}
	}
	
	public int playIconRes;
	public int pauseIconRes;
	
	/**
	 * The pause icon comes first in the arguments. The small button shows pauseIcon right away;
	 * start() then switches it to playIconRes, and pause() and the Exo end state switch it back to
	 * pauseIconRes.
	 */
	public void setPlayStateIcon(int pauseIcon, int playIcon) {
		if (PatchProxy.proxy(new Object[]{new Integer(pauseIcon), new Integer(playIcon)}, this, changeQuickRedirect, false, 30062, new Class[]{int.class, int.class}, void.class).isSupported) {
			return;
		}
		playIconRes = playIcon;
		pauseIconRes = pauseIcon;
		if (smallPlayButton != null) {
			smallPlayButton.setImageResource(pauseIcon);
		}
	}
	
	/**
	 * Created in initExoVideoPlayer during construction and set to null by stop().
	 */
	public SimpleExoPlayer exoPlayer; //exo 播放器
	public PlayerView exoPlayerView;
	
	public SimpleExoPlayer getExoPlayer() {
		return exoPlayer;
	}
	
	private void initExoVideoPlayer() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30030, new Class[0], void.class).isSupported) {
			return;
		}
		// The null check keeps a repeat call from creating a second player, so the
		// FZSimpleExoVideoView$6 listener is added once, with the new player.
		if (exoPlayer == null) {
			exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext());
			exoPlayer.addListener(new FZSimpleExoVideoView$6(this));
			exoPlayerView.setPlayer(exoPlayer);
		}
	}
	
	/**
	 * 分钟:秒
	 */
	public StringBuilder formatBuilder;
	public Formatter formatter;
	
	/**
	 * Turns milliseconds into mm:ss, or into h:mm:ss from one hour on: 125000 gives "02:05" and
	 * 3725000 gives "1:02:05". Milliseconds past a whole second are dropped, and hours do not
	 * wrap.
	 */
	public final String formatTime(long timeMs) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMs)}, this, changeQuickRedirect, false, 30065, new Class[]{long.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		} else {
			int totalSeconds = (int) (timeMs / 1000);
			int seconds = totalSeconds % 60;
			int minutes = (totalSeconds / 60) % 60;
			int hours = totalSeconds / 3600;
			// Formatter appends to formatBuilder, so the buffer is cleared first; without that,
			// the text would pile up across calls. The shared buffer also means calls must not
			// overlap across threads.
			formatBuilder.setLength(0);
			return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
					formatter.format("%02d:%02d", minutes, seconds).toString();
		}
	}
	
	private void initSystemViewListener() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30029, new Class[0], void.class).isSupported) {
			return;
		}
		// Registers FZSimpleExoVideoView$3, $4 and $5 as the error, prepared and completion
		// callbacks of the platform VideoView.
		systemVideoView.setOnErrorListener(new FZSimpleExoVideoView$3(this));
		systemVideoView.setOnPreparedListener(new FZSimpleExoVideoView$4(this));
		systemVideoView.setOnCompletionListener(new FZSimpleExoVideoView$5(this));
	}
	
	public void resetControlTimeout() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30057, new Class[0], void.class).isSupported) {
			return;
		}
		// Drops any pending hide, shows the controls now, and then schedules the hide after
		// controlHideDelay (5000 ms by default), so each call restarts the countdown. handler must
		// not be null.
		handler.removeMessages(2);
		handler.sendEmptyMessage(1);
		handler.sendEmptyMessageDelayed(2, builder.controlHideDelay);
	}
	
	public void delayHideControls(long delay) {
		if (PatchProxy.proxy(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, 30059, new Class[]{long.class}, void.class).isSupported) {
			return;
		}
		// A negative delay means the builder's default, so -1 gives 5000 with default settings,
		// while 0 schedules the hide with no wait.
		long finalDelay = delay < 0 ? builder.controlHideDelay : delay;
		handler.removeMessages(2);
		handler.sendEmptyMessageDelayed(2, finalDelay);
	}
	
	//设置返回键是否显示
	public void setIsBackVisible(boolean isVisible) {
		if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30060, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		if (isVisible) {
			btnBack.setVisibility(GONE);
		} else {
			btnBack.setVisibility(VISIBLE);
		}
	}
	
	/** Shows the back button when visible is true (unlike setIsBackVisible, not reversed). */
	public void setBackVisible(boolean visible) {
		btnBack.setVisibility(visible ? VISIBLE : GONE);
	}

	/** Same as play: prepares videoUrl; playback begins at start(). */
	public void setVideoPath(String videoUrl) {
		play(videoUrl);
	}

	/** Moves playback to position (ms), which also becomes the saved position. */
	public void seekTo(int position) {
		// savedPosition is updated as well, so a later start(true) returns to the same place; with
		// no Exo player, only savedPosition changes.
		savedPosition = position;
		if (useSystemPlayer) {
			systemVideoView.seekTo(position);
		} else if (exoPlayer != null) {
			exoPlayer.seekTo(position);
		}
	}

	public void setOnControlChangedListener(OnControlChangedListener controlChangedListener) {
		this.controlChangedListener = controlChangedListener;
	}
	
	public void setProgressDrawable(int resId) {
		if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 30063, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		try {
			// If the resource lookup fails, the exception is swallowed and the bar keeps its
			// current drawable; setProgressThumb below does the same for the thumb.
			seekBar.setProgressDrawable(getContext().getResources().getDrawable(resId));
		} catch (Exception e) {
			
		}
	}
	
	public void setProgressThumb(int resId) {
		if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 30064, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		try {
			seekBar.setThumb(getContext().getResources().getDrawable(resId));
		} catch (Exception e) {
			
		}
	}
	
	public void setSpeed(float speed) {
		if (PatchProxy.proxy(new Object[]{new Float(speed)}, this, changeQuickRedirect, false, 30031, new Class[]{float.class}, void.class).isSupported) {
			return;
		}
		if (useSystemPlayer) {
			// PlaybackParams needs API level 23 (M), so on older devices in system mode the call
			// does nothing.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (mediaPlayer != null) {
					try {
						PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
						playbackParams.setSpeed(speed);
						mediaPlayer.setPlaybackParams(playbackParams);
					} catch (Exception e) {
						Log.e("FZSimpleExoVideoView", "setPlaySpeed: ", e);
					}
				}
			}
		} else {
			if (exoPlayer != null) {
				// The second argument is pitch, which is held at 1 while only the speed changes.
				PlaybackParameters s = new PlaybackParameters(speed, 1f);
				exoPlayer.setPlaybackParameters(s);
			}
		}
	}
	
	public void setSeekBarEnable(boolean enable) {
		if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30068, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// Also written to the builder, so the setting is kept as configuration.
		builder.seekBarEnabled = enable;
		seekBar.setEnabled(enable);
	}
	
	public int getCurrentPosition() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30039, new Class[0], int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		} else {
			// systemVideoView is checked first. It is only assigned on the system branch, so on
			// the Exo path it is null and the Exo position is used, cast to int; with neither
			// player, the result is 0.
			if (systemVideoView != null) {
				return systemVideoView.getCurrentPosition();
			}
			if (exoPlayer != null) {
				return (int) exoPlayer.getCurrentPosition();
			}
			return 0;
		}
	}
	
	public int getDuration() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30040, new Class[0], int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		} else {
			// Uses the same lookup order as getCurrentPosition.
			if (systemVideoView != null) {
				return systemVideoView.getDuration();
			}
			if (exoPlayer != null) {
				return (int) exoPlayer.getDuration();
			}
			return 0;
		}
	}
	
	/**
	 * Configuration and callbacks for one view; build() hands this same object to the view, which
	 * keeps reading it afterwards.
	 */
	public static class Builder {
		public static ChangeQuickRedirect changeQuickRedirect;
		public FZVideoViewListener listener;                 //是否播放监听
		public FZVideoViewPlayOnClickListener playClickListener; //播放开关监听
		public boolean seekBarEnabled = true; //是否拖动进度
		public boolean proxyEnabled = true; //是否使用代理
		/**
		 * Milliseconds before the hide message fires, used by resetControlTimeout and start() and
		 * as the fallback for a negative delayHideControls argument.
		 */
		public long controlHideDelay = 5000; // 隐藏控制器延时
		public boolean radiusEnabled = false;//是否圆角
		public boolean doubleClickEnabled = true;//是否双击
		public boolean hideBigPlay = false;//是否隐藏中间位置的播放器
		public boolean hidePlayWhenPaused = true;//当播放时就不显示按钮
		
		/**
		 * Maps a key to a drawable resource id; the constructor applies only key 101, and a
		 * repeated key keeps the last value.
		 */
		public HashMap<Integer, Integer> imageResources = new HashMap<>(); //放背景图的地方
		
		//设置图片底图
		public Builder putImageResource(int key, int value) {
			// Returns this builder, so calls can be chained.
			PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(key), new Integer(value)}, this, changeQuickRedirect, false, 30081, new Class[]{int.class, int.class}, Builder.class);
			if (result.isSupported) {
				return (Builder) result.result;
			} else {
				imageResources.put(key, value);
				return this;
			}
		}
		
		/**
		 * Each call makes a new view that keeps this builder, so views built from one builder
		 * share its listener and settings.
		 */
		public FZSimpleExoVideoView build(Context context) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 30082, new Class[]{Context.class}, FZSimpleExoVideoView.class);
			if (result.isSupported) {
				return (FZSimpleExoVideoView) result.result;
			} else {
				return new FZSimpleExoVideoView(context, this);
			}
		}
	}
}
