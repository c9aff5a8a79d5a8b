/*
 * A compound view that plays the explanation audio of a DubbingAnalysis, with play and stop
 * buttons, a duration label and a percentage seek bar. The MediaPlayer is built on the first play
 * and prepared asynchronously. PreparedListener then seeks to zero, and SeekCompleteListener
 * starts playback, launches progress polling and fires onPlayStart. Later plays call start
 * directly. The listener classes write the shared playing flag and the button visibility, and the
 * playing flag is what keeps the progress thread alive.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.dub.model.DubbingAnalysis;
import com.fz.lib.logger.FZLogger;

import java.math.BigDecimal;

/**
 * 配音音频播放
 */
public class DubbingAnalysisAudioPlayer extends LinearLayout{

    /**
     * Created lazily on the first play. It is released and nulled when setAnalysis switches
     * to an analysis with a different id, when starting playback fails, or when the view is detached.
     */
    public MediaPlayer mediaPlayer;
    /**
     * 用于承载MediaPlayer的状态
     */
    public boolean playing;
    public Button stopButton;
    public Button playButton;
    public OnAudioPlayStatusChangeListener statusListener;
    public String tag = DubbingAnalysisAudioPlayer.class.getSimpleName();

    public TextView durationText;
    public SeekBar seekBar;
    /**
     * Must be set through setAnalysis before the first play. Its explain_audio is the data source,
     * and its id decides whether an existing player is kept.
     */
    public DubbingAnalysis analysis;

    public DubbingAnalysisAudioPlayer(Context context) {
        super(context);
        initView(context);
    }

    public DubbingAnalysisAudioPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DubbingAnalysisAudioPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by all three constructors. The stop button starts hidden so that the view begins in
     * the stopped state.
     */
    public final void initView(Context context){
        View mView = LayoutInflater.from(context).inflate(R.layout.m_dub_analysis_audio_player,this,true);
        stopButton = (Button)mView.findViewById(R.id.btn_analysis_stop);
        playButton = (Button)mView.findViewById(R.id.btn_analysis_play);
        durationText = (TextView) mView.findViewById(R.id.text_analysis_during);
        seekBar = (SeekBar) mView.findViewById(R.id.pb_analysis_seekBar);
        stopButton.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Grabbing the thumb pauses playback and clears playing, so the polling thread
                // stops overwriting the bar during the drag.
                if (mediaPlayer != null) {
                    playing = false;
                    mediaPlayer.pause();
                    if (statusListener != null) {
                        statusListener.onPlayStop();
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    // The bar runs from 0 to 100, so a value of 40 on an 8000 ms track seeks to 40
                    // * 8000 / 100 = 3200 ms. The seek then fires SeekCompleteListener, which
                    // resumes playback, so releasing the thumb restarts play whenever a player
                    // exists.
                    int changeTime = seekBar.getProgress() * mediaPlayer.getDuration() / 100;
                    mediaPlayer.seekTo(changeTime);
                }
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                play();
            }
        });
        stopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pausePlayback(DubbingAnalysisAudioPlayer.this);
            }
        });
    }

    public void play(){
        // The UI switches to playing at once. On the first call, real playback only begins after
        // prepare and the seek to zero complete.
        playing = true;
        playButton.setVisibility(GONE);
        stopButton.setVisibility(VISIBLE);
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnPreparedListener(new PreparedListener(this));
                mediaPlayer.setOnErrorListener(new ErrorListener(this));
                mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
                mediaPlayer.setOnCompletionListener(new CompletionListener(this));
                // This throws if no analysis has been set. The player is then released and the
                // buttons are reset to the stopped state.
                mediaPlayer.setDataSource(analysis.explain_audio);
                // Preparation runs in the background, and PreparedListener continues the chain.
                mediaPlayer.prepareAsync();
            } else {
                // An existing player, whether paused or finished, resumes here. After completion,
                // MediaPlayer starts again from the beginning.
                mediaPlayer.start();
                if (statusListener != null) {
                    statusListener.onPlayStart();
                }
                startProgressUpdates();
            }
        } catch (Exception e) {
            // errors while starting playback reset the player and the buttons
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            pausePlayback(this);
        }
    }
    /**
     * Unlike pausePlayback, this clears playing and fires onPlayStop only when a player exists.
     */
    public void pause(){
        playButton.setVisibility(VISIBLE);
        stopButton.setVisibility(GONE);
        if (mediaPlayer != null) {
            playing = false;
            mediaPlayer.pause();
            if (statusListener != null) {
                statusListener.onPlayStop();
            }
        }
    }

    /**
     * Used by the stop button, by a failed start and on detach. It always clears playing and shows
     * the play button, but it pauses and notifies only if a player exists.
     */
    public static void pausePlayback(DubbingAnalysisAudioPlayer dubbingAudioPlayer) {
        dubbingAudioPlayer.playing = false;
        dubbingAudioPlayer.playButton.setVisibility(VISIBLE);
        dubbingAudioPlayer.stopButton.setVisibility(GONE);
        if (dubbingAudioPlayer.mediaPlayer != null) {
            dubbingAudioPlayer.mediaPlayer.pause();
            if (dubbingAudioPlayer.statusListener != null) {
                dubbingAudioPlayer.statusListener.onPlayStop();
            }
        }
    }

    public void setAnalysis(DubbingAnalysis analysis) {
        // The player is kept when the same analysis id is set again, so a re-bound view keeps its
        // position. A different id discards the player so that the next play loads the new audio.
        if (mediaPlayer != null && this.analysis != null && this.analysis.id != analysis.id){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        this.analysis = analysis;
        // The duration is rounded half up to two decimals: text 3.456 shows as 3.46s, and 3 shows
        // as 3.00s.
        BigDecimal duration = new BigDecimal("" + analysis.explain_audio_duration).setScale(2, BigDecimal.ROUND_HALF_UP);
        durationText.setText(duration + "s");
        if (mediaPlayer != null) {
            if (seekBar != null) {
                // Restores the bar from the kept player. For example, 1500 ms of 6000 ms gives 100
                // * 1500 / 6000 = 25, and the value is capped at 100.
                float progress = 100 * mediaPlayer.getCurrentPosition() / (mediaPlayer.getDuration() * 1f);
                progress = progress > 100 ? 100 : progress;
                seekBar.setProgress((int) progress);
            }
        } else {
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
        }
    }

    /**
     * Each call starts a new thread that polls without sleeping while playing is true. The loop
     * ends when the flag is cleared by pause, error, completion, a failed start or detaching the
     * view.
     */
    public final void startProgressUpdates() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If mediaPlayer becomes null while this loop runs, the resulting exception is
                    // caught and the thread ends.
                    while (playing) {
                        int position = mediaPlayer.getCurrentPosition();
                        int duration = mediaPlayer.getDuration();
                        FZLogger.info("AnalysisAudioPlayer","-->" + position + "/" + duration);
                        float progress = 100 * position / (duration * 1f);
                        progress = progress > 100 ? 100 : progress;
                        seekBar.setProgress((int) progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void setOnAudioPlayStatusChangeListener(OnAudioPlayStatusChangeListener listener) {
        this.statusListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released and nulled before pausePlayback, so that call does not pause a
        // released player. As a result, no onPlayStop is sent on detach.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        pausePlayback(this);
    }

    /**
     * Callbacks fired from this view and its MediaPlayer listeners. onPlayComplete comes only from
     * CompletionListener.
     */
    public interface OnAudioPlayStatusChangeListener {
        void onPlayStart();
        void onPlayStop();
        void onPlayComplete();
    }
}
