/*
 * Plays a looping preview of one course's video in a SurfaceView, with a cover image, title, seek
 * bar, elapsed and total time, and a tap-to-toggle play/pause. The course comes from the launching
 * intent, either as a serialized object or as an id that GetCourseTask fetches. MediaAsyncTask
 * then resolves the media, and onSuccess prepares the MediaPlayer on a worker thread. onPrepared
 * sets up the seek bar and starts a 500 ms timer whose position updates reach the views through
 * the main-thread handler. Playback starts only once the player is prepared and the surface is
 * valid, and surface callbacks pause or resume it.
 */
package com.prilavex.child.peiyin.group.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.DisplayUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.CourseActivity;
import com.prilavex.child.peiyin.Room.Course.MediaAsyncTask;
import com.prilavex.child.peiyin.Room.Course.MediaEnity;
import com.prilavex.child.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.task.GetCourseTask;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_video_preview)
public class TaskVideoPreViewActivity extends BaseFragmentActivity implements OnLoadFinishListener,
        View.OnClickListener, MediaAsyncTask.ITaskResult, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    /**
     * Intent extra keys written by the createIntent overloads and read back in initParams.
     */
    private static final String COURSE = "course";
    private static final String COURSE_ID = "course_id";

    /**
     * Always this activity, assigned in onCreate before initParams and initView use it.
     */
    private BaseFragmentActivity context;
    @InjectView(R.id.cover)
    private NetworkImageView ivCover;

    @InjectView(R.id.title)
    private TextView tvTitle;

    @InjectView(R.id.sb_player)
    private SeekBar sbPlayer;

    @InjectView(R.id.player_btn)
    private ImageButton ibPlay;

    @InjectView(R.id.surfaceView)
    private SurfaceView mSurfaceView;

    @InjectView(R.id.begin_time_tv)
    private TextView mBeginTimeTv;

    @InjectView(R.id.end_time_tv)
    private TextView mEndTimeTv;

    /**
     * Assigned only in initPlayer(), which runs only when a course is present; startPlayer reads
     * it for the display and validity checks.
     */
    private SurfaceHolder mSurfaceHolder;

    private MediaPlayer mMediaPlayer;
    private TimerTask mTimerTask;
    private Timer mTimer;

    /**
     * Playback position in milliseconds, written by the timer thread and the seek bar; startPlayer
     * seeks here right after start, so playback resumes from the last recorded position.
     */
    private int mPlayerPos;

    protected static final int MSG_UPDATA_PLAYER = 1;
    @InjectView(R.id.play_control_ryt)
    private RelativeLayout rlControl;

    private Course course;
    private MediaEnity mMediaEnity;

    /**
     * Becomes true only after prepare() succeeds on the worker thread; it gates startPlayer and
     * both surface callbacks.
     */
    private boolean initPlayerSuccess;
    /**
     * Tracks the surface lifetime so startPlayer never attaches the player to a destroyed surface.
     */
    private boolean hasDestoryedSurface;

    /**
     * Set in onDestroy; onSuccess checks it so a media result that arrives after teardown does not
     * build a new player.
     */
    private boolean isDestory;
    private boolean isLocal;

    private boolean bOnPause = false;

    /**
     * Created during activity construction on the main thread, so the timer's position messages
     * are handled where views may be touched.
     */
    private Handler mHandle = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_UPDATA_PLAYER:
                    // arg1 carries the position in milliseconds sampled by the timer task.
                    updataPlayer(msg.arg1);
                    break;
            }
        }
    };


    public static Intent createIntent(Context context, Course course) {
        Intent intent = new Intent(context, TaskVideoPreViewActivity.class);
        intent.putExtra(COURSE, course);
        return intent;
    }

    /**
     * Id-only variant; initParams treats an id of 0 as absent and shows an error toast.
     */
    public static Intent createIntent(Context context, long course_id) {
        Intent intent = new Intent(context, TaskVideoPreViewActivity.class);
        intent.putExtra(COURSE_ID, course_id);
        return intent;
    }

    private static final String IS_LOCAL = "is_local";
    /**
     * Marks the course as downloaded, so getPlayMediaInfo maps its URLs to local file paths.
     */
    public static Intent createIntent(Context context, Course course,boolean is_local) {
        Intent intent = new Intent(context, TaskVideoPreViewActivity.class);
        intent.putExtra(COURSE, course).putExtra(IS_LOCAL, is_local);
        return intent;
    }

    @Override
    public void onDestroy() {
        bOnPause = false;
        isDestory = true;
        // The timer and the player are both nulled after being stopped, so the timer task's and
        // onClick's null checks see them as gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        bOnPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // bOnPause is only set in onPause, so media loading runs on the first resume only; later
        // resumes keep the existing player and do not reload. A course still being fetched is
        // loaded from OnLoadFinished instead.
        if(!bOnPause && course != null) {
            MediaAsyncTask.ITaskResult listener = this;
            MediaAsyncTask mMediaAsyncTask = new MediaAsyncTask(context, listener, getPlayMediaInfo(), false);
            mMediaAsyncTask.execute();
        }
    }

    private PlayMediaInfo getPlayMediaInfo() {
        PlayMediaInfo mediaInfo = null;
        if(isLocal) {
            // Local mode passes only converted file paths and leaves the URL slots null; the
            // remote branch does the reverse with the course URLs.
            String mediaPath = CourseActivity.getLocalFilePathFromUrl(course.video);
            String subtitlePath = CourseActivity.getLocalFilePathFromUrl(course.subtitle_en);
        	mediaInfo = new PlayMediaInfo(true, null, mediaPath, null, subtitlePath, course.pic);
        } else {
        	mediaInfo = new PlayMediaInfo(true, course.video, null, course.subtitle_en, null, course.pic);
        }
        return mediaInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initParams();
        initView();
    }

    protected void initParams() {
        // A serialized course takes priority; the id extra is consulted only when no course object
        // was passed.
        course = (Course) getIntent().getSerializableExtra(COURSE);
        isLocal = getIntent().getBooleanExtra(IS_LOCAL, false);

        if (course == null) {
            long course_id = getIntent().getLongExtra(COURSE_ID, 0);
            if (course_id != 0) {
                // Asynchronous fetch whose result arrives in OnLoadFinished, which builds the
                // views and starts media loading in place of onResume.
                new GetCourseTask(context, this, course_id).execute();
            } else {
                ToastUtils.show(context, R.string.find_video_error);
            }
        }
    }

    protected void initView() {
        if (course != null) {
            // Registers this activity as the click listener for the back and delect views, handled
            // in onClick.
            int[] viewsId = {R.id.back, R.id.delect};
            AppUtils.setViewsOnclickListener(viewsId, context, this);
            tvTitle.setText(course.title);
            setPlayerContainerLayout();
            ivCover.setImageUrl(course.pic, IShowDubbingApplication.getInstance()
                    .getImageLoader());
            initPlayer();
        }
    }

    private void initPlayer() {
        mSurfaceView.setOnClickListener(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        // Losing the surface pauses a prepared player, and recreating it restarts playback from
        // mPlayerPos.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                hasDestoryedSurface = true;
                if (initPlayerSuccess) {
                    pausePlayer();
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                hasDestoryedSurface = false;
                if (initPlayerSuccess) {
                    startPlayer();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }
        });

        sbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When paused, the drop position is stored and startPlayer is called, because
                // startPlayer seeks to mPlayerPos after start; when playing, the player seeks
                // directly. An IllegalStateException from a player in the wrong state is
                // swallowed.
                try {
                    if (mMediaPlayer != null) {
                        if (!mMediaPlayer.isPlaying()) {
                            mPlayerPos = seekBar.getProgress();
                            startPlayer();
                        } else {
                            mMediaPlayer.seekTo(seekBar.getProgress());
                        }
                    }
                } catch (IllegalStateException e) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    /**
     * Runs on the worker thread started in onSuccess and returns true only when setDataSource and
     * the blocking prepare() both succeed; any caught exception returns false and leaves
     * initPlayerSuccess unchanged.
     */
    private boolean initPlayer(String filename) {
        boolean flagPlayer = false;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            if (mMediaPlayer == null)
                return flagPlayer;
        }

        if (filename != null) {
            try {
                // reset returns a reused player to the idle state so that a new data source can be
                // set.
                mMediaPlayer.reset();
                // The listeners are attached before prepare so that onPrepared handles the setup
                // and the autoplay decision.
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setDataSource(filename);
                mMediaPlayer.prepare();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return flagPlayer;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return flagPlayer;
            } catch (IOException e) {
                e.printStackTrace();
                return flagPlayer;
            }
            initPlayerSuccess = true;
            flagPlayer = true;
        }
        return flagPlayer;
    }

    public void startPlayer() {
        // All four checks must pass, so a call made before preparation or while the surface is
        // gone does nothing.
        if (initPlayerSuccess && !hasDestoryedSurface && mSurfaceHolder.getSurface() != null &&
                mSurfaceHolder.getSurface().isValid()) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.start();
            // The seek follows start, so a position chosen while paused takes effect as playback
            // begins.
            mMediaPlayer.seekTo(mPlayerPos);
            ibPlay.setVisibility(View.GONE);
            rlControl.setVisibility(View.GONE);
        }
    }

    public void pausePlayer() {
        // The play button and control bar are shown again while paused, the reverse of
        // startPlayer.
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            ibPlay.setVisibility(View.VISIBLE);
            rlControl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        // A null result leaves the screen without title or player, because initView is skipped.
        if (result != null) {
            course = (Course) result;
            initView();
            new MediaAsyncTask(context, this, getPlayMediaInfo(), false).execute();
        }
    }

    private void setPlayerContainerLayout() {
        View v = findViewById(R.id.container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
        int width = DisplayUtil.getScreenWidth(context);
        // Height is scaled from a 464:260 frame to the screen width using integer math with the
        // multiplication first, e.g. width 1080 gives 1080*260/464 = 605.
        int height = 260;
        int screenWidth = 464;
        params.height = width * height / screenWidth;
        v.setLayoutParams(params);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.surfaceView:
                // Tapping the video toggles between pause and play; it is ignored until a player
                // exists.
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        pausePlayer();
                    } else {
                        startPlayer();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.delect:
                // The delect view returns RESULT_OK to the caller before closing, whereas back
                // closes with no result set.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(MediaEnity mediaEnity) {
        // prepare() blocks, so the player is built off the UI thread.
        if (!isDestory) {
            mMediaEnity = mediaEnity;
            if (mediaEnity != null) {
                new Thread() {
                    @Override
                    public void run() {
                        initPlayer(mMediaEnity.getVideoPath());
                    }
                }.start();
            }
        }
    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onCompletion(MediaPlayer arg0) {

    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        if (mMediaPlayer != null) {
            // Looping is enabled, and the seek bar maximum is the duration in milliseconds, which
            // matches the positions the timer sends.
            mMediaPlayer.setLooping(true);
            int duration = mMediaPlayer.getDuration();
            sbPlayer.setMax(duration);
            mEndTimeTv.setText(getHHMMSS(duration));
            startTimer();
            // Autoplay happens on Wi-Fi, or whenever the stored auto-play preference is not 1 (the
            // default is 0); with the preference at 1 and no Wi-Fi, the cover stays until the user
            // taps.
            if (AppUtils.checkIfInWifi(context)
                    || CacheUtils.getIntFromSharePrefs(context, "file_setting",
                    "key_auto_play_in_wifi", 0) != 1) {
                if(course != null) {
                	IShowDubbingApplication.getInstance().youmengEvent("event_id_source_play");
                }
                ivCover.setVisibility(View.GONE);
                startPlayer();
            }
        }
    }

    /**
     * The seek bar uses the message argument and the label reads mPlayerPos; the timer sets both
     * from the same sample.
     */
    private void updataPlayer(int secPos) {
        sbPlayer.setProgress(secPos);
        mBeginTimeTv.setText(getHHMMSS(mPlayerPos));
    }

    private void sendMessage(int msgCode, int msgInt) {
        if (mHandle != null) {
            Message msg = new Message();
            msg.what = msgCode;
            msg.arg1 = msgInt;
            // Posting at the front of the queue puts each position update ahead of other pending
            // main-thread messages.
            mHandle.sendMessageAtFrontOfQueue(msg);
        }
    }

    /**
     * The Timer is reused if it exists, and each call schedules a new task with no delay at a 500
     * ms period; only a playing player produces updates.
     */
    private void startTimer() {
        if (mTimer == null)
            mTimer = new Timer();

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mPlayerPos = mMediaPlayer.getCurrentPosition();
                    sendMessage(MSG_UPDATA_PLAYER, mPlayerPos);
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 500);
    }

    private String getHHMMSS(int ms) {
        String strFormat = "00:00:00";
        // Durations above 24 hours yield "00:00:00".
        if (ms > 24 * 3600 * 1000) {
            return strFormat;
        }
        long hour, min, sec, time;
        // Trace for 90500 ms: hour 0, remainder 90500, min 1, remainder 30500, sec 30, giving
        // "01:30". 3600000 ms gives "1:00:00", and 120000 ms takes the whole-minute branch, giving
        // "0:2:00".
        hour = ms / (1000 * 3600);
        time = ms % (1000 * 3600);
        if (time == 0) {
            strFormat = hour + ":00:00";
        } else {
            min = time / (1000 * 60);
            time = time % (1000 * 60);
            if (time == 0) {
                strFormat = hour + ":" + min + ":00";
            } else {
                sec = time / 1000;
                if (hour == 0) {
                    strFormat = formatTime(min) + ":" + formatTime(sec);
                } else {
                    strFormat = formatTime(hour) + ":" + formatTime(min) + ":"
                            + formatTime(sec);
                }
            }
        }
        return strFormat;
    }

    /**
     * Pads single digits to two characters, e.g. 7 becomes "07" and 12 stays "12".
     */
    private String formatTime(long time) {
        String str = null;
        if (time > 9) {
            str = "" + time;
        } else {
            str = "0" + time;
        }
        return str;
    }
}
