/*
 * Plays a lesson video in a VideoView under an overlay of title, play/pause buttons, seek bar and
 * remaining-time label, and reports viewing back to the presenter. The presenter hands over the
 * lesson through showLessonDetail, which sets the cover and video path. Once the player is
 * prepared, playback starts from the presenter's saved position and a self-repeating one-second
 * handler tick refreshes the UI, counts position changes, asks the presenter to finish the lesson
 * near the end and to show tests by position. The paused, finished and seeking flags are shared by
 * the lifecycle callbacks, click handlers and that tick, and onDestroyView sends the counted
 * changes, percent watched and last position back.
 */
package com.fz.childmodule.studypark.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.LessonDetail;
import com.fz.childmodule.studypark.ui.contracter.LessonVideoContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZWeakHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * 视频观看
 */
public class LessonVideoFragment extends FZBaseFragment<LessonVideoContract.Presenter> implements LessonVideoContract.View, View.OnClickListener {

    /**
     * Passed to every PatchProxy.proxy check below; when a check reports isSupported, the method
     * returns early, with the proxy's result where it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reused by formatTime, which clears the builder on each call so the formatter's appended
     * output holds only one time string.
     */
    public StringBuilder formatBuilder;
    public Formatter formatter;
    public VideoView videoView;
    public TextView titleText;
    public RelativeLayout topLayout;
    public LinearLayout bottomLayout;
    public ImageView coverImage;
    public ProgressBar loadingBar;
    public ImageView backButton;
    public ImageView playPauseButton;
    public SeekBar progressSeekBar;
    public ImageView smallPlayPauseButton;
    public TextView endTimeText;
    /**
     * Set in onPause and cleared in onResume; while true, the tick skips its UI updates but keeps
     * rescheduling itself.
     */
    public boolean paused;
    public int savedPosition;
    /**
     * Records whether the video was playing when paused, so a video the user had paused stays
     * paused after onResume.
     */
    private boolean wasPlaying;
    /**
     * Holds the first prepared player; once set, later onPrepared calls return at once, so the
     * start seek and autoplay happen a single time.
     */
    public MediaPlayer mediaPlayer;
    public boolean controlsVisible;
    /**
     * Number of ticks on which the position differed from the previous tick; sent to
     * reportTrainTime in onDestroyView.
     */
    public int progressChanges;
    /**
     * True while the seek bar thumb is held, so the tick does not pull the thumb back to the
     * playing position.
     */
    public boolean seeking;
    /**
     * Position seen by the latest tick; saved to the presenter in onDestroyView unless it is still
     * 0.
     */
    public int lastPosition;
    /**
     * Once true, the tick stops re-posting itself and openLessonTest ignores further requests.
     */
    public boolean finished;
    /**
     * Share watched from 0 to 100, for example 45000 of 90000 ms gives 50.
     */
    public int progressPercent;

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24935, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Multiplying before dividing keeps the integer result, for example 30000 * 100 / 120000 =
        // 25, where dividing first would give 0.
        progressPercent = videoView.getCurrentPosition() * 100 / videoView.getDuration();
        super.finish();
        // Set after super.finish so the running tick sees it and stops, and no test screen opens
        // afterwards.
        finished = true;
    }

    public FZWeakHandler handler = new FZWeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24955, new Class[]{Message.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }

            // Only message code 2 is handled: while finished is false it posts itself again every
            // 1000 ms, so one message keeps the loop running until finish or onDestroyView.
            if (msg.what == 2) {
                try {
                    if (!finished) {
                        if (!paused) {
                            trackSeekChanges();
                            // The near-end check runs only while the presenter still reports the
                            // lesson unfinished.
                            if (!mPresenter.isLessonFinished()) {
                                reportProgressIfNearEnd();
                            }
                            // The presenter gets the position each second to decide whether a test
                            // is due, which can lead back to openLessonTest.
                            mPresenter.showTestAtPosition(videoView.getCurrentPosition());

                            progressPercent = videoView.getCurrentPosition() * 100 / videoView.getDuration();

                            // Shows remaining time, for example duration 600000 and position
                            // 150000 give formatTime(450000) = "07:30".
                            endTimeText.setText(formatTime(videoView.getDuration() - videoView.getCurrentPosition()));

                            if (!seeking)
                                progressSeekBar.setProgress(videoView.getCurrentPosition());
                        }
                        // Re-posted even while paused, so updates resume after onResume without
                        // posting a new message.
                        Message message = Message.obtain();
                        message.what = 2;
                        handler.sendMessageDelayed(message, 1000);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24928, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        View view = inflater.inflate(R.layout.module_studypark_fz_fragment_main_course_lesson, container, false);

        // The view lookups have their own PatchProxy check, separate from the one guarding
        // onCreateView.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24946, new Class[]{View.class}, Void.TYPE).isSupported) {
            videoView = view.findViewById(R.id.video_view);
            titleText = (TextView) view.findViewById(R.id.tv_lesson_title);
            topLayout = (RelativeLayout) view.findViewById(R.id.layout_top);
            progressSeekBar = (SeekBar) view.findViewById(R.id.sb_player);
            endTimeText = (TextView) view.findViewById(R.id.tv_end_time);
            bottomLayout = (LinearLayout) view.findViewById(R.id.layout_bottom);
            coverImage = (ImageView) view.findViewById(R.id.img_cover);
            loadingBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            backButton = (ImageView) view.findViewById(R.id.img_back);
            backButton.setOnClickListener(this);
            playPauseButton = (ImageView) view.findViewById(R.id.img_play_pause);
            playPauseButton.setOnClickListener(this);
            smallPlayPauseButton = (ImageView) view.findViewById(R.id.img_play_pause_small);
            smallPlayPauseButton.setOnClickListener(this);
        }

        // Created before the first formatTime call further down in this method.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 24956, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (LessonVideoFragment.this.mediaPlayer != null) return;
                LessonVideoFragment.this.mediaPlayer = mediaPlayer;
                // Fading the cover over 300 ms reveals the first video frame.
                coverImage.animate().alpha(0.0f).setDuration(300).start();
                loadingBar.setVisibility(View.GONE);
                endTimeText.setText(formatTime(videoView.getDuration()));
                // The seek bar range is in milliseconds, so its progress maps directly onto
                // videoView positions.
                progressSeekBar.setMax(videoView.getDuration());
                mediaPlayer.setLooping(false);
                int currentPosition = mPresenter.getPlayPosition();
                // A saved position at or past 90% restarts from 0: with duration 100000, 95000
                // becomes 0 while 40000 is kept.
                videoView.seekTo(isNearEnd(currentPosition) ? 0 : currentPosition);
                // Autoplay happens only on Wi-Fi; otherwise play icons and the controls are shown
                // so the user starts playback.
                if (FZUtils.isWifiConnected(mActivity)) {
                    videoView.start();
                    showPauseIcons();
                } else {
                    showPlayIcons();
                    showControls();
                }
                // The hasMessages check keeps a second tick loop from being started alongside one
                // already running.
                if (!handler.hasMessages(2)) handler.sendMessageDelayed(Message.obtain(handler, 2), 1000);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 24957, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }

                // On completion, finish records the percent and sets finished, which ends the tick
                // loop.
                showPlayIcons();
                endTimeText.setText(formatTime(0));
                finish();
            }
        });

        // A tap anywhere on the root view shows or hides the overlay.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24958, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                toggleControls();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Initial icon and label state before the video is prepared.
        showPauseIcons();
        endTimeText.setText(formatTime(0));

        // Dragging is wired up only when the lesson is already finished; otherwise the seek bar is
        // disabled and only displays progress.
        if (mPresenter.isLessonFinished()) {
            progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 24959, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    seeking = true;
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 24960, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                        return;
                    }

                    // On release the video jumps to the thumb position and starts if it was not
                    // playing.
                    seeking = false;
                    videoView.seekTo(seekBar.getProgress());
                    if (!videoView.isPlaying()) {
                        videoView.start();
                        showPauseIcons();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
        } else {
            progressSeekBar.setEnabled(false);
        }

        // Giving the bottom bar its own click listener makes it consume taps, so taps on the bar
        // do not reach the root view's toggle.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24931, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroyView();
        // Reported before stopPlayback, while the counters still hold this session's values.
        mPresenter.reportTrainTime(progressChanges);
        mPresenter.updateProgress(progressPercent);
        // A lastPosition of 0 means no tick recorded a position, so the presenter's saved position
        // is left as it was.
        if (lastPosition != 0) mPresenter.setPlayPosition(lastPosition);
        if (videoView != null) {
            // Setting finished and removing pending messages together stop the tick loop after
            // playback is released.
            finished = true;
            videoView.stopPlayback();
        }
        handler.removeMessages(2);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24929, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
        paused = true;
        // Read before pause, since isPlaying is false afterwards.
        wasPlaying = videoView.isPlaying();
        videoView.pause();
        savedPosition = videoView.getCurrentPosition();
        showPlayIcons();
        hideControls();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24930, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        // Runs only after a matching onPause, so the first resume after creation does nothing
        // here.
        if (paused) {
            paused = false;
            videoView.seekTo(savedPosition);
            if (wasPlaying) {
                videoView.start();
                showPauseIcons();
            }
            hideControls();
        }
    }

    /**
     * Chooses the opposite of the state stored in controlsVisible.
     */
    private void toggleControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24940, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    /**
     * Keeps controlsVisible in step with the overlay's visibility so toggleControls picks the
     * right branch.
     */
    public final void hideControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24941, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        controlsVisible = false;
        bottomLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.GONE);
    }

    public final void showControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24942, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        controlsVisible = true;
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(View.VISIBLE);
    }

    private void trackSeekChanges() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24943, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Counts only ticks where the position moved, so a paused or stalled video adds nothing
        // and about one minute of playback adds about 60.
        if (lastPosition != videoView.getCurrentPosition()) {
            progressChanges++;
        }
        lastPosition = videoView.getCurrentPosition();
    }

    public final boolean isNearEnd(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 24945, new Class[]{int.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Float threshold of 90% of duration, for example 180000 for a 200000 ms video.
        return position >= videoView.getDuration() * 0.90f;
    }

    private void reportProgressIfNearEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24944, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Called on every tick past the threshold for as long as the presenter still reports the
        // lesson unfinished.
        if (isNearEnd(videoView.getCurrentPosition())) {
            mPresenter.finishLesson(videoView.getCurrentPosition());
        }
    }

    public final String formatTime(long milliseconds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{milliseconds}, this, changeQuickRedirect, false, 24936, new Class[]{long.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // For 3725000 ms: 3725 s gives hours 1, minutes 2, seconds 5, so "1:02:05"; 65000 ms has
        // no hours and gives "01:05".
        int totalSeconds = (int) (milliseconds / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public final void showPauseIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24938, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The pause image is shown while the video plays, offering the action a tap would take.
        playPauseButton.setImageResource(R.drawable.fz_lib_media_icon_suspend_big);
        smallPlayPauseButton.setImageResource(R.drawable.fz_lib_media_icon_suspend);
    }

    public final void showPlayIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24939, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        playPauseButton.setImageResource(R.drawable.fz_lib_media_icon_play_big);
        smallPlayPauseButton.setImageResource(R.drawable.fz_lib_media_icon_play);
    }

    @Override
    public void showLessonDetail(LessonDetail lessonDetail) {
        if (PatchProxy.proxy(new Object[]{lessonDetail}, this, changeQuickRedirect, false, 24933, new Class[]{LessonDetail.class}, Void.TYPE).isSupported) {
            return;
        }

        // Sets cover, video path and title; the video path goes through the proxy server URL, and
        // preparing that path later triggers onPrepared.
        ChildImageLoader.getInstance().loadImage(mActivity, coverImage, lessonDetail.getPic());
        videoView.setVideoPath(Utils.getProxyServer(mActivity).getProxyUrl(lessonDetail.getVideo()));
        titleText.setText(lessonDetail.getTitle());
    }

    @Override
    public void openLessonTest(List<LessonDetail.Exercises> exercises, String courseId, String unitId, String lessonId, int startIndex, int count) {
        if (PatchProxy.proxy(new Object[]{exercises, courseId, unitId, lessonId, new Integer(startIndex), new Integer(count)}, this, changeQuickRedirect, false, 24934, new Class[]{List.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Ignored once finished, so a tick racing with finish does not open a test; the list must
        // actually be an ArrayList for the cast.
        if (!finished) {
            LessonTestActivity.createJumpWithRange(mActivity, lessonId, courseId, unitId, startIndex, count, (ArrayList<LessonDetail.Exercises>) exercises).start();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24932, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (view == backButton) {
            // The back button goes through the same finish that records the percent watched.
            finish();
        } else if (view == smallPlayPauseButton || view == playPauseButton) {
            // The play/pause branch has its own PatchProxy check; when it is supported, the click
            // is tracked and nothing else runs.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24937, new Class[0], Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (videoView != null) {
                // Icons are switched before the player call, so they show the action that is
                // available next.
                if (videoView.isPlaying()) {
                    showPlayIcons();
                    videoView.pause();
                } else {
                    showPauseIcons();
                    videoView.start();
                }
            }
        }
        // Each click that reaches here is passed to analytics tracking after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
