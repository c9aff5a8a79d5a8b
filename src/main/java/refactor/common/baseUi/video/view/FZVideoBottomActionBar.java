/*
 * Bottom video bar with play/pause and full-screen buttons, a seek bar and played and total time
 * labels. While it is scheduled, ProgressUpdater polls BottomCallBack for the current position
 * every 500 ms, moves the seek bar and time text, and reports the position back. Dragging the seek
 * bar pauses that polling and tells the callback when tracking starts and stops. Clicks and seeks
 * go out only through BottomCallBack, so a bar without a callback shows its layout but drives
 * nothing.
 */
package refactor.common.baseUi.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.util.Formatter;
import java.util.Locale;

public class FZVideoBottomActionBar extends FZVideoActionBar implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.video_play_control)
    public ImageView video_play_control;

    @BindView(R.id.video_hSeekBar)
    public SeekBar video_hSeekBar;

    @BindView(R.id.video_played_time)
    public TextView video_played_time;

    @BindView(R.id.video_total_time)
    public TextView video_total_time;

    /**
     * These are assigned in setContext, which runs inside the superclass constructor; an
     * initializer on these fields would run later and overwrite the values set there.
     */
    private StringBuilder timeBuilder;
    private Formatter formatter;
    private BottomCallBack callBack;
    private ProgressUpdater progressUpdater;

    public FZVideoBottomActionBar(Context context) {
        super(context);
    }

    public FZVideoBottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZVideoBottomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FZVideoBottomActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setContext(Context context) {
        super.setContext(context);
        // Inflating first binds the views, so video_hSeekBar exists when the listener is attached
        // below.
        inflateLayout(R.layout.fz_view_video_default_bottom_actionbar);
        timeBuilder = new StringBuilder();
        formatter = new Formatter(timeBuilder, Locale.getDefault());
        showAnimRes = R.anim.fz_video_bottom_bar_in;
        hideAnimRes = R.anim.fz_video_bottom_bar_out;
        hideDelay = FZVideoView.HIDE_DELAY;
        video_hSeekBar.setOnSeekBarChangeListener(this);
        progressUpdater = new ProgressUpdater();
    }

    public void setCallBack(BottomCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPlayedTime(long playedTime) {
        video_played_time.setText(formatTime(playedTime));
    }

    public void setTotalTime(long totalTime) {
        video_total_time.setText(formatTime(totalTime));
    }

    public void setProgress(int progress) {
        video_hSeekBar.setProgress(progress);
    }

    public void setMaxProgress(int maxProgress) {
        video_hSeekBar.setMax(maxProgress);
    }

    public void scheduleProgress(int delayMills) {
        if (progressUpdater != null) {
            // Removing any pending run first keeps a single polling chain; a delay of 0 or less
            // posts the update for the next pass of the message loop.
            stopProgress();
            if (delayMills > 0) {
                postDelayed(progressUpdater, delayMills);
            } else {
                post(progressUpdater);
            }
        }
    }

    public void stopProgress() {
        if (progressUpdater != null) {
            removeCallbacks(progressUpdater);
        }
    }

    @OnClick({R.id.video_play_control, R.id.video_whole_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_play_control:
                if (callBack != null) {
                    callBack.onControlClick(view, 201);
                }
                break;
            case R.id.video_whole_screen:
                if (callBack != null) {
                    callBack.onControlClick(view, 202);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags update the time text here; polled updates set it in ProgressUpdater.
            setPlayedTime(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (callBack != null) {
            callBack.onSeekTrackingChanged(true, seekBar);
        }
        stopProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (callBack != null) {
            callBack.onSeekTrackingChanged(false, seekBar);
        }
        // Restarts polling 500 ms after the drag ends.
        postDelayed(progressUpdater, 500);
    }

    @Override
    public void setVideoStatus(int videoStatus) {
        super.setVideoStatus(videoStatus);
        // Statuses 1, 2 and 3 show public_icon_suspend; any other code, including 4 and 5, shows
        // public_icon_play.
        if (videoStatus == 2 || videoStatus == 1 || videoStatus == 3) {
            video_play_control.setImageResource(R.drawable.public_icon_suspend);
        } else {
            video_play_control.setImageResource(R.drawable.public_icon_play);
        }
    }

    private class ProgressUpdater implements Runnable {

        @Override
        public void run() {
            // With no callback the runnable ends without reposting, which stops the 500 ms loop
            // until scheduleProgress is called again.
            if (callBack != null) {
                int position = callBack.getCurrentPosition();
                setProgress(position);
                setPlayedTime(position);
                callBack.onPositionUpdated(position);
                postDelayed(progressUpdater, 500);
            }
        }
    }

    private String formatTime(long millis) {
        // Integer division drops any partial second. For 3725000 ms, totalSeconds is 3725, hours
        // 1, minutes 2 and seconds 5, giving "1:02:05"; 65000 ms gives "01:05".
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Formatter appends into the shared timeBuilder, so it has to be emptied before each
        // format, or earlier text would stay in front.
        timeBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public interface BottomCallBack{

        int getCurrentPosition();
        void onControlClick(View view, int action);
        void onSeekTrackingChanged(boolean isKeep, SeekBar seekBar);
        void onPositionUpdated(int position);
    }
}
