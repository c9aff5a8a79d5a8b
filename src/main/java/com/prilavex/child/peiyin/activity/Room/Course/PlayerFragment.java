/*
 * A fragment that plays one video in a SurfaceView with a tap-to-toggle overlay of title bar and
 * play controls. It reads a PlayMediaInfo from its arguments, resolves the video through
 * LoadVideoTask, and receives the result in onLoadFinished, which prepares the MediaPlayer.
 * Playback starts only when three state objects agree: lifecycleState (set 1 to 5 by onStart
 * through onDestroy), surfaceState (1 while a surface exists) and playState (1 after onPrepared, 2
 * playing, 3 paused). A 500 ms Timer posts progress to a Handler that updates the seek bar, and
 * counts down to hide the controls; full-screen switching is delegated to a FullScreenListener.
 */
package com.prilavex.child.peiyin.activity.Room.Course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.welvonor.publicutils.PreferenceUtils2;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.core.share.ShareParams;
import com.prilavex.child.peiyin.core.state.LifecycleState;
import com.prilavex.child.peiyin.Room.Course.PlayState;
import com.prilavex.child.peiyin.core.state.SurfaceState;
import com.prilavex.child.peiyin.activity.Room.Share.ShowActivity;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import refactor.business.me.vip_pay.FZVipPayActivity;
import refactor.common.baseUi.MoreMenu;
import refactor.thirdParty.media.ThirdPartyManager;
import refactor.thirdParty.analytics.EventTracker;

import roboguice.inject.InjectView;

public class PlayerFragment extends BaseFragment implements MediaPlayer.OnCompletionListener
		, MediaPlayer.OnPreparedListener
		, SurfaceHolder.Callback
		, View.OnClickListener, OnLoadFinishListener, MoreMenu.MoreMenuListener {

	private String title;
	private boolean showHomeButton;
	private boolean hideBack;
	private boolean fullScreen;
	/**屏幕中较小的一边*/
	private int shortSide;
	/**屏幕中较大的一边*/
	private int longSide;
	/**记录controller上的时间控制TextView中的总时间*/
	private String durationText;
	/**
	 * Receives enter and exit requests from toggleFullScreen and handleBackClick; the full-screen
	 * button does nothing while this is null.
	 */
	private FullScreenListener fullScreenListener;
	/**
	 * 正常情况下的LayoutParams
	 */
	private RelativeLayout.LayoutParams normalLayoutParams;
	/**
	 * 全屏状态下的LayoutParams
	 */
	private RelativeLayout.LayoutParams fullScreenLayoutParams;
	/**
	 * Holder of the live surface, set by surfaceCreated and surfaceChanged and cleared in
	 * surfaceDestroyed; bindDisplay hands it to the player on each start.
	 */
	private SurfaceHolder surfaceHolder;
	/**Controller显示时间记数*/
	private int controlsHideCountdown = 6;
	/**
	 * Read only from the saved state in restoreState, where any stored "is_vip" value of 1 or more
	 * sets it; setupViewState then shows the buy-VIP button if the current user is not a VIP.
	 */
	private boolean isVip;
	private PlayMediaInfo playMediaInfo;
	/**
	 * Last MediaResult delivered to onLoadFinished, passed straight on to preparePlayer.
	 */
	private MediaResult videoSource;
	/**
	 * Compared with the ShowActivity class name to decide whether play and pause clicks send the
	 * "show_play" and "show_pause" events.
	 */
	private String channelType = "";
	/**
	 * 播放进度
	 */
	private int currentPosition;

	/**
	 * Created lazily in preparePlayer and reused across loads; releasePlayer sets it back to null
	 * in onDestroy, which the timer task checks before touching it.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * Non-null only between startTimer and stopTimer, so repeated startPlayer calls never schedule
	 * a second timer.
	 */
	private Timer timer;
	private TimerTask timerTask;
	private Activity activity;

	private Animation inFromUpAnim, inFromDownAnim, outToUpAnim, outToDownAnim;
	/**
	 * True from the start to the end of any show or hide animation; while set, surface taps are
	 * ignored and the timer does not count down.
	 */
	private boolean controlsAnimating;

	/**
	 * Read by setupViewState when the views are initialized, so a value set before the view exists
	 * still takes effect.
	 */
	private boolean showFullScreenButton = true;

	@InjectView(R.id.cover)
	private ImageView coverImage;
	@InjectView(R.id.rl_title)
	private RelativeLayout titleLayout;
	@InjectView(R.id.back_ryt)
	private RelativeLayout backLayout;
	@InjectView(R.id.btnBuyVip)
	private TextView buyVipButton;
	@InjectView(R.id.backImg)
	private ImageView backButton;
	@InjectView(R.id.to_home)
	private TextView toHomeButton;
	@InjectView(R.id.title)
	private TextView titleText;
	@InjectView(R.id.whole_screen)
	private Button fullScreenButton;
	@InjectView(R.id.rl_play_control)
	private RelativeLayout playControlLayout;
	@InjectView(R.id.iv_player_btn)
	private ImageView playButton;
	@InjectView(R.id.btn_stop_play)
	private ImageView stopButton;
	@InjectView(R.id.sb_player)
	private SeekBar progressSeekBar;
	@InjectView(R.id.time)
	private TextView timeText;
	@InjectView(R.id.progressIv)
	private ImageView progressImage;
	@InjectView(R.id.tv_share_video)
	private ImageView shareVideoButton;
	@InjectView(R.id.surfaceView)
	private SurfaceView surfaceView;
	@InjectView(R.id.moreBtn)
	private ImageView moreButton;

	private boolean showShareButton;

	/**
	 * Used by the hide animations: both layouts stay visible while they slide out and become
	 * INVISIBLE only at the end, which is what the surface-tap and timer checks read.
	 */
	private Animation.AnimationListener outAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			controlsAnimating = true;
			playControlLayout.setVisibility(View.VISIBLE);
			titleLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			controlsAnimating = false;
			playControlLayout.setVisibility(View.INVISIBLE);
			titleLayout.setVisibility(View.INVISIBLE);
		}
	};

    /**
     * Used by the show animations: the layouts are made visible at the start so the slide-in is
     * seen, and stay visible afterwards.
     */
    private Animation.AnimationListener inAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			controlsAnimating = true;
			playControlLayout.setVisibility(View.VISIBLE);
			titleLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			controlsAnimating = false;
		}
	};

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * fragment; timer-thread progress reaches the views through it. Message 1 carries a position
     * in milliseconds in arg1, and 7 to 10 each show one error toast.
     */
    @SuppressLint("HandlerLeak")
	private Handler messageHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				updateProgress(msg.arg1);
				break;

			case 7:
				ToastUtils2.show(activity, R.string.intl_video_arg_error);
				break;
				
			case 8:
				ToastUtils2.show(activity, R.string.intl_video_io_error);
				break;
				
			case 9:
				ToastUtils2.show(activity, R.string.intl_video_other_error);
				break;
				
			case 10:
				ToastUtils2.show(activity, R.string.intl_video_state_error);
				break;

			default:
				break;
			}
			return true;
		}
	});
	/**
	 * Moved 1 to 5 by onStart, onResume, onPause, onStop and onDestroy; startPlayer refuses to run
	 * once it is above 2.
	 */
	private LifecycleState lifecycleState;
	private PlayState playState;
	private SurfaceState surfaceState;
	/**
	 * Lets restoreState know whether the injected views exist before it calls loadVideo again.
	 */
	private boolean viewCreated;
	/**
	 * The running LoadVideoTask; loadVideo starts a new one only when TaskUtils.isIdle reports
	 * this one idle.
	 */
	private AsyncTask<?, ?, ?> loadTask;
	/**
	 * Set in onDestroy so a late onPrepared does not touch views or start playback.
	 */
	private boolean destroyed;
	/**
	 * When true, the share button records the tracking event but does not open the share screen.
	 */
	private boolean isLocal;

	/**
	 * Order matters: the activity is cached first because the animations and screen metrics are
	 * loaded through it, and the state objects must exist before any lifecycle or surface callback
	 * reads them.
	 */
	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		activity = getActivity();
		loadAnimations();
		initScreenSize();
		readArguments();
		initStateObjects();
	}

	private void initStateObjects() {
		lifecycleState = new LifecycleState();
        playState = new PlayState();
        surfaceState = new SurfaceState();
	}

	/**
	 * Stores the screen's sides independent of orientation, so adjustVideoLayout can size both
	 * layouts whatever the current rotation. Both layout params start at 0 by 0 and centred; their
	 * real size is filled in only once the video's dimensions are known.
	 */
	private void initScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (dm.widthPixels > dm.heightPixels) {//横向
			shortSide = dm.heightPixels;
			longSide = dm.widthPixels;
		} else {//竖向
			shortSide = dm.widthPixels;
			longSide = dm.heightPixels;
		}
		normalLayoutParams = new RelativeLayout.LayoutParams(0, 0);
		fullScreenLayoutParams = new RelativeLayout.LayoutParams(0, 0);
		normalLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		fullScreenLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}

	/**
	 * Missing arguments leave playMediaInfo null, in which case loadVideo never starts a load.
	 */
	private void readArguments() {
		Bundle args = getArguments();
		if (args != null) {
			playMediaInfo = (PlayMediaInfo) args.getSerializable("play_media_info");
            course = (Course) args.getSerializable("Course");
            dubbingArt = (DubbingArt) args.getSerializable("dubbingArt");
			channelType = args.getString("channalType", "");
			isLocal= args.getBoolean("is_local",false);
		}
	}

    private Course course;
	private DubbingArt dubbingArt;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle inState) {
		// The layout is attached by the caller, so attachToRoot is false.
		return inflater.from(activity).inflate(R.layout.fragment_player, container, false);
	}

	/**
	 * Loading starts here rather than in onCreate because initViews needs the injected views.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewCreated = true;
		loadVideo();
	}

	/**
	 * Replaces the argument values with the saved ones and, if the view already exists, reloads
	 * the video with them.
	 */
	@Override
	public void restoreState(Bundle inState) {
		if (inState != null) {
			playMediaInfo = (PlayMediaInfo) inState.getSerializable("play_media_info");
			isVip = inState.getInt("is_vip") >= 1;
            course = (Course) inState.getSerializable("Course");
            dubbingArt = (DubbingArt) inState.getSerializable("dubbingArt");
			isLocal= inState.getBoolean("is_local",false);
			if (viewCreated) {
				loadVideo();
			}
		}
	}

	/**
	 * The chain is LoadVideoTask, then onLoadFinished, then preparePlayer, then onPrepared;
	 * registerTask hands the task to BaseFragment.
	 */
	private void loadVideo() {
		if (playMediaInfo != null) {
			initViews();
			if (TaskUtils.isIdle(loadTask)) {
				loadTask = new LoadVideoTask(activity, playMediaInfo, false, this).execute();
				registerTask(loadTask);
			}
		}
	}

	private void initViews() {
		setupViewState();
		setupSurface();
		setupListeners();
	}

	/**
	 * Applies the display flags to the freshly created views; the cover image stays visible until
	 * playback starts or preparation completes.
	 */
	private void setupViewState() {
		if (hideBack) {
			backLayout.setVisibility(View.GONE);
		}
		titleText.setText(title);
		toHomeButton.setVisibility(showHomeButton ? View.VISIBLE : View.GONE);
		fullScreenButton.setVisibility(showFullScreenButton ? View.VISIBLE : View.GONE);
		fullScreenButton.setOnClickListener(this);
		if (isVip && !UserProxy.getInstance().getUser().isVip()) {
			buyVipButton.setVisibility(View.VISIBLE);
			buyVipButton.setAlpha(0.8f);
		}
		ImageLoader2.getInstance().displayImage(coverImage, playMediaInfo.cover, R.drawable.default_pic, R.drawable.default_pic);
	}

	/**
	 * Registering this fragment as the holder callback is what drives surfaceCreated,
	 * surfaceChanged and surfaceDestroyed, and therefore surfaceState.
	 */
	private void setupSurface() {
		surfaceView.setOnClickListener(this);
		surfaceView.getHolder().addCallback(this);
		surfaceView.setDrawingCacheEnabled(true);
	}

	private void setupListeners() {
		if (showShareButton) {
			shareVideoButton.setVisibility(View.VISIBLE);
			shareVideoButton.setOnClickListener(this);
		}
		playControlLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		toHomeButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		progressSeekBar.setOnClickListener(this);
		// Only the release of a drag acts: the seek bar's max is the duration in milliseconds, so
		// the progress becomes the new currentPosition, and resumePlayback seeks there and starts
		// playing even if the video was paused.
		progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (playState.getState() != 0) {
					try {
						controlsHideCountdown = 6; 
						currentPosition = seekBar.getProgress();
						resumePlayback();
					} catch (IllegalStateException e) {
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

	/**
	 * A null result, or one without a path, leaves the cover shown and playState unchanged, so
	 * startPlayer keeps refusing to start.
	 */
	private void preparePlayer(MediaResult result) {
		if(result == null){
			return;
		}
		String videoPath = result.getPath();
		coverImage.setVisibility(View.VISIBLE);
		progressImage.setVisibility(View.GONE);
		if (videoPath == null) {
			Logger.debug("PlayerFragment", "initPlayer videoPath == null");
			return;
		}
		try {
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			// A MediaPlayer accepts setDataSource only in its idle state, and reset puts a reused
			// player back there; errors during setup are only printed and leave the player
			// unprepared.
			mediaPlayer.reset();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setDataSource(ThirdPartyManager.resolveUrl(videoPath));
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new surface may be the last missing condition, so this tries to start playback;
	 * startPlayer returns early if the player is not yet prepared.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger.debug("PlayerFragment", "surfaceCreated");
		surfaceHolder = holder;
		surfaceState.setState(1);
		startPlayer();
	}

	/**
	 * Reassigns the holder and retries starting, which also rebinds the display and seeks to the
	 * stored position.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Logger.debug("PlayerFragment", "surfaceChanged");
		surfaceHolder = holder;
		surfaceState.setState(1);
		startPlayer();
	}

	/**
	 * Without a surface the player has nothing to draw on, so it is paused and startPlayer stays
	 * blocked until a new surface arrives.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Logger.debug("PlayerFragment", "surfaceDestroyed");
		surfaceHolder = null;
		surfaceState.setState(0);
		pausePlayer();
	}

	/**
	 * The back button is handled first and the home button works at any time; every other control
	 * is ignored until playState leaves 0, which happens in onPrepared.
	 */
	@Override
	public void onClick(View view) {
		if (!handleBackClick(view)) {
			if (view.getId() == R.id.to_home) {
				if (activity instanceof BaseActivity) {
					HashMap<String, String> param = new HashMap<>();
					((BaseActivity) activity).trackEvent("show_to_mainpage", param);
				}
				Navigator.getInstance().goHome(activity);
				activity.finish();
			} else if (playState.getState() != 0) {
				switch (view.getId()) {
				case R.id.surfaceView:
					// A tap during a show or hide animation is dropped completely, including the
					// play toggle below.
					if (!controlsAnimating) {
						if (playControlLayout.getVisibility() == View.VISIBLE) {
							playControlLayout.startAnimation(outToDownAnim);
							titleLayout.startAnimation(outToUpAnim);
						} else {
							controlsHideCountdown = 6;
							playControlLayout.startAnimation(inFromDownAnim);
							titleLayout.startAnimation(inFromUpAnim);
						}
					} else {
						return;
					}
					// tapping the video also toggles playback
				case R.id.btn_stop_play:
					controlsHideCountdown = 6;
					// The event is chosen from the state before the toggle: while playing (2) the
					// tap is recorded as a pause, otherwise as a play; "part" is 1 for this button
					// and the surface, 2 for the centre play button.
					if (playState.getState() == 2) {
						if(!TextUtils.isEmpty(playMediaInfo.video_local) && channelType.equals(ShowActivity.class.getName())){
							Map<String,String> params = new HashMap<String, String> ();
							params.put("part", 1+"");
							((BaseActivity) getActivity()).trackEvent("show_pause", params);
						}
					} else {
						if(!TextUtils.isEmpty(playMediaInfo.video_local) && channelType.equals(ShowActivity.class.getName())){
							Map<String,String> params2 = new HashMap<String, String> ();
							params2.put("part", 1+"");
							((BaseActivity) getActivity()).trackEvent("show_play", params2);
						}
					}
					togglePlayPause();
					return;

				case R.id.rl_play_control:
				case R.id.sb_player:
					controlsHideCountdown = 6;
					return;
					
				// Opens the VIP purchase screen only when LoginChecker.needLogin(true) returns
				// false.
				case R.id.btnBuyVip:
					LoginChecker.getInstance();
					if (!LoginChecker.needLogin(true)) {
						startActivity(FZVipPayActivity.createIntent(getActivity()));
					}
					return;

				case R.id.whole_screen:
					if (fullScreenListener != null) {
						toggleFullScreen();
					}
					return;
				case R.id.moreBtn:
					new MoreMenu(activity,this).show(view);
					return;
				// The tracking event is sent even for a local video; only the share screen is
				// skipped.
				case R.id.tv_share_video:
					((BaseActivity) getActivity()).trackEvent("course_share", null);
					if(!isLocal) {
						Navigator.getInstance().share(activity, buildShareContent());
					}
					return;
				case R.id.iv_player_btn:
					controlsHideCountdown = 6;
					if (playState.getState() == 2) {
						if(!TextUtils.isEmpty(playMediaInfo.video_local) && channelType.equals(ShowActivity.class.getName())){
							Map<String,String> params = new HashMap<String, String> ();
							params.put("part", 2+"");
							((BaseActivity) getActivity()).trackEvent("show_pause", params);
						}
					} else {
						if(!TextUtils.isEmpty(playMediaInfo.video_local) && channelType.equals(ShowActivity.class.getName())){
							Map<String,String> params2 = new HashMap<String, String> ();
							params2.put("part", 2+"");
							((BaseActivity) getActivity()).trackEvent("show_play", params2);
						}
					}
					togglePlayPause();
					return;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Item 100 opens the dubbing's report page in a WebViewActivity when a DubbingArt was passed
	 * in; any other id opens MainActivity with 11.
	 */
	@Override
	public void onMenuItemSelected(View item, int id) {
		if(id == 100){
			if(dubbingArt != null) {
				activity.startActivity(WebViewActivity.createIntent(activity, dubbingArt.show_report_url,
						activity.getResources().getString(R.string.report_dub), null));
			}
		}else {
			activity.startActivity(MainActivity.newIntent(activity, 11));
		}
	}

	/**
	 * Built entirely from the Course argument; the + "" concatenations turn each field into a
	 * string, so a null field becomes "null".
	 */
	private ShareParams buildShareContent() {
		return new ShareParams.ShareParamsBuilder()
				.setType(4)
				.setTitle(course.share_title)
				.setDescription(course.share_desc)
				.setImageUrl(course.share_pic)
				.setUrl(course.share_url)
				.putExtra("share_id",course.id + "")
				.putExtra("share_title", course.share_title + "")
				.putExtra("is_album",course.isalbum > 0)
				.putExtra("album_title",course.album_title + "")
				.putExtra("video_title",course.title + "")
				.putExtra("video_difficulty",course.dif_level + "")
				.putExtra("video_classify",course.category + "")
				.putExtra("event_attribute", course.nature + "")
				.build();
	}

	/**
	 * Returns true whenever the back button was the clicked view, so onClick skips every other
	 * case. Outside full screen it finishes the activity; in full screen it only leaves full
	 * screen and restores the normal layout.
	 */
	private boolean handleBackClick(View view) {
		boolean clicked = false;
		if (view.getId() == R.id.backImg) {
			clicked = true;
			if (!fullScreen) {
				activity.finish();
			} else {
				fullScreenListener.exitFullScreen();
				fullScreenButton.setBackgroundResource(R.drawable.btn_wholescreen);
				surfaceView.setLayoutParams(normalLayoutParams);
				fullScreen = false;
			}
		}
		return clicked;
	}

	/**
	 * Hides the share button for the whole full-screen period and brings it back on exit only if
	 * it was enabled; the surface switches between the two layout params sized by
	 * adjustVideoLayout.
	 */
	public void toggleFullScreen() {
		if (!fullScreen) {
			shareVideoButton.setVisibility(View.GONE);
			fullScreenListener.enterFullScreen();
			fullScreenButton.setBackgroundResource(R.drawable.btn_zoom_in);
			surfaceView.setLayoutParams(fullScreenLayoutParams);
		} else {
			if(showShareButton) {
				shareVideoButton.setVisibility(View.VISIBLE);
			}
			fullScreenButton.setBackgroundResource(R.drawable.btn_wholescreen);
			surfaceView.setLayoutParams(normalLayoutParams);
			fullScreenListener.exitFullScreen();
		}
		fullScreen = !fullScreen;
	}

	/**
	 * Toggles on playState 2; any other state, including paused (3) and prepared (1), leads to
	 * startPlayer.
	 */
	public void togglePlayPause() {
		if (playState.getState() == 2) {
			if(!TextUtils.isEmpty(playMediaInfo.video_local)) {
				((BaseActivity) activity).trackEvent("dubfinish_pause",null);
			}
			pausePlayer();
		} else {
			if(!TextUtils.isEmpty(playMediaInfo.video_local)) {
				((BaseActivity) activity).trackEvent("dubfinish_play",null);
			}
			startPlayer();
		}
	}

	public void resumePlayback() {
		startPlayer();
	}

	/**
	 * Called from several places because any of the three conditions can be the last to arrive;
	 * whichever call finds the lifecycle at 2 or below, a surface present and a prepared player
	 * does the start. Each start seeks to currentPosition, the last position the timer recorded or
	 * a seek value.
	 */
	private void startPlayer() {		
		// Example: onResume after onPause sets the lifecycle to 2, but if the surface was
		// destroyed meanwhile (state 0) this returns, and surfaceCreated later performs the start.
		if (lifecycleState.getState() > 2 || surfaceState.getState() != 1 || playState.getState() == 0) {
			return;
		}
		stopButton.setImageResource(R.drawable.seek_play);
		playButton.setVisibility(View.GONE);
		try {
			coverImage.setVisibility(View.GONE);
			bindDisplay();
			startTimer();
			// Exceptions from the player here are swallowed, so playState becomes 2 only if seek
			// and start both succeed.
			mediaPlayer.seekTo(currentPosition);
			mediaPlayer.start();
			playState.setState(2);
		} catch (Exception e) {
		}
	}

	public void pausePlayback() {
		pausePlayer();
	}

	/**
	 * The icons switch to the paused look whenever the player is prepared, but playState becomes 3
	 * only if the player was actually playing.
	 */
	private void pausePlayer() {
		if (playState.getState() != 0 && playState.getState() != 3) {
			stopButton.setImageResource(R.drawable.seek_pause);
			playButton.setVisibility(View.VISIBLE);
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					playState.setState(3);
				}
			} catch (Exception e) {}
		}
	}

	private void bindDisplay() {
		mediaPlayer.setDisplay(surfaceHolder);
	}

	/**
	 * Reports the current position as a "browse_video" event before releasing; a failure reading
	 * the position is ignored so the release still happens.
	 */
	private void releasePlayer() {
		if (mediaPlayer != null) {
			try {
				EventTracker.track("browse_video", "video_play_rate", mediaPlayer.getCurrentPosition()+"");
			} catch (Exception e) {}
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Restarting from position 0 makes the video loop: playState is still 2, so startPlayer passes
	 * its checks, creates a new timer and starts again.
	 */
	@Override
	public void onCompletion(MediaPlayer arg0) {
		Logger.debug("PlayerFragment", "onCompletion");
		stopTimer();
		controlsHideCountdown = 6;
		currentPosition = 0;
		resumePlayback();
	}

	/**
	 * Marks the player prepared (state 1), sizes the surface and seek bar, then decides on
	 * autoplay. On Wi-Fi it always starts; otherwise it starts unless the "key_auto_play_in_wifi"
	 * preference in "file_setting" equals 1.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		Logger.debug("PlayerFragment", "onPrepared");
		playState.setState(1);
		if (!destroyed) {
			hideLoadingViews();
			adjustVideoLayout();
			setupDuration();
			if(ViewUtils.isWifiConnected(activity)) {
				resumePlayback();
			}else {
				if(PreferenceUtils2.getInt(activity, "file_setting", "key_auto_play_in_wifi", 0) != 1) {
					resumePlayback();
				}
			}
		}
	}

	private void hideLoadingViews() {
		progressImage.setVisibility(View.GONE);
		coverImage.setVisibility(View.GONE);
	}

	private void setupDuration() {
		progressSeekBar.setMax(mediaPlayer.getDuration());
		durationText = formatTime(mediaPlayer.getDuration());
	}

	/**
	 * Example with a 1080 by 1920 screen and a 1280 by 720 video: 1280 is not above 720 x 464 /
	 * 260 (about 1285), so the normal height is 1080 x 260 / 464 = 605 and the width 605 x 1280 /
	 * 720 = 1075. For full screen, 1280 is not above 720 x 1920 / 1080 = 1280, so the size is 1080
	 * by 1920.
	 */
	private void adjustVideoLayout() {
		final int videoWidth = mediaPlayer.getVideoWidth();
		final int videoHeight = mediaPlayer.getVideoHeight();

		// A zero dimension, as for an audio-only source, leaves the layout params untouched and
		// avoids dividing by zero.
		if (videoWidth != 0 && videoHeight != 0) {
			if (videoWidth > videoHeight * 1.0 * 464 / 260) {
				normalLayoutParams.width = shortSide;
				normalLayoutParams.height = shortSide * videoHeight / videoWidth;
			} else {
				normalLayoutParams.height = shortSide * 260 / 464;
				normalLayoutParams.width = normalLayoutParams.height * videoWidth / videoHeight;
			}

			if (videoWidth > videoHeight * 1.0 * longSide / shortSide) {
				fullScreenLayoutParams.width = longSide;
				fullScreenLayoutParams.height = fullScreenLayoutParams.width * videoHeight / videoWidth;
			} else {
				fullScreenLayoutParams.height = shortSide;
				fullScreenLayoutParams.width = fullScreenLayoutParams.height * videoWidth / videoHeight;
			}

			surfaceView.setLayoutParams(normalLayoutParams);
		}
	}

	/**
	 * The task runs on the Timer's own thread every 500 ms, starting immediately; view work is
	 * therefore posted to playControlLayout or sent through messageHandler.
	 */
	private void startTimer() {
		if (timer == null) {
			timer = new Timer();
			timerTask = new TimerTask() {

				@Override
				public void run() {
					Logger.debug("PlayerFragment", "startTimer run");
					if (mediaPlayer == null) {
						Logger.debug("PlayerFragment", "startTimer mMediaPlayer == null");
						return;
					}
					// The count starts at 6 and is reset to 6 by each interaction, so the controls
					// hide about three seconds after the last touch; it keeps falling below 0
					// afterwards, and the hide fires only at exactly 0.
					if (!controlsAnimating) {
						controlsHideCountdown--;
					}
					if (controlsHideCountdown == 0 && !controlsAnimating && playControlLayout.getVisibility() == View.VISIBLE) {
						playControlLayout.post(new Runnable() {
							public void run() {
								playControlLayout.startAnimation(outToDownAnim);
								titleLayout.startAnimation(outToUpAnim);
							}
						});
					}
					// Positions are recorded only while playing, so after a pause currentPosition
					// holds the last value sampled before it.
					if (mediaPlayer.isPlaying()) {
						try {
							currentPosition = mediaPlayer.getCurrentPosition();
							sendProgressMessage(1, currentPosition);
						} catch (IllegalArgumentException e) {
							Logger.debug("PlayerFragment", "startTimer IllegalArgumentException:"+e);
							e.printStackTrace();
						} catch (IllegalStateException e) {
							Logger.debug("PlayerFragment", "startTimer IllegalStateException:"+e);
							e.printStackTrace();
						}
					}
				}
			};
			timer.schedule(timerTask, 0, 500);
		}
	}

	/**
	 * Both the timer and its task are cancelled and cleared, so the next startTimer builds fresh
	 * ones.
	 */
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	/**
	 * 發送消息到handler中
	 * 
	 * @param what
	 *            消息类型
	 * @param arg1
	 *            参数1
	 */
	private void sendProgressMessage(int what, int arg1) {
		if (messageHandler != null) {
			Message message = new Message();
			message.what = what;
			message.arg1 = arg1;
			// Progress messages jump ahead of other queued messages.
			messageHandler.sendMessageAtFrontOfQueue(message);
		}
	}

	/**
	 * 更新SeekBar进度显示
	 * 
	 * @param progress
	 *            进度值
	 */
	private void updateProgress(int progress) {
		// Runs on the handler's thread; progress and durationText are both in the format produced
		// by formatTime.
		if(progressSeekBar != null) {
			progressSeekBar.setProgress(progress);
			timeText.setText(formatTime(progress) + "/" + durationText);
		}
	}

	/**
	 * 将给定的进度时间格式化
	 */
	private String formatTime(int milli) {
		// Values over 24 hours give an empty string. Example: 90500 ms gives 0 hours, 1 minute and
		// 30 seconds, shown as "01:30"; 3725000 ms gives "01:02:05".
		if (milli > 24 * 3600 * 1000) {
			return "";
		}

		int modulo;
		int hour = 0;
		int min = 0;
		int sec = 0;

		hour = milli / (3600 * 1000);
		modulo = milli % (3600 * 1000);

		if (modulo == 0) {
			return hour + ":00:00";
		}

		min = modulo / (60 * 1000);
		modulo = modulo % (60 * 1000);

		if (modulo == 0) {
			return hour + ":" + min + ":00";

		}

		sec = modulo / 1000;

		if (hour == 0) {
			return padTwoDigits(min) + ":" + padTwoDigits(sec);
		}

		return padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
	}

	/**
	 * 使数字最少有两位：大于9时直接返回；否则将"0"添加为前缀
	 * 
	 * @param number
	 *            给定的数字
	 */
	private String padTwoDigits(long number) {
		// Example: 7 becomes "07", 12 stays "12".
		if (number > 9) {
			return number + "";
		}
		return "0" + number;
	}

	/**
	 * 载入动画
	 */
	private void loadAnimations() {
		// Each direction shares one listener pair, so the title bar and control bar animations
		// both update controlsAnimating and the layouts' visibility.
		inFromDownAnim = AnimationUtils.loadAnimation(activity, R.anim.in_from_down);
		inFromUpAnim = AnimationUtils.loadAnimation(activity, R.anim.in_from_up);
		outToDownAnim = AnimationUtils.loadAnimation(activity, R.anim.out_to_down);
		outToUpAnim = AnimationUtils.loadAnimation(activity, R.anim.out_to_up);
		inFromDownAnim.setAnimationListener(inAnimationListener);
		inFromUpAnim.setAnimationListener(inAnimationListener);
		outToDownAnim.setAnimationListener(outAnimationListener);
		outToUpAnim.setAnimationListener(outAnimationListener);
	}

	public void setFullScreenListener(FullScreenListener listener) {
		fullScreenListener = listener;
	}

	/**
	 * Shows the title at once if the view exists; otherwise setupViewState applies the stored
	 * value.
	 */
	public void setTitle(String title) {
		this.title = title;
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	public void setFullScreenButtonVisible(boolean visible) {
		showFullScreenButton = visible;
		if (fullScreenButton != null) {
			if (showFullScreenButton) {
				fullScreenButton.setOnClickListener(this);				
			} else {
				fullScreenButton.setVisibility(View.GONE);
				
			}
		}
	}

	/**
	 * Ignores the call when either argument is null; the key itself is not otherwise checked.
	 */
	@Override
	public void onLoadFinished(String key, Object result) {
		if (key != null && result != null) {
			videoSource = (MediaResult) result;
			preparePlayer(videoSource);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		lifecycleState.setState(1);
	}

	/**
	 * Moving the lifecycle to 2 before startPlayer lets a surface that survived the pause resume
	 * playback straight away.
	 */
	@Override
	public void onResume() {
		Logger.info("PlayerFragment", "onResume");
		super.onResume();
		lifecycleState.setState(2);
		startPlayer();
	}

	@Override
	public void onPause() {
		Logger.info("PlayerFragment", "onPause");
		// The lifecycle is set to 3 first so any surface callback arriving during pause cannot
		// restart playback through startPlayer.
		lifecycleState.setState(3);
		stopTimer();
		pausePlayer();
		super.onPause();
	}

	@Override
	public void onStop() {
		lifecycleState.setState(4);
		super.onStop();
	}

	/**
	 * Stops the timer before releasing the player so the timer task does not reach a released
	 * player.
	 */
	@Override
	public void onDestroy() {
		destroyed = true;
		lifecycleState.setState(5);
		stopTimer();
		releasePlayer();
		super.onDestroy();
	}

	/**
	 * Implemented by the host screen, which does the actual window or orientation change; this
	 * fragment only resizes its surface.
	 */
	public interface FullScreenListener {
		public void enterFullScreen();

		public void exitFullScreen();
	}
}
