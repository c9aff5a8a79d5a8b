/*
 * A press-and-hold recording button. Pressing starts PCM recording to a cache file and releasing
 * stops it; a take that is kept long enough replaces the button with a play, close, progress and
 * duration panel. Recording runs through two subscriptions set up in startRecording: a recorder
 * stream whose chunks FeedbackRecordView$1 writes to outputStream, and a 200 ms ticker,
 * FeedbackRecordView$2, that grows recordDuration and stops the take at 60 s. setFeedbackListener
 * must be called before any touch, because onTouchEvent, startRecording and onClick use the
 * listener, dubService and disposables without null checks. recordDuration serves as the shared
 * clock: ticks set it, release reads it to keep or drop a take, and playback reads it to compute
 * progress.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class FeedbackRecordView extends FrameLayout implements View.OnClickListener {
    /**
     * Patch hook. When PatchProxy.proxy reports isSupported for a method, the original body below
     * the check is skipped, and for a value-returning method the patch's result is returned
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView recordText;
    public ImageView playView, closeView;
    public ProgressBar progressBar;
    public TextView durationView;
    public LinearLayout recordLayout;

    public DubService dubService;
    public CompositeDisposable disposables;
    public boolean isTouchInside;
    public String filePath;

    public FeedbackRecordListener feedbackListener;
    /**
     * Opened fresh by startRecording, which truncates any earlier take; written and closed by
     * FeedbackRecordView$1.
     */
    public FileOutputStream outputStream;
    public Disposable recordDisposable;

    /**
     * Milliseconds recorded, counted in 200 ms steps by FeedbackRecordView$2 rather than measured;
     * reset to 0 at each start.
     */
    public int recordDuration;
    /**
     * True from a play click until the playback stream completes. A play click while it is true
     * calls stopPlay instead of starting playback again.
     */
    public boolean isRecording;//播放录音

    /**
     * Formats recordDuration, treated as a millisecond Date, as minutes:seconds for the duration
     * label.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);

    public FeedbackRecordView(Context context) {
        super(context);
        initView(context);
    }

    public FeedbackRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedbackRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3881, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        // Skipped in the layout editor preview, where filePath then stays null.
        if (!isInEditMode()) {
            filePath = IFileConstants.APP_CACHE_BASE_DIR + File.separator + "/feedback.pcm";
        }

        // Inflated without attaching, then added explicitly so the root fills this frame.
        View root = LayoutInflater.from(context).inflate(R.layout.m_dub_view_feedback_record, this, false);
        addView(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recordText = root.findViewById(R.id.tv_record);
        recordLayout = root.findViewById(R.id.mLLrecord);
        playView = root.findViewById(R.id.img_record_play);
        closeView = root.findViewById(R.id.img_record_close);
        progressBar = root.findViewById(R.id.pb_record);
        durationView = root.findViewById(R.id.tv_record_duration);
        playView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3882,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // While the view is disabled, which happens after a take is kept, touches are consumed
        // without starting a new recording. The close button re-enables it.
        if (!isEnabled()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                feedbackListener.startRecord();
                // Reports an initial 0 ms tick before the ticker starts, so the listener can show
                // the recording state at once.
                feedbackListener.onRecordCancel(false, new Random().nextInt(6) + 2, 0);
                startRecording();
                recordText.setText(R.string.m_dub_release_stop_record);
                break;
            case MotionEvent.ACTION_MOVE:
                // Tracks whether the finger is still over the view; the ticker passes the negation
                // of this as the cancel flag.
                isTouchInside = isPointInView(this, (int) event.getRawX(), (int) event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                stopRecording();
                // Raw coordinates are screen-based, matching the getLocationOnScreen call in
                // isPointInView.
                boolean touchInside = isPointInView(this, (int) event.getRawX(), (int) event.getRawY());
                // The listener is told on every release, whether the take is kept or not; the
                // check below only decides whether the playback panel appears.
                feedbackListener.onRecordSuccess(filePath, recordDuration);
                recordText.setText(R.string.m_dub_press_record);
                // A take is kept only when released over the view and longer than 1000 ms. Because
                // ticks add 200 starting at time 0, recordDuration first exceeds 1000 at the tick
                // fired about 1 s after the press, when its value becomes 1200.
                if (touchInside && recordDuration > 1000) {
                    recordLayout.setVisibility(GONE);
                    playView.setVisibility(VISIBLE);
                    closeView.setVisibility(VISIBLE);
                    durationView.setVisibility(VISIBLE);
                    durationView.setText(timeFormat.format(new Date(recordDuration)));
                    progressBar.setVisibility(VISIBLE);
                    // Disabling makes onTouchEvent ignore presses while the kept take is shown.
                    setEnabled(false);
                }
                break;
            // A cancelled gesture stops recording and notifies the listener like a release, but it
            // never shows the playback panel.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                stopRecording();
                feedbackListener.onRecordSuccess(filePath, recordDuration);
                recordText.setText(R.string.m_dub_press_record);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3887, new Class[]{View.class},
                void.class).isSupported) {
            // Click tracking for analytics still runs when a patch takes over the method.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (playView == v) {
            if (isRecording) {
                dubService.stopPlay();
            } else {
                // Set before subscribing, so a second click during playback goes to stopPlay.
                isRecording = true;
                playView.setImageResource(R.drawable.m_dub_ic_suggest_record_pause);
                final long startTime = System.currentTimeMillis();
                // Plays the take from filePath at the same 44100 sample rate used for recording.
                // The stream is subscribed on the io scheduler and observed on the main thread so
                // the callbacks can update views.
                dubService.startPlay(filePath, 44100, 4, 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSubscribe(Disposable d) {
                                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3896,
                                        new Class[]{Disposable.class}, void.class).isSupported) {
                                    return;
                                }
                                // Added to the CompositeDisposable passed to setFeedbackListener,
                                // so its owner can end playback.
                                disposables.add(d);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3898,
                                        new Class[0], void.class).isSupported) {
                                    return;
                                }
                                // This is the only place the playing flag is cleared and the play
                                // icon restored. The bar is forced to 100 because the elapsed time
                                // at the last chunk can fall short of recordDuration.
                                isRecording = false;
                                playView.setImageResource(R.drawable.m_dub_ic_suggest_record_play);
                                progressBar.setProgress(100);
                            }

                            @Override
                            public void onNext(Object o) {
                                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 3899,
                                        new Class[]{Object.class}, void.class).isSupported) {
                                    return;
                                }
                                if (!PatchProxy.proxy(new Object[]{(AudioData) o}, this, changeQuickRedirect, false,
                                        3897, new Class[]{AudioData.class}, void.class).isSupported) {
                                    // Progress is wall-clock time since the play click divided by
                                    // the recorded length: 3000 ms into a 6000 ms take gives 50.
                                    // The play button is visible only when recordDuration is above
                                    // 1000, so the divisor is never zero here.
                                    long duration = System.currentTimeMillis() - startTime;
                                    int progress = (int) (duration * 100 / recordDuration);
                                    progressBar.setProgress(progress);
                                }
                            }
                        });
            }
        } else if (closeView == v) {
            // Discards the shown take: stops playback, restores the press-to-record panel and
            // re-enables touches.
            dubService.stopPlay();
            closeView.setVisibility(GONE);
            playView.setVisibility(GONE);
            durationView.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            recordLayout.setVisibility(VISIBLE);
            setEnabled(true);
            feedbackListener.stopPlaying();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called on press. It resets the clock, opens the output file, and then starts the recorder
     * and the ticker.
     */
    private void startRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3885, new Class[0], void.class).isSupported) {
            return;
        }
        recordDuration = 0;
        try {
            // The file must be open before the recorder subscribes, because FeedbackRecordView$1
            // writes every chunk to it. If opening fails, neither stream starts, so no ticks
            // arrive and recordDuration stays 0.
            outputStream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            return;
        }
        // recorded PCM data is written to outputStream
        dubService.startRecord(44100, 16, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackRecordView$1(this));
        // ticks every 200 ms to track the recording duration
        recordDisposable = Flowable.interval(0, 200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackRecordView$2(this));
    }

    /**
     * Stops the ticker so recordDuration stops changing, then tells the service to stop recording.
     * Closing outputStream is left to the recorder observer's onComplete or onError.
     */
    public final void stopRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3884, new Class[0], void.class).isSupported) {
            return;
        }
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        dubService.stopRecord();
    }

    /**
     * 判断点是否在控件内
     */
    public final boolean isPointInView(View v, int absX, int absY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(absX), new Integer(absY)}, this,
                changeQuickRedirect, false, 3886, new Class[]{View.class, int.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null view counts as outside.
        if (v == null) {
            return false;
        }
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        int left = loc[0];
        int top = loc[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        // Edges are inclusive: a view at screen position (100, 200) measuring 300 by 80 accepts x
        // from 100 to 400 and y from 200 to 280.
        return absY >= top && absY <= bottom && absX >= left && absX <= right;
    }

    /** Wires the dialog that shows the recording state, and the recorder and disposables it shares. */
    public void setFeedbackListener(FeedbackRecordListener listener, DubService dubService, CompositeDisposable disposables) {
        this.feedbackListener = listener;
        this.dubService = dubService;
        this.disposables = disposables;
    }

    /** Ends recording and playback when the dialog is finished with. */
    public void destory() {
        // Both checks allow this to run before any recording has started or before
        // setFeedbackListener has been called.
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        if (dubService != null) {
            dubService.stopRecord();
            dubService.stopPlay();
        }
    }

    /**
     * The view makes these calls on the main thread, from touch handling and from ticks.
     * onRecordSuccess fires on every release or cancel, and also when the 60 s cap ends a take.
     */
    public interface FeedbackRecordListener {
        /** The finger went down: recording starts. */
        void startRecord();

        /** Every tick while recording: whether a release now would cancel, a volume level, the time so far. */
        void onRecordCancel(boolean inCancelView, int volume, int audioDuration);

        /** The take ended (finger lifted or 60 s reached). */
        void onRecordSuccess(String filePath, int duration);

        /** The kept take was thrown away with the close button. */
        void stopPlaying();
    }
}
