/*
 * Previews a course's video: the Course arrives as a serializable extra, its title and cover are
 * shown, and then its media is fetched. When the course has no video URL, it is first reloaded by
 * id, and that result re-enters the same loading path. Once a media path comes back, the
 * MediaPlayer is prepared on a background thread. Playback starts only when the player is prepared
 * and the surface is valid, so the prepared flag and the surface callbacks together gate play and
 * pause. A 500 ms timer copies the play position into currentPosition and posts it to a
 * main-thread handler that moves the seek bar and the elapsed time.
 */
package com.prilavex.child.peiyin.activity.clazz.teacher.addwork;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvonor.publicutils.DisplayUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.Room.Course.LoadVideoTask;
import com.prilavex.child.peiyin.activity.Room.Course.MediaResult;
import com.prilavex.child.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.task.GetCourseTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import refactor.thirdParty.media.ThirdPartyManager;
import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_video_preview)
public class WorkVideoPreViewActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer
        .OnPreparedListener, View.OnClickListener,OnLoadFinishListener {
    @InjectView(R.id.title)
    private TextView titleView;
    @InjectView(R.id.surfaceView)
    private SurfaceView surfaceView;
    @InjectView(R.id.player_btn)
    private ImageButton playButton;
    @InjectView(R.id.play_control_ryt)
    private RelativeLayout playControlLayout;
    @InjectView(R.id.begin_time_tv)
    private TextView beginTimeView;
    @InjectView(R.id.end_time_tv)
    private TextView endTimeView;
    @InjectView(R.id.cover)
    private ImageView cover;
    @InjectView(R.id.sb_player)
    private SeekBar seekBar;

    private BaseActivity activity;

    private Course course;

    private MediaPlayer mediaPlayer;
    /**
     * Set only after prepare() succeeds; until then play() and the surface callbacks do nothing.
     */
    private boolean prepared;

    /**
     * Resume point passed to seekTo in play() and the value shown as elapsed time; written by the
     * progress timer and by seek gestures made while paused.
     */
    private int currentPosition;

    private SurfaceHolder surfaceHolder;
    /**
     * True from surfaceDestroyed until the next surfaceCreated, blocking play() while no surface
     * exists.
     */
    private boolean surfaceInvalid;
    private Timer progressTimer;
    private TimerTask progressTask;
    private MediaResult mediaResult;

    public static Intent createIntent(Context context, Course course) {
        Intent intent = new Intent(context, WorkVideoPreViewActivity.class);
        // The key must match the one read in readCourseFromIntent.
        intent.putExtra("course", course);
        return intent;
    }
    private PlayMediaInfo buildPlayMediaInfo() {
        return new PlayMediaInfo(true, course.video,null,course.subtitle_en,null,course.pic);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        readCourseFromIntent();
        initViews();
        loadMedia();
    }

    private void loadMedia() {
        // With a video URL the media is resolved directly; otherwise the full course is fetched by
        // id, and onLoadFinished calls back here with it.
        if (!TextUtils.isEmpty(course.video)) {
            new LoadVideoTask(activity, buildPlayMediaInfo(), false, this).execute();
        } else {
            new GetCourseTask(this, this, course.id).execute();
        }
    }

    protected void readCourseFromIntent() {
        course = (Course) getIntent().getSerializableExtra("course");
    }

    protected void initViews() {
        if (course != null) {
            ViewUtils.setOnClickListeners(new int[]{}, activity, this);
            titleView.setText(course.title);
            adjustContainerHeight();
            ImageLoader2.getInstance().displayImage(cover, course.pic, R.drawable.default_pic,R.drawable.default_pic);
            initListeners();
        }
    }

    private void initListeners() {
        surfaceView.setOnClickListener(this);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Resumes playback when the surface comes back, but only if media was already
                // prepared.
                surfaceInvalid = false;
                if (prepared) {
                    play();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceInvalid = true;
                // The timer has kept currentPosition up to date, so a later play() resumes from
                // about this point.
                if (prepared)
                    pause();
            }
        });



        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    try {
                        // While paused, the chosen position is stored and play() seeks to it after
                        // starting; while playing, the player seeks directly. An
                        // IllegalStateException from a player in the wrong state is ignored.
                        if (!mediaPlayer.isPlaying()) {
                            currentPosition = seekBar.getProgress();
                            play();
                        } else {
                            mediaPlayer.seekTo(seekBar.getProgress());
                        }
                    } catch (IllegalStateException ignored) {
                    }
                }

            }
        });
    }

    private boolean prepareMedia(String path) {
        boolean result = false;
        // The player is created on first use and reused afterwards.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (mediaPlayer == null)
                return false;
        }
        if (path != null) {
            try {
                // reset() returns a reused player to its idle state so a new data source can be
                // set; prepare() blocks, which is why the caller runs this on its own thread.
                mediaPlayer.reset();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setDataSource(ThirdPartyManager.getPlayUrl(path));
                mediaPlayer.prepare();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // Any failure returns before prepared is set, so play() stays a no-op.
                return false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            prepared = true;
            result = true;
        }

        return result;
    }

    public void play() {
        // The surface must exist and be valid before setDisplay; otherwise the call returns with
        // nothing changed.
        if (prepared && !surfaceInvalid && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid
                ()) {
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.start();
            // Seeking after start resumes from currentPosition, which is 0 on the first play.
            mediaPlayer.seekTo(currentPosition);
            playButton.setVisibility(View.GONE);
            playControlLayout.setVisibility(View.GONE);
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
            playControlLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished(String tag, Object obj) {
        if (obj != null) {
            // The media task's result is a MediaResult; any other non-null result is taken as the
            // reloaded Course, and null results are ignored.
            if ("MediaAsyncTask".equals(tag)) {
                mediaResult = (MediaResult) obj;
                new Thread(){
                    @Override
                    public void run() {
                        if (!prepareMedia(mediaResult.getMediaPath())) {
                        }
                    }
                }.start();
            } else {
                course = (Course) obj;
                loadMedia();
            }

        }

    }

    private void adjustContainerHeight() {
        View container = findViewById(R.id.container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Keeps a 464:260 aspect; a 1080 px wide screen gives 1080 * 260 / 464 = 605 px. The cast
        // needs the container to carry FrameLayout params.
        params.height = DisplayUtils.getScreenWidth(activity) * 260 / 464;
        container.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.surfaceView:
            case R.id.player_btn:
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pause();
                    } else {
                        play();
                    }
                }
                break;
            // back finishes with no result set, while delect finishes with RESULT_OK, so the
            // caller can tell the two apart.
            case R.id.back:
                finish();
                break;
            case R.id.delect:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mediaPlayer != null) {
            // Looping means playback never ends on its own; the duration in milliseconds becomes
            // the seek bar range, so progress values are positions in the media.
            mediaPlayer.setLooping(true);
            int duration = mediaPlayer.getDuration();
            seekBar.setMax(duration);

            endTimeView.setText(formatTime(duration));

            startProgressTimer();

            // Auto-play on Wi-Fi, or anywhere unless auto-play is restricted to Wi-Fi
            if (ViewUtils.isWifiConnected(activity) || com.welvonor.publicutils.PreferenceUtils2.getInt(activity, "file_setting",
                    "key_auto_play_in_wifi", 0) != 1) {
                // Reached unless the stored value is 1 and Wi-Fi is off; with the default 0 this
                // always runs.
                cover.setVisibility(View.GONE);
                play();
            }
        }
    }

    /**
     * Built while the activity is constructed, so it uses that thread's looper and messages from
     * the timer thread are handled where views may be touched. Message what 1 carries a position
     * in arg1.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateProgress(msg.arg1);
                    break;
            }
            return true;
        }
    });

    private void updateProgress(int msgArg1) {
        seekBar.setProgress(msgArg1);
        // The elapsed text uses currentPosition, which the timer set to the same value it sent.
        beginTimeView.setText(formatTime(currentPosition));
    }

    private void sendProgressMessage(int what, int value) {
        if (handler != null) {
            Message message = new Message();
            message.what = what;
            message.arg1 = value;
            // Placed at the front of the queue so progress updates are not held behind other
            // pending messages.
            handler.sendMessageAtFrontOfQueue(message);
        }
    }

    private void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
        }

        // Each call schedules a new task on the shared Timer.
        progressTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread every 500 ms, starting at once; ticks while paused send
                // nothing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    currentPosition = mediaPlayer.getCurrentPosition();
                    sendProgressMessage(1, currentPosition);
                }
            }
        };

        progressTimer.schedule(progressTask, 0, 500);
    }


    private String formatTime(int time) {
        String timeStr = "";
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Any time over 24 hours yields an empty string.
        if (time > (60 * 60 * 24 * 1000)) {
            return timeStr;
        } else {
            hour = time / (60 * 60 * 1000);
            int mi = time % (60 * 60 * 1000);
            if (mi == 0) {
                return hour + ":00:00";
            }
            minute = mi / (60 * 1000);
            mi = mi % (60 * 1000);
            if (mi == 0) {
                return hour + ":" + minute + ":00";
            } else {
                second = mi / 1000;
            }

            // For 3723000 ms: hour 1, minute 2, second 3, giving 01:02:03; 90000 ms gives 01:30
            // because a zero hour is dropped.
            if (hour == 0) {
                timeStr = padZero(minute) + ":" + padZero(second);
            } else {
                timeStr = padZero(hour) + ":" + padZero(minute) + ":" + padZero(second);
            }
        }

        return timeStr;
    }

    private String padZero(long n) {
        // Pads single digits, so 7 becomes 07 while 12 stays 12.
        return n > 9 ? "" + n : "0" + n;
    }
}
