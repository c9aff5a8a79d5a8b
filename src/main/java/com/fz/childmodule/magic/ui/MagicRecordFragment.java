/*
 * Runs one recording attempt for a spoken phrase. The presenter's subtitle is shown with its
 * translation while the reference audio loops. Pressing record plays a start cue and asks for
 * storage and microphone permission, then streams microphone data both into the grading engine and
 * into the file named by the presenter's course name. A linear animator over the subtitle length
 * ends the take; the saved file is then played back, and the grading listener posts a score,
 * colours words and shows either the pass buttons or a retry prompt. The recording and playingUser
 * flags gate the buttons, and onDestroy tears down the players, the stream and the subscription.
 */
package com.fz.childmodule.magic.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childdubbing.weex.loseWeight.FZSrt;
import com.fz.childmodule.magic.ui.contract.MagicRecordContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.widget.WaitDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagicRecordFragment extends FZBaseFragment<MagicRecordContract.Presenter> implements
        View.OnClickListener, MagicRecordContract.View {

    private ViewGroup layoutContent;
    private TextView scoreText;
    private TextView srtText;
    private TextView transformText;
    private ProgressBar progressBar;
    private TextView lengthText;
    private Button playOriginButton;
    private Button playUserButton;
    private ViewGroup passLayout;
    private Button againButton;
    private Button passButton;
    private ImageView closeImage;
    private TextView tipsText;
    private Button recordButton;

    /**
     * Player for the course's reference audio. playOriginal creates it lazily and reuses it; the
     * record and play-user buttons pause it.
     */
    private FZAudioPlayer audioPlayer;
    private WaitDialog waitDialog;
    /**
     * True from the moment startRecording accepts a take until stopRecording or a permission
     * cancel. While true, both play buttons do nothing and another startRecording returns at once.
     */
    private boolean recording;
    /**
     * Set before user playback starts and cleared by that stream's completion or error, which lets
     * the play-user button toggle between start and stop.
     */
    private boolean playingUser;
    /**
     * Highest total score across all takes in this fragment, not the latest one; it is the value
     * the pass button reports.
     */
    private int bestScore;
    /**
     * Set once the again button is used, and picks which click-feedback label is tracked on close
     * or pass.
     */
    private boolean retried;
    private DubService dubService;
    /**
     * Built in showSrt and restarted from zero for each take; reaching its end is what ends a
     * take.
     */
    private ValueAnimator progressAnimator;
    /**
     * Opened per take in the permission callback, and closed on stream completion, stream error or
     * destroy.
     */
    private FileOutputStream outputStream;
    private Disposable recordDisposable;
    /**
     * Created only once per fragment instance, because the same null check in initViews also
     * guards the grading engine's init.
     */
    private GradeEngine.ResultListener resultListener;

    public static MagicRecordFragment newInstance() {
        return new MagicRecordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_magic_fragment_record, container, false);
        initViews(root);
        return root;
    }

    /**
     * Releases both players and cancels the animator so no late update can reach stopRecording. It
     * then disposes the recording subscription, stops a take still running and closes the file.
     * Last, it stops and releases the shared grading engine before the base class runs.
     */
    @Override
    public void onDestroy() {

        if (audioPlayer != null) {
            audioPlayer.pause();
            audioPlayer.release();
        }

        // Errors from the cue player are swallowed so teardown still reaches the remaining
        // resources.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {

        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        if (recording) {
            dubService.stopRecord();
        }
        Utils.closeQuietly(outputStream);
        GradeHelper.getInstance().stop();
        GradeHelper.getInstance().release();
        dubService.stopPlay();
        super.onDestroy();
    }

    /**
     * Called through the view contract once the subtitle is loaded. It ends the wait dialog that
     * initViews showed, fills both text lines and prepares the progress animator without starting
     * it.
     */
    @Override
    public void showSrt(final FZSrt srt) {
        waitDialog.dismiss();
        layoutContent.setVisibility(View.VISIBLE);
        srtText.setText(srt.getSrtBodyEn());
        transformText.setText(srt.getSrtBodyCn());
        progressBar.setMax(srt.timeLen);
        showRecordTime(srt.timeLen);
        // The range and the duration both equal timeLen and the interpolator is linear, so the
        // animated value equals the elapsed milliseconds; for a timeLen of 3000 the bar reads 1500
        // halfway through.
        progressAnimator = ValueAnimator.ofInt(0, progressBar.getMax()).setDuration(srt.timeLen);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((int) animation.getAnimatedValue());
                // The elapsed value is also stored on the subtitle as its recordTime.
                srt.recordTime = progressBar.getProgress();
                // Reaching the maximum is the only way a take ends in this class. It resets the
                // play-user icon, stops recording and re-enables the record button that
                // startRecording disabled.
                if (progressBar.getProgress() >= progressBar.getMax()) {
                    playUserButton.setBackgroundResource(R.drawable.module_magic_ic_play_normal);
                    stopRecording();
                    recordButton.setEnabled(true);
                }
            }
        });
        progressAnimator.setTarget(progressBar);
        // The reference audio loops from here until the user records or pauses it.
        playOriginal(true);
    }

    @Override
    public void onClick(View v) {
        // Closing counts as a failed attempt for the listener. Tracking is wrapped so that any
        // failure there still lets finish run.
        if (v == closeImage) {
            if (mPresenter.getSmeltListener() != null) {
                mPresenter.getSmeltListener().onSmeltFail();
            }
            try{
                Map<String, Object> baseMap = new HashMap<>();
                baseMap.put("Incantationid", mPresenter.getSrtText());
                baseMap.put("click_feedback", retried?"点击“开始配音”：施咒失败":"点击“再来一次”：施咒失败");
                MagicProviderManager.getInstance().mTrackProvider.track("planet_incantatio",baseMap);
            }catch (Exception e){}
            finish();
        } else if (v == recordButton) {
            if(audioPlayer != null && audioPlayer.isPlaying()){
                audioPlayer.pause();
                playOriginButton.setBackgroundResource(R.drawable.module_magic_ic_play_origin);
            }
            startRecording();
            playUserButton.setEnabled(true);
        } else if (v == playOriginButton) {
            // Ignored during a take. Otherwise it stops user playback and toggles the reference
            // audio, restarting it without looping.
            if (recording) return;
            if (playingUser) {
                dubService.stopPlay();
                playingUser = false;
            }
            if(audioPlayer != null && audioPlayer.isPlaying()){
                audioPlayer.pause();
                playOriginButton.setBackgroundResource(R.drawable.module_magic_ic_play_origin);
            }else{
                playOriginal(false);
            }
        } else if (v == playUserButton) {
            // Ignored during a take. Otherwise it pauses the reference audio, then toggles user
            // playback by playingUser, which is set before the stream starts.
            if (recording) return;
            if(audioPlayer != null && audioPlayer.isPlaying()){
                audioPlayer.pause();
                playOriginButton.setBackgroundResource(R.drawable.module_magic_ic_play_origin);
            }
            if (playingUser) {
                dubService.stopPlay();
                playingUser = false;
            } else {
                playingUser = true;
                playUserRecording();
            }
        } else if (v == againButton) {
            startRecording();
            retried = true;

        } else if (v == passButton) {
            if (mPresenter.getSmeltListener() != null) {
                mPresenter.getSmeltListener().onSmeltSuccess(bestScore);
            }
            try{
                Map<String, Object> baseMap = new HashMap<>();
                baseMap.put("Incantationid", mPresenter.getSrtText());
                baseMap.put("click_feedback", retried?"点击“开始配音”：施咒成功":"点击“再来一次”：施咒成功");

                MagicProviderManager.getInstance().mTrackProvider.track("planet_incantatio",baseMap);

            }catch (Exception e){}
            finish();
        }
    }

    /**
     * Binds views and click handlers, and shows the wait dialog that showSrt later dismisses. It
     * also gets a DubService and registers one grading listener.
     */
    private void initViews(View root) {
        layoutContent = root.findViewById(R.id.mLayoutContent);

        waitDialog = new WaitDialog(mActivity);
        waitDialog.show();

        closeImage = root.findViewById(R.id.mImageClose);
        closeImage.setOnClickListener(this);

        scoreText = root.findViewById(R.id.mTvScore);
        srtText = root.findViewById(R.id.mTvSrt);
        transformText = root.findViewById(R.id.mTvTransform);
        progressBar = root.findViewById(R.id.mProgressBar);
        lengthText = root.findViewById(R.id.mTvLen);
        playOriginButton = root.findViewById(R.id.mBtnPlayOrigin);
        playOriginButton.setOnClickListener(this);
        playUserButton = root.findViewById(R.id.mBtnPlayUser);
        playUserButton.setOnClickListener(this);
        // Stays disabled until the record button is first clicked.
        playUserButton.setEnabled(false);
        passLayout  = root.findViewById(R.id.mLayoutPass);
        againButton = root.findViewById(R.id.mBtnAgain);
        againButton.setOnClickListener(this);
        passButton = root.findViewById(R.id.mBtnPass);
        passButton.setOnClickListener(this);
        tipsText = root.findViewById(R.id.mTvTips);
        recordButton = root.findViewById(R.id.mBtnRecord);
        recordButton.setOnClickListener(this);

        dubService = DubService.Factory.getInstance().create();

        if (resultListener == null) {
            resultListener = new GradeEngine.ResultListener() {

                @Override
                public void onResult(final GradeResult result, int audioLength) {
                    // A null result or a missing activity drops the result; all UI work is posted
                    // with runOnUiThread.
                    if (result == null || mActivity == null) return;
                    final int score = result.getTotalScore();
                    // bestScore is updated on the calling thread before the UI post; scores of 50,
                    // then 80, then 70 leave it at 80.
                    bestScore = Math.max(bestScore, score);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scoreText.setText(String.valueOf(score));
                            scoreText.setVisibility(View.VISIBLE);
                            tipsText.setVisibility(View.VISIBLE);
                            srtText.setText(highlightWords(mPresenter.getSrt().getSrtBodyEn(), result));
                            // 60 is the pass mark. A score of 60 shows the pass layout and hides
                            // record; a score of 59 shows the retry text on the record button and
                            // hides the pass layout.
                            if (score >= 60) {
                                scoreText.setBackgroundResource(R.drawable.module_magic_bg_scroe_pass);
                                scoreText.setTextColor(Color.parseColor("#4DD250"));
                                tipsText.setTextColor(Color.parseColor("#4DD250"));
                                tipsText.setText("施咒完美,开始冶炼吧！");
                                tipsText.setTextColor(getResources().getColor(R.color.c3));
                                passLayout.setVisibility(View.VISIBLE);
                                recordButton.setVisibility(View.GONE);
                            } else {
                                scoreText.setBackgroundResource(R.drawable.module_magic_bg_scroe_unpass);
                                scoreText.setTextColor(Color.parseColor("#FF6007"));
                                tipsText.setTextColor(Color.parseColor("#FF6007"));
                                tipsText.setText("继续努力，你的发音可以更好哦！");
                                recordButton.setText("重新配音");
                                tipsText.setTextColor(getResources().getColor(R.color.c10));
                                passLayout.setVisibility(View.GONE);
                                recordButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String errorMsg, int consumed) {
                }
            };
            // Init and listener registration sit inside the null check, so the engine is set up
            // once per fragment instance.
            GradeHelper.getInstance().init(getContext(), 1, MagicProviderManager.getInstance().getUser().getStringUid());
            GradeHelper.getInstance().setResultListener(resultListener);
        }
    }


    /**
     * timeLen is read as milliseconds and shown as seconds to two decimals; 3456 gives
     * round(345.6) = 346, then 3.46.
     */
    public void showRecordTime(int timeLen) {
        lengthText.setVisibility(View.VISIBLE);
        lengthText.setText(mActivity.getString(R.string.module_magic_time_second, Math.round(timeLen * 1.0f / 10) / 100.0));
    }

    /**
     * Plays a bundled asset cue through a new MediaPlayer kept in mediaPlayer. Any failure, such
     * as a missing asset, is swallowed, so the caller carries on without the cue.
     */
    private void playAudio(String name){
        AssetFileDescriptor fileDescriptor;
        try {
            fileDescriptor = getActivity().getAssets().openFd(name);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {}
    }
    /**
     * Plays the start cue and locks the record button before the permission request, so the
     * recording flag rejects repeated taps while the request is pending.
     */
    private void startRecording() {
        if (recording) return;
        playAudio("begin.mp3");
        recordButton.setEnabled(false);
        recordButton.setText("录音中...");
        recording = true;
        List<FZPermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        // The take begins only once permissions finish; a cancel clears recording and re-enables
        // the button.
        FZPermissionUtils.getInstance().requestPermissions(getContext(), permissionItems, new FZSimplePermissionListener() {
            @Override
            public void onPermissionFinish() {
                // The engine is stopped first, then restarted with the English subtitle as the
                // text to grade.
                GradeHelper.getInstance().stop();
                GradeHelper.getInstance().setMode(1);
                GradeHelper.getInstance().start(mPresenter.getSrt().getSrtBodyEn());
                try {
                    // The course name serves as a file path. Its parent directory is created when
                    // missing, and any failure here is only logged.
                    File file = new File(mPresenter.getCourseName());
                    if(!file.exists()) {
                        File dir = new File(file.getParent());
                        if (dir.exists()) {
                            file.createNewFile();
                        } else {
                            if (dir.mkdirs()) {
                                file.createNewFile();
                            }
                        }
                    }
                    outputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The progress animator starts alongside capture; its end-of-range update is what
                // later calls stopRecording.
                startProgressAnimation();
                // Capture is subscribed on the io scheduler and observed on the main thread, so
                // handleAudio and the file writes run on the main thread.
                dubService.startRecord(16000, 16, 2).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AudioData>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                recordDisposable = d;
                            }

                            @Override
                            public void onNext(AudioData audioData) {
                                handleAudio(audioData);
                            }

                            // Each chunk goes to the grading engine and, as raw bytes, to the
                            // take's file. A write error is only logged, and the chunk has already
                            // reached the engine.
                            public void handleAudio(AudioData audioData) {
                                GradeHelper.getInstance().write(audioData.getData(), audioData.getSize());
                                try {
                                    outputStream.write(audioData.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Utils.closeQuietly(outputStream);
                            }

                            // After the file is closed, its path is handed to the engine. A
                            // programmatic click on play-user then plays the take back; that click
                            // goes through onClick, which returns early if recording is still true
                            // and otherwise toggles playback by playingUser.
                            @Override
                            public void onComplete() {
                                Utils.closeQuietly(outputStream);
                                if (mActivity != null) {
                                    GradeHelper.getInstance().setAudioPath(mPresenter.getCourseName());
                                }
                                playUserButton.performClick();
                            }

                        });
            }

            @Override
            public void onPermissionCancle() {
                recording = false;
                recordButton.setEnabled(true);
            }
        });
    }

    /**
     * Plays the end cue, clears recording, and stops both capture and grading; the score arrives
     * later through the result listener.
     */
    private void stopRecording() {
        playAudio("end.wav");
        recording = false;
        dubService.stopRecord();
        GradeHelper.getInstance().stop();
    }

    private void startProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.start();
        }
    }

    /**
     * Stops any current playback, then streams the saved take back. The audio chunks go unused
     * here; completion and error both restore the play icon and clear playingUser.
     */
    private void playUserRecording() {

        playUserButton.setBackgroundResource(R.drawable.module_magic_ic_pause_normal);
        dubService.stopPlay();
        dubService.startPlay(mPresenter.getCourseName(), 16000, 4, 2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        handleAudio(audioData);
                    }

                    public void handleAudio(AudioData audioData) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        playingUser = false;
                        playUserButton.setBackgroundResource(R.drawable.module_magic_ic_play_normal);
                    }

                    @Override
                    public void onComplete() {
                        playingUser = false;
                        playUserButton.setBackgroundResource(R.drawable.module_magic_ic_play_normal);
                    }
                });
    }


    /**
     * Creates the player on first use, sets the course audio as its source on every call and shows
     * the pause icon. loop is true when called from showSrt and false when called from the button.
     */
    private void playOriginal(boolean loop) {
        if (audioPlayer == null) {
            audioPlayer = new FZAudioPlayer(mActivity);
        }
        audioPlayer.setSource(mPresenter.getSmeltCourse().audio);
        audioPlayer.setLooping(loop);
        audioPlayer.play(false);
        playOriginButton.setBackgroundResource(R.drawable.module_magic_ic_origin_pause);
    }


    MediaPlayer mediaPlayer;
    /**
     * Colours graded words in the English line: scores below 61 get c10, scores above 84 get c1,
     * and scores from 61 to 84 keep the default colour. Each word is found with indexOf, so a
     * repeated word colours only its first occurrence. A word that is not found gives a start of
     * -1, which makes setSpan throw into the empty catch, leaving that word uncoloured.
     */
    private SpannableString highlightWords(String originWords, GradeResult result) {
        List<GradeResult.WordResult> wordResults = result.getWordResultList();
        SpannableString spannable = new SpannableString(originWords);
        for (GradeResult.WordResult word : wordResults) {
            if (word.getScore() < 61) {//一个词得分
                FZDubReportHandle.Word w = new FZDubReportHandle.Word();
                w.valueEn = word.getWord();
                int wordStart = originWords.indexOf(w.valueEn);
                int wordEnd = wordStart + w.valueEn.length();
                try {
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c10)), wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }else if(word.getScore()>84){
                FZDubReportHandle.Word w = new FZDubReportHandle.Word();
                w.valueEn = word.getWord();
                int wordStart = originWords.indexOf(w.valueEn);
                int wordEnd = wordStart + w.valueEn.length();
                try {
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c1)), wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
        }
        return spannable;
    }

    /**
     * Tells callers whether the again button was used in this fragment.
     */
    public boolean isRetried() {
        return retried;
    }
}
