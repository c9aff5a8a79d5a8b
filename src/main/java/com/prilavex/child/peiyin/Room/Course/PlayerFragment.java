/*
 * Plays a single video inside a fragment on a SurfaceView, with a title bar and a bottom control
 * bar that hide themselves, a seek bar, and a switch to a full-screen host. Media info comes
 * either from the fragment arguments or later from the activity. Once the view exists, a
 * MediaAsyncTask resolves that info to a MediaEnity, whose path is loaded into a MediaPlayer on a
 * background thread. Preparation, the surface lifecycle and errors are coordinated through the
 * isInitPlayering and initPlayerSuccess flags, so overlapping triggers do not start a second
 * preparation while one is running. A 500 ms Timer drives the control countdown and posts the
 * playback position to a Handler, which updates the seek bar and the time text.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.CLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import roboguice.inject.InjectView;

/**
 * Registers itself as the MediaAsyncTask result, click, MediaPlayer and surface callback, so all
 * player state lives in the fields below.
 */
public class PlayerFragment extends BaseFragment implements
		MediaAsyncTask.ITaskResult, View.OnClickListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		SurfaceHolder.Callback, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener {

	/**
	 * Implemented by the host to move the player view in and out of a full-screen container.
	 * onWholeScreen receives the root view already detached from its parent, and
	 * onCancelWholeScreen receives that original parent so the host can reattach it.
	 */
	public interface OnScreenSizeChangeListener {
		void onWholeScreen(View v);

		void onCancelWholeScreen(ViewGroup viewGroup);

	}

	@InjectView(R.id.whole_screen)
	private Button btnWholeScreen;
	@InjectView(R.id.progressIv)
	private ImageView mProgressIv;
	@InjectView(R.id.title)
	private TextView tvTitle;
	@InjectView(R.id.rl_play_control)
	private RelativeLayout rlPlayControl;
	@InjectView(R.id.rl_title)
	private RelativeLayout rlTitle;
	@InjectView(R.id.back)
	private ImageView ivBack;
	@InjectView(R.id.back_ryt)
	private RelativeLayout rytBack;
	@InjectView(R.id.to_home)
	private TextView tvToHome;
	@InjectView(R.id.btn_stop_play)
	private ImageView ivStopPlay;
	@InjectView(R.id.time)
	private TextView tvTime;
	@InjectView(R.id.sb_player)
	private SeekBar sbPlayer;
	@InjectView(R.id.cover)
	private NetworkImageView ivCover;
	@InjectView(R.id.error_colloection)
	private ImageView ivErrorCollection;

	/**
	 * Looked up by id in onCreateView rather than injected. Clicks on it toggle the controls, and
	 * its holder callbacks drive player creation and release.
	 */
	private SurfaceView mSurfaceView;
	private String title;

	private MediaPlayer mMediaPlayer;
	/**
	 * Set through setIfShowWhole; false hides the full-screen button when the view is set up.
	 */
	private boolean isShowWholeScreen = true;
	private OnScreenSizeChangeListener changeListener;
	/**
	 * True while the root view is hosted by the full-screen listener. It decides which surface
	 * size is applied and how back is handled.
	 */
	private boolean isWhole;

	/**
	 * Short side of the display in pixels; screenHeight holds the long side, whatever the current
	 * orientation.
	 */
	private int screenWidth = 0;
	private int screenHeight = 0;
	/**
	 * isInitPlayering is true while the loader thread prepares, and initPlayerSuccess becomes true
	 * in onPrepared. Both are cleared on failure or release, and together they stop onSuccess and
	 * surfaceCreated from starting a second preparation.
	 */
	private boolean isInitPlayering = false;
	private boolean initPlayerSuccess = false;
	/**
	 * Result of the last MediaAsyncTask, kept so surfaceCreated can rebuild the player after the
	 * surface was destroyed.
	 */
	private MediaEnity mMediaEnity;
	private static final String TAG = "PlayerFragment";

	/**
	 * Playback position in milliseconds. The timer refreshes it while playing, startPlayer uses it
	 * as the seek target, and onCompletion resets it to zero; releasePlayer keeps it.
	 */
	private int mPlayerPos;

	// 底部动画参数
	private Animation outtodownAnimation;
	private Animation infromdownAnimation;
	private Animation outtoupAnimation;
	private Animation infromupAnimation;

	/**
	 * True from the start to the end of any of the four control animations; surface taps and the
	 * countdown pause meanwhile.
	 */
	private boolean isInAnimation;
	// 播放控件消失时间
	protected static final int DISMISS_TIME = 6;
	/**
	 * Countdown in timer ticks. Each tick is 500 ms, so the default of 6 hides the controls about
	 * 3 seconds after the last reset; interactions set it back to DISMISS_TIME.
	 */
	private int showTime = DISMISS_TIME;

	/**
	 * Handler message codes. MSG_UPDATA_PLAYER carries a position in arg1, and the others select a
	 * toast for a failed preparation.
	 */
	protected static final int MSG_UPDATA_PLAYER = 1;
	protected static final int VIDEO_ARG_ERROR = 7;
	protected static final int VIDEO_IO_ERROR = 8;
	protected static final int VIDEO_OTHER_ERROR = 9;
	protected static final int VIDEO_STATE_ERROR = 10;
	private String endTime;

	private boolean toshowhome;

	private Timer mTimer;
	private TimerTask mTimerTask;

	private ViewGroup vRoot;
	private ViewGroup vRootParent;

	/**
	 * The port params hold the portrait size computed in setSurfaceayout and the Vert params hold
	 * the full-screen size. Both start at 0x0 and centered.
	 */
	private ViewGroup.LayoutParams vRootParentLayoutParamsport;
	private RelativeLayout.LayoutParams surfaceLayoutParamsport;
	private RelativeLayout.LayoutParams surfaceLayoutParamsVert;

	/**
	 * Stored together with onErrorCorrectionBtnClick by setToShowErrrorCorrection.
	 */
	private boolean isToShowErrrorCorrection;

	private View.OnClickListener onErrorCorrectionBtnClick;

	/**
	 * Last MediaAsyncTask started; a new one is launched only when checkIfFinished reports this
	 * one as finished.
	 */
	private AsyncTask<?, ?, ?> prepareMediaPlayerTask;

	/**
	 * Set in onViewCreated; onActivityDataPrepared runs setup only after this, since setup touches
	 * views.
	 */
	private boolean hasViewBeenCreated;

	private PlayMediaInfo info;

	/**
	 * Used by both exit animations. Controls are made visible at the start so the slide-out can be
	 * seen, and invisible at the end so the next surface tap takes the show branch.
	 */
	private Animation.AnimationListener dismissListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			isInAnimation = true;
			rlPlayControl.setVisibility(View.VISIBLE);
			rlTitle.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			isInAnimation = false;
			rlPlayControl.setVisibility(View.INVISIBLE);
			rlTitle.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * Used by both entry animations; the controls become visible as they slide in and stay visible
	 * afterwards.
	 */
	private Animation.AnimationListener showListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			isInAnimation = true;
			rlPlayControl.setVisibility(View.VISIBLE);
			rlTitle.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			isInAnimation = false;
		}
	};

	/**
	 * Created with the constructing thread's looper, so the loader thread and the Timer thread can
	 * hand seek-bar updates and error toasts to it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_UPDATA_PLAYER:
				updataPlayer(msg.arg1);
				break;
			case VIDEO_ARG_ERROR:
				ToastUtils.show(getActivity(), R.string.intl_video_arg_error);
				break;
			case VIDEO_IO_ERROR:
				ToastUtils.show(getActivity(), R.string.intl_video_io_error);
				break;
			case VIDEO_OTHER_ERROR:
				ToastUtils.show(getActivity(), R.string.intl_video_other_error);
				break;
			case VIDEO_STATE_ERROR:
				ToastUtils.show(getActivity(), R.string.intl_video_state_error);
				break;
			}
		};
	};

	/**
	 * title starts empty so setViewDisplay has text even if setTitle is never called.
	 */
	public PlayerFragment() {
		title = "";
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before any view exists. Animations and size params are prepared here so they are
		// ready when the controls are shown, and info from the arguments is read early so
		// onViewCreated can start setup at once.
		super.onCreate(savedInstanceState);

		initAnimation();
		initWholeScreenParams();
		getBundleData();
	}

	@SuppressWarnings("deprecation")
	private void initWholeScreenParams() {
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Normalizes so the short side is the width. Example: 1920x1080 landscape metrics give
		// screenWidth 1080 and screenHeight 1920, the same as 1080x1920 portrait metrics.
		if (metric.widthPixels > metric.heightPixels) {
			screenWidth = metric.heightPixels;
			screenHeight = metric.widthPixels;
		} else {
			screenWidth = metric.widthPixels;
			screenHeight = metric.heightPixels;
		}
		// Sizes stay 0x0 until setSurfaceayout fills them after prepare; only the centering is
		// fixed here.
		surfaceLayoutParamsport = new RelativeLayout.LayoutParams(0, 0);
		surfaceLayoutParamsVert = new RelativeLayout.LayoutParams(0, 0);
		surfaceLayoutParamsport.addRule(RelativeLayout.CENTER_IN_PARENT);
		surfaceLayoutParamsVert.addRule(RelativeLayout.CENTER_IN_PARENT);
	}

	private void getBundleData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			info = (PlayMediaInfo) bundle
					.getSerializable("play_media_info");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_player, container, false);
		mSurfaceView = (SurfaceView) rootView.findViewById(R.id.surfaceView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hasViewBeenCreated = true;
		vRoot = (ViewGroup) view;
		// The parent at creation time is where the root is reattached when leaving full screen,
		// and it is the view resized in setSurfaceayout. Setup starts here only if info came from
		// the arguments.
		vRootParent = (ViewGroup) vRoot.getParent();
		if (info != null) {
			onDataPrepared();
		}
	}

	@Override
	public void onActivityDataPrepared(Bundle bundle) {
		// Alternative path for info. Setup starts now only if the view already exists; otherwise
		// onViewCreated does it.
		if (bundle != null) {
			info = (PlayMediaInfo) bundle
					.getSerializable("play_media_info");
			if (info != null && hasViewBeenCreated) {
				onDataPrepared();
			}
		}
	}

	private void onDataPrepared() {
		// setupView runs first, so the listeners and the surface callback are registered before
		// the media task is started.
		setupView();
		if (TaskUtils.checkIfFinished(prepareMediaPlayerTask)) {
			prepareMediaPlayerTask = new MediaAsyncTask(getActivity(), this,
					info, false).execute();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	private void setupView() {
		setViewDisplay();
		initSurfaceView();
		initPlayControl();
	}

	private void setViewDisplay() {
		tvTitle.setText(title);
		// toshowhome may have been set by showToHome before the view existed, so it is applied
		// here.
		if (toshowhome) {
			tvToHome.setVisibility(View.VISIBLE);
		}
		if (isShowWholeScreen) {
			btnWholeScreen.setOnClickListener(this);
		} else {
			btnWholeScreen.setVisibility(View.GONE);
		}
		ivCover.setDefaultBitmap(IShowDubbingApplication.getInstance()
				.getPicBitmap());
		// Without a cover URL the cover image is hidden. Otherwise it is loaded through the
		// application's image loader, with the app bitmap as the default.
		if (info.cover == null) {
			ivCover.setVisibility(View.GONE);
		} else {
			ivCover.setImageUrl(
					info.cover,
					IShowDubbingApplication.getInstance().getImageLoader());
		}
	}

	private void initPlayControl() {
		rlPlayControl.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		rytBack.setOnClickListener(this);
		tvToHome.setOnClickListener(this);
		ivStopPlay.setOnClickListener(this);
		sbPlayer.setOnClickListener(this);
		// The seek bar max is the duration in ms (set in onPrepared), so progress is a position in
		// ms.
		sbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (mMediaPlayer != null) {
					try {
						showTime = DISMISS_TIME;
						// When paused, the position is stored and startPlayer resumes and seeks to
						// it; when playing, the seek is direct. Either way the control countdown
						// restarts.
						if (!mMediaPlayer.isPlaying()) {
							mPlayerPos = seekBar.getProgress();
							startPlayer();
						} else {
							mMediaPlayer.seekTo(seekBar.getProgress());
						}
					} catch (IllegalStateException e) {
						CLog.d(TAG, "seekTo IllegalStateException");
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}
		});
	}

	private void initSurfaceView() {
		mSurfaceView.setOnClickListener(this);
		mSurfaceView.getHolder().addCallback(this);
	}

	@Override
	public void onClick(View view) {
		// Outside fullscreen, back finishes the activity before the null-player check. In
		// fullscreen, the back branch in the switch below leaves fullscreen instead.
		if ((view.getId() == R.id.back || view.getId() == R.id.back_ryt) && !isWhole) {
			getActivity().finish();
			return;
		}
		// Until a player exists, every other click, home included, is ignored.
		if (mMediaPlayer == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.back_ryt:
		case R.id.back:
			// Reached only in full screen. It restores the button icon, hands the original parent
			// back to the listener and returns the surface to its portrait size.
			btnWholeScreen.setBackgroundResource(R.drawable.btn_wholescreen);
			changeListener.onCancelWholeScreen(vRootParent);
			mSurfaceView.setLayoutParams(surfaceLayoutParamsport);
			isWhole = false;
			break;
		case R.id.whole_screen:
			// Needs a listener and a prepared player, since the full-screen size is only known
			// after setSurfaceayout.
			if (changeListener != null && initPlayerSuccess) {
				if (!isWhole) {
					btnWholeScreen
							.setBackgroundResource(R.drawable.btn_zoom_in);
					// The root must leave its parent before the listener can add it elsewhere, as
					// an Android view can have only one parent.
					vRootParent.removeView(vRoot);
					changeListener.onWholeScreen(vRoot);
					mSurfaceView.setLayoutParams(surfaceLayoutParamsVert);
				} else {
					btnWholeScreen
							.setBackgroundResource(R.drawable.btn_wholescreen);
					changeListener.onCancelWholeScreen(vRootParent);
					mSurfaceView.setLayoutParams(surfaceLayoutParamsport);
				}
				isWhole = !isWhole;
			}
			break;
		case R.id.surfaceView:
			// Taps during an animation are dropped so a show and a hide cannot overlap.
			if (isInAnimation) {
				return;
			}
			if (rlPlayControl.getVisibility() == View.VISIBLE) {
				rlPlayControl.startAnimation(outtodownAnimation);
				rlTitle.startAnimation(outtoupAnimation);
			} else {
				showTime = DISMISS_TIME;
				rlPlayControl.startAnimation(infromdownAnimation);
				rlTitle.startAnimation(infromupAnimation);
			}
			break;
		case R.id.btn_stop_play:
			showTime = DISMISS_TIME;
			handlePlayStopClickEvent();
			break;
		case R.id.to_home:
			// CLEAR_TOP brings an existing MainActivity forward and clears the activities above
			// it; this activity is finished as well.
			getActivity().startActivity(
					new Intent(getActivity(), MainActivity.class)
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			getActivity().finish();
			break;
		case R.id.rl_play_control:
			showTime = DISMISS_TIME;
			break;
		case R.id.sb_player:
			showTime = DISMISS_TIME;
			break;
		}
	}

	/**
	 * Does the same as the full-screen back branch, without checking isWhole or the player.
	 */
	public void cancelWholeScreen() {
		btnWholeScreen.setBackgroundResource(R.drawable.btn_wholescreen);
		changeListener.onCancelWholeScreen(vRootParent);
		mSurfaceView.setLayoutParams(surfaceLayoutParamsport);
		isWhole = false;
	}

	/**
	 * Assumes mMediaPlayer is not null; onClick checks this before calling.
	 */
	public void handlePlayStopClickEvent() {
		if (mMediaPlayer.isPlaying()) {
			pausePlayer();
		} else {
			startPlayer();
		}
	}

	public void pausePlayer() {
		if (mMediaPlayer == null) {
			CLog.d(TAG, "pausePlayer mMediaPlayer == null");
			return;
		}
		if (!initPlayerSuccess) {
			CLog.d(TAG, "pausePlayer not init success");
			return;
		}
		// The paused state shows the seek_pause icon and the playing state shows seek_play;
		// onCompletion also sets the paused icon.
		mMediaPlayer.pause();
		ivStopPlay.setImageResource(R.drawable.seek_pause);
	}

	public void startPlayer() {
		if (mMediaPlayer == null) {
			CLog.d(TAG, "startPlayer mMediaPlayer == null");
			return;
		}
		if (!initPlayerSuccess) {
			CLog.d(TAG, "startPlayer not init success");
			return;
		}
		// A timer is created only when none runs, for example after onCompletion or
		// surfaceDestroyed stopped it.
		if (mTimer == null) {
			startTimer();
		}
		if (ivCover != null) {
			ivCover.setVisibility(View.GONE);
		}
		try {
			// The display is set on every start because the surface may have been recreated since
			// preparation. Seeking after start restores mPlayerPos, for example after the seek bar
			// was dragged while paused or after the player was rebuilt.
			mMediaPlayer.setDisplay(mSurfaceView.getHolder());
			mMediaPlayer.start();
			mMediaPlayer.seekTo(mPlayerPos);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		ivStopPlay.setImageResource(R.drawable.seek_play);
	}

	@Override
	public void onSuccess(MediaEnity mediaEnity) {
		// destoryed is inherited from BaseFragment; a result arriving after destruction is
		// dropped.
		if (destoryed) {
			CLog.d(TAG, "onSuccess destoryed:" + destoryed);
			return;
		}
		if (mediaEnity == null) {
			CLog.d(TAG, "onSuccess mediaEnity == null");
			return;
		}
		// The entity is kept even when it is not used now, so surfaceCreated can prepare it later.
		mMediaEnity = mediaEnity;
		if (!initPlayerSuccess && !isInitPlayering) {
			initPlayer(mMediaEnity);
		}
	}

	@Override
	public void onException(Exception e) {

	}

	private void initPlayer(final MediaEnity mediaEnity) {
		if (mediaEnity == null) {
			CLog.d(TAG, "initPlayer mediaEnity == null");
			return;
		}

		final String videoPath = mediaEnity.getVideoPath();

		// The flags are set on the calling thread before the loader thread starts. A second call
		// from onSuccess or surfaceCreated in the meantime therefore sees isInitPlayering and does
		// nothing.
		isInitPlayering = true;
		initPlayerSuccess = false;
		ivCover.setVisibility(View.VISIBLE);
		mProgressIv.setVisibility(View.VISIBLE);
		// prepare() blocks until the source is ready, so it runs off the calling thread. Success
		// is recorded in onPrepared, while each failure clears both flags and posts a toast code
		// through sendMessage.
		new Thread() {
			@Override
			public void run() {
				if (mMediaPlayer == null) {
					CLog.d(TAG, "initPlayer mMediaPlayer == null");
					mMediaPlayer = new MediaPlayer();
					if (mMediaPlayer == null) {
						initPlayerSuccess = false;
						isInitPlayering = false;
						return;
					}
				}
				if (videoPath == null) {
					CLog.d(TAG, "initPlayer videoPath == null");
					initPlayerSuccess = false;
					isInitPlayering = false;
					return;
				}
				try {
					// reset returns a reused player to idle so that setDataSource can be called
					// again.
					mMediaPlayer.reset();
					mMediaPlayer.setOnCompletionListener(PlayerFragment.this);
					mMediaPlayer.setOnPreparedListener(PlayerFragment.this);
					mMediaPlayer.setOnErrorListener(PlayerFragment.this);
					mMediaPlayer.setOnInfoListener(PlayerFragment.this);
					mMediaPlayer.setDataSource(videoPath);
					CLog.d(TAG, "initPlayer videoPath:" + videoPath);
					mMediaPlayer.prepare();

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					CLog.d(TAG, "initPlayer IllegalArgumentException");
					initPlayerSuccess = false;
					isInitPlayering = false;
					sendMessage(VIDEO_ARG_ERROR, 0);
				} catch (IllegalStateException e) {
					e.printStackTrace();
					CLog.d(TAG, "initPlayer IllegalStateException");
					initPlayerSuccess = false;
					isInitPlayering = false;
					sendMessage(VIDEO_STATE_ERROR, 0);
				} catch (IOException e) {
					e.printStackTrace();
					CLog.d(TAG, "initPlayer IOException");
					initPlayerSuccess = false;
					isInitPlayering = false;
					sendMessage(VIDEO_IO_ERROR, 0);
				} catch (Exception e) {
					initPlayerSuccess = false;
					isInitPlayering = false;
					CLog.d(TAG, "initPlayer Exception");
					sendMessage(VIDEO_OTHER_ERROR, 0);
				}
			}
		}.start();
	}

	private void releasePlayer() {
		// A released player cannot be reused, so the field is cleared. Clearing both flags lets
		// the next surfaceCreated or onSuccess build a new player.
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		initPlayerSuccess = false;
		isInitPlayering = false;

		mProgressIv.setVisibility(View.INVISIBLE);
	}

	/**
	 * Fits the video, keeping its aspect ratio with integer pixels, into a 464:260 box as wide as
	 * the short side for portrait, and into the whole display for full screen.
	 */
	private void setSurfaceayout() {
		int vWidth = mMediaPlayer.getVideoWidth();
		int vHeight = mMediaPlayer.getVideoHeight();
		// A zero width or height (no video track, or size not yet known) leaves the params as they
		// are.
		if (vWidth == 0 || vHeight == 0) {
			return;
		}

		// Example with screenWidth 1080: the box is 1080x605. A 1920x1080 video is not wider than
		// 1080*464/260 ≈ 1927, so its height is 605 and its width is 605*1920/1080 = 1075.
		if (vWidth > vHeight * 1.0 * 464 / 260) {
			surfaceLayoutParamsport.width = screenWidth;
			surfaceLayoutParamsport.height = screenWidth * vHeight / vWidth;
		} else {
			surfaceLayoutParamsport.height = screenWidth * 260 / 464;
			surfaceLayoutParamsport.width = surfaceLayoutParamsport.height
					* vWidth / vHeight;
		}

		// Full screen puts the long side across. With screen values 1080 and 1920 and the same
		// video, 1920 is not greater than 1080*1920/1080 = 1920, so the height is 1080 and the
		// width is 1920.
		if (vWidth > vHeight * 1.0 * screenHeight / screenWidth) {
			surfaceLayoutParamsVert.width = screenHeight;
			surfaceLayoutParamsVert.height = surfaceLayoutParamsVert.width
					* vHeight / vWidth;
		} else {
			surfaceLayoutParamsVert.height = screenWidth;
			surfaceLayoutParamsVert.width = surfaceLayoutParamsVert.height
					* vWidth / vHeight;
		}

		// The parent is resized to the portrait box only outside full screen, where the root still
		// lives in it.
		vRootParentLayoutParamsport = vRootParent.getLayoutParams();
		vRootParentLayoutParamsport.width = screenWidth;
		vRootParentLayoutParamsport.height = screenWidth * 260 / 464;
		if (isWhole) {
			mSurfaceView.setLayoutParams(surfaceLayoutParamsVert);
		} else {
			vRootParent.setLayoutParams(vRootParentLayoutParamsport);
			mSurfaceView.setLayoutParams(surfaceLayoutParamsport);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		CLog.d(TAG, "onCompletion");
		stopTimer();
		mPlayerPos = 0;
		if (ivStopPlay != null) {
			ivStopPlay.setImageResource(R.drawable.seek_pause);
		}
		if (sbPlayer != null) {
			sbPlayer.setProgress(0);
		}
		if (ivCover != null) {
			ivCover.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		CLog.d(TAG, "onPrepared");
		// The flags are updated before the null check, so preparation counts as finished even if
		// the player was released meanwhile.
		initPlayerSuccess = true;
		isInitPlayering = false;
		if (mMediaPlayer == null) {
			CLog.d(TAG, "onPrepared mMediaPlayer == null");
			return;
		}
		setSurfaceayout();
		mProgressIv.setVisibility(View.GONE);
		// Looping is enabled once prepared, and the seek bar range becomes the duration in ms.
		// endTime is the text after the slash in the time label.
		mMediaPlayer.setLooping(true);
		int duration = mMediaPlayer.getDuration();
		sbPlayer.setMax(duration);

		endTime = getHHMMSS(duration);
		ivCover.setVisibility(View.GONE);

		startTimer();

		// Playback starts unless all of these hold: info and its video are present, the device is
		// not on Wi-Fi, and key_auto_play_in_wifi equals 1. With the passed default of 0 returned,
		// playback starts.
		if (info == null
				|| info.video == null
				|| AppUtils.checkIfInWifi(getActivity())
				|| CacheUtils.getIntFromSharePrefs(getActivity(),
						"file_setting",
						"key_auto_play_in_wifi", 0) != 1) {
			startPlayer();
		}
	}

	/**
	 * Reuses an existing Timer and schedules a fresh task on it, run at once and then every 500 ms
	 * on the Timer's own thread.
	 */
	private void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				CLog.d(TAG, "startTimer run");
				// The field is read once, so this tick works on a single player object. An
				// IllegalStateException from a player released meanwhile is caught below.
				MediaPlayer player = mMediaPlayer;
				if (player == null) {
					CLog.d(TAG, "startTimer mMediaPlayer == null");
					return;
				}
				if (!isInAnimation) {
					--showTime;
				}
				// Only the tick on which the count reaches exactly zero hides the controls. The
				// animation is posted to the view's thread because views cannot be changed from
				// the Timer thread.
				if (showTime == 0 && !isInAnimation
						&& rlPlayControl.getVisibility() == View.VISIBLE) {
					rlPlayControl.post(new Runnable() {
						@Override
						public void run() {
							rlPlayControl.startAnimation(outtodownAnimation);
							rlTitle.startAnimation(outtoupAnimation);
						}
					});
				}
				try {
					// The position goes through the Handler, so the seek bar and the time text are
					// updated on the Handler's thread.
					if (player.isPlaying()) {
						mPlayerPos = player.getCurrentPosition();
						sendMessage(MSG_UPDATA_PLAYER, mPlayerPos);
					}
				} catch (IllegalArgumentException e) {
					CLog.d(TAG, "startTimer IllegalArgumentException:" + e);
					e.printStackTrace();
				} catch (IllegalStateException e) {
					CLog.d(TAG, "startTimer IllegalStateException:" + e);
					e.printStackTrace();
				}
			}
		};
		mTimer.schedule(mTimerTask, 0, 500);
	}

	private void stopTimer() {
		// Nulling both fields lets startPlayer and onPrepared create a fresh Timer, since a
		// cancelled Timer cannot schedule again.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	private void sendMessage(int msgCode, int param) {
		if (mHandle != null) {
			android.os.Message msg = new android.os.Message();
			msg.what = msgCode;
			msg.arg1 = param;
			// Posted at the front, so position and error updates are handled before messages
			// already queued.
			mHandle.sendMessageAtFrontOfQueue(msg);
		}
	}

	/**
	 * secPos is in milliseconds, matching the seek bar range.
	 */
	private void updataPlayer(final int secPos) {
		if (sbPlayer != null) {
			sbPlayer.setProgress(secPos);
			tvTime.setText(getHHMMSS(secPos) + "/" + endTime);
		}
	}

	/**
	 * Formats milliseconds. Traced: 90000 gives "01:30", 3725000 gives "01:02:05", 3600000 gives
	 * "1:00:00", 120000 gives "0:2:00", and anything over 24 hours gives "00:00:00". Milliseconds
	 * below a whole second are dropped.
	 */
	private String getHHMMSS(int duration) {
		String s;
		if (duration > 24 * 60 * 60 * 1000) {
			s = "00:00:00";
		} else {
			int hh = duration / (60 * 60 * 1000);
			int end = duration % (60 * 60 * 1000);
			if (end == 0) {
				s = hh + ":00:00";
			} else {
				int mm = end / (60 * 1000);
				end = end % (60 * 1000);
				if (end == 0) {
					s = hh + ":" + mm + ":00";
				} else {
					int sec = end / (1000);
					if (hh == 0) {
						s = formatTime(mm) + ":" + formatTime(sec);
					} else {
						s = formatTime(hh) + ":" + formatTime(mm) + ":"
								+ formatTime(sec);
					}
				}
			}
		}

		return s;
	}

	/**
	 * Pads values 0 to 9 with a leading zero, so 5 becomes "05".
	 */
	private String formatTime(long time) {
		if (time > 9) {
			return time + "";
		} else {
			return "0" + time;
		}
	}

	private void initAnimation() {
		infromdownAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.in_from_down);
		infromupAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.in_from_up);
		outtodownAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.out_to_down);
		outtoupAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.out_to_up);

		// Entry animations use showListener and exit ones use dismissListener; both listeners keep
		// isInAnimation current.
		infromdownAnimation.setAnimationListener(showListener);
		infromupAnimation.setAnimationListener(showListener);
		outtodownAnimation.setAnimationListener(dismissListener);
		outtoupAnimation.setAnimationListener(dismissListener);
	}

	/**
	 * Can be called before the view exists; the stored title is then applied in setViewDisplay.
	 */
	public void setTitle(String title) {
		this.title = title;
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
	}

	public void setChangeListener(OnScreenSizeChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Applies at once if the view exists; otherwise setViewDisplay applies the flag later.
	 */
	public void setIfShowWhole(boolean flag) {
		this.isShowWholeScreen = flag;
		if (btnWholeScreen == null) {
			return;
		}
		if (isShowWholeScreen) {
			btnWholeScreen.setOnClickListener(this);
		} else {
			btnWholeScreen.setVisibility(View.GONE);
		}
	}

	/**
	 * Follows the same deferral as setIfShowWhole.
	 */
	public void showToHome() {
		toshowhome = true;
		if (tvToHome != null) {
			tvToHome.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only stores the flag and the listener.
	 */
	public void setToShowErrrorCorrection(boolean isToShowErrrorCorrection,
			View.OnClickListener clickListener) {
		this.isToShowErrrorCorrection = isToShowErrrorCorrection;
		onErrorCorrectionBtnClick = clickListener;
		if (ivErrorCollection == null) {
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		CLog.d(TAG, "surfaceCreated");
		// With no player and none preparing, a player is built from the kept entity; initPlayer
		// returns early if no media result has arrived yet. A prepared player is resumed, and
		// while a preparation runs nothing happens here, because onPrepared decides then.
		if (!initPlayerSuccess && !isInitPlayering) {
			initPlayer(mMediaEnity);
		} else if (initPlayerSuccess && !isInitPlayering) {
			startPlayer();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int j, int k) {
		CLog.d(TAG, "surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		CLog.d(TAG, "surfaceDestroyed");
		// The player is released together with the surface. The next surfaceCreated prepares the
		// kept entity again, and a start from onPrepared seeks back to the retained mPlayerPos.
		stopTimer();
		releasePlayer();
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		// For codes other than -38 the player is kept, and returning false lets MediaPlayer follow
		// with onCompletion.
		CLog.d(TAG, "onError what:" + what + " extra:" + extra);
		if (what == -38) {
			// release the player and prepare the media again
			stopTimer();
			releasePlayer();
			// A new task is started only if the previous one has finished. Its onSuccess then
			// rebuilds the player, since releasePlayer cleared both flags.
			if (TaskUtils.checkIfFinished(prepareMediaPlayerTask)) {
				prepareMediaPlayerTask = new MediaAsyncTask(getActivity(),
						this, info, false).execute();
			}
		}
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
		// Info events are only logged; returning false marks them as not handled.
		CLog.d(TAG, "onInfo what:" + what + " extra:" + extra);
		return false;
	}
}
