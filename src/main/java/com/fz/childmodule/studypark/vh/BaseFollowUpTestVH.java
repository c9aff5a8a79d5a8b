/*
 * Drives one follow-up speaking question. It shows a word or sentence with its translation,
 * records the learner through DubService, streams the audio both to the GradeEngine and to a PCM
 * file, and animates the returned score. bindData registers one result listener on the engine and
 * reports the start of the question. startRecording begins grading and capture, and a tap on the
 * waveform stops them. The engine's result triggers playScoreAnim, which finally reports pass or
 * fail through listener.onComplete. The recorded file can be replayed from the my-sound button,
 * and the stopped flag decides whether late results and stream completions are still acted on.
 */
package com.fz.childmodule.studypark.vh;

import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.BaseFollowUpTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.fz.childmodule.studypark.utils.SoundHelper;
import com.fz.childmodule.studypark.widget.WaveformView;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Generic over the question bean so subclasses can bind their own question types; the holder is
 * itself the click listener for the four controls wired in findView.
 */
public abstract class BaseFollowUpTestVH<T extends BaseFollowUpTest> extends BaseTestVH implements View.OnClickListener {
    public TextView wordText;
    public TextView translateText;
    public LinearLayout wordLayout;
    public ImageView mySoundImage;
    /**
     * Cleared while the recorded take is being replayed and set again by resetMySoundAnim; a tap
     * on the my-sound button is ignored while it is false.
     */
    public boolean canRecord = true;
    public DubService dubService;
    public GradeEngine gradeEngine;
    /**
     * Built in the first bindData and kept for the holder's life, so rebinding to another question
     * reuses it; it reads the current question through the test field rather than a captured
     * parameter.
     */
    public GradeEngine.ResultListener resultListener;
    public T test;
    public boolean autoPlay;
    public TextView scoreText;
    public LinearLayout mySoundLayout;
    public LinearLayout waveLayout;
    public LinearLayout soundRestartLayout;
    public LinearLayout restartRecordLayout;
    public TextView startRecordText;
    public WaveformView waveformView;

    public RelativeLayout scoreAnimLayout;
    public TextView bigScoreText;
    public ImageView bigScoreBgImage;
    public View markView;
    public View needWorkHardView;
    public ImageView needWorkHardImage;

    /**
     * Path of the raw PCM take, shared by recording and replay; a new FileOutputStream truncates
     * it, so only the latest take can be replayed.
     */
    public String recordPath;
    /**
     * Opened by each startRecording and closed when the capture stream completes or fails.
     */
    public FileOutputStream outputStream;
    /**
     * Set by reset and cleared at the start of each recording; while true, grading results and the
     * capture stream's completion are ignored.
     */
    public boolean stopped;

    public BaseFollowUpTestVH(@NonNull TestListener listener, @NonNull DubService dubService, @NonNull GradeEngine gradeEngine, boolean autoPlay) {
        super(listener);
        this.dubService = dubService;
        this.autoPlay = autoPlay;
        this.gradeEngine = gradeEngine;
    }

    @Override
    public void findView(View itemView) {
        wordText = itemView.findViewById(R.id.tv_word);
        translateText = itemView.findViewById(R.id.tv_translate);
        scoreText = itemView.findViewById(R.id.tv_score);
        soundRestartLayout = itemView.findViewById(R.id.layout_sound_restart);
        waveformView = itemView.findViewById(R.id.view_wave);
        mySoundImage = itemView.findViewById(R.id.img_my_sound);
        wordLayout = itemView.findViewById(R.id.layout_word);

        scoreAnimLayout = itemView.findViewById(R.id.layoutScoreAnim);
        bigScoreText = itemView.findViewById(R.id.tv_score_big);
        bigScoreBgImage = itemView.findViewById(R.id.report_score_big_bg);
        markView = itemView.findViewById(R.id.viewMark);
        needWorkHardView = itemView.findViewById(R.id.layout_need_to_work_hard);
        needWorkHardImage = itemView.findViewById(R.id.img_need_to_work_hard_big);

        restartRecordLayout = itemView.findViewById(R.id.layout_restart_record);
        restartRecordLayout.setOnClickListener(this);
        startRecordText = itemView.findViewById(R.id.tv_start_record);
        startRecordText.setOnClickListener(this);
        mySoundLayout = itemView.findViewById(R.id.layout_my_sound);
        mySoundLayout.setOnClickListener(this);
        waveLayout = itemView.findViewById(R.id.layout_wave);
        waveLayout.setOnClickListener(this);

        // The name is fixed under the app temp directory, so every holder of this class writes to
        // the same file.
        recordPath = IFileConstants.APP_TEMP_DIR + "main_course_record.pcm";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_test_follow_up;
    }

    @Override
    public void updateView(Object data, int position) {
        // The cast is unchecked; the adapter must pass a bean matching this holder's type
        // parameter or bindData fails on first use.
        bindData((T) data, position);
    }

    public void bindData(final T test, int position) {
        this.test = test;
        wordText.setText(test.getContent());
        translateText.setText(test.getTranslate());
        // Sentences get smaller, start-aligned text and a dimmed translation; single words are
        // larger and centred.
        if(test.isSentence()){
            wordText.setTextSize(17);
            translateText.setAlpha(0.7f);
            wordLayout.setGravity(Gravity.START);
        }else{
            wordText.setTextSize(30);
            translateText.setAlpha(1.0f);
            wordLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // The null check makes registration happen once, so rebinding does not stack listeners on
        // the engine.
        if(resultListener==null){
            resultListener = new GradeEngine.ResultListener() {
                @Override
                public void onResult(final GradeResult result, int poor) {
                    if(result!=null){
                        // Results that arrive after reset are dropped, so a question left
                        // mid-grading shows no score and saves no result.
                        if (scoreText != null && !stopped) {
                            // Posting to the view runs the updates on the UI thread whatever
                            // thread the engine calls back on.
                            scoreText.post(new Runnable() {
                                @Override
                                public void run() {
                                    scoreText.setVisibility(View.INVISIBLE);
                                    needWorkHardView.setVisibility(View.GONE);
                                    FZLogger.error("aaa", "------->"+result.getTotalScore());
                                    // The small score label only gets the new number and colour on
                                    // a pass; on a fail it keeps its old text but stays hidden
                                    // until playScoreAnim decides what to reveal.
                                    if(isPassed(BaseFollowUpTestVH.this, result.getTotalScore())){
                                        scoreText.setText(String.valueOf(result.getTotalScore()));
                                        scoreText.setTextColor(ContextCompat.getColor(mContext, R.color.c1));
                                    }
                                    // Only questions flagged for saving report their score by test
                                    // id.
                                    if(BaseFollowUpTestVH.this.test.isNeedSaveResult()){
                                        listener.saveResult(BaseFollowUpTestVH.this.test.getTestId(), result.getTotalScore());
                                    }

                                    playScoreAnim(result.getTotalScore());
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg, int level) {

                }
            };
            gradeEngine.setResultListener(resultListener);
        }
        // Tells the listener the question is shown, passing whether it should start by itself.
        listener.onStart(autoPlay);
    }

    /**
     * Plays the overlay in a fixed timeline: the background rotates from 100 ms to 1600 ms, at
     * 1000 ms the mark fades, the score animation starts and the rotation is cancelled, 900 ms
     * after that start the result is revealed and the buttons come back, and at the animation's
     * end the overlay hides and completion is reported.
     */
    private void playScoreAnim(final int score){
        scoreAnimLayout.setVisibility(View.VISIBLE);
        markView.setVisibility(View.VISIBLE);
        // The replay and re-record controls stay disabled until the reveal step re-enables them,
        // so a new take cannot start mid-animation.
        restartRecordLayout.setEnabled(false);
        mySoundLayout.setEnabled(false);
        mySoundLayout.setEnabled(false);

        final boolean passed = isPassed(this, score);
        // A pass shows the number with the first sound; a fail swaps in the work-hard image with
        // the second sound.
        if(passed){
            bigScoreText.setText(String.valueOf(score));
            bigScoreText.setTextColor(ContextCompat.getColor(mContext, R.color.c1));
            needWorkHardImage.setVisibility(View.GONE);
            bigScoreText.setVisibility(View.VISIBLE);
            SoundHelper.getInstance().playFirstSound();
        }else{
            needWorkHardImage.setVisibility(View.VISIBLE);
            bigScoreText.setVisibility(View.GONE);
            SoundHelper.getInstance().playSecondSound();
        }
        // Half a turn around the image centre; fillAfter keeps the final angle if the animation
        // were to run to its end.
        final RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(100);
        bigScoreBgImage.startAnimation(rotateAnimation);
        // Fires at 1000 ms, before the rotation would end at 1600 ms, so the rotation is always
        // cut short here.
        bigScoreText.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Animation scoreAnim = AnimationUtils.loadAnimation(mContext, R.anim.module_studypark_anim_score);
                if(markView!=null){
                    markView.animate().alpha(0).setDuration(1500).start();
                    scoreAnimLayout.startAnimation(scoreAnim);
                    rotateAnimation.cancel();
                }
                scoreAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Waits 900 ms into the score animation, then shows the small score on a
                        // pass or the work-hard view on a fail.
                        markView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(isPassed(BaseFollowUpTestVH.this, score)){
                                    scoreText.setVisibility(View.VISIBLE);
                                }else{
                                    needWorkHardView.setVisibility(View.VISIBLE);
                                }
                                restartRecordLayout.setEnabled(true);
                                mySoundLayout.setEnabled(true);
                                mySoundLayout.setEnabled(true);
                            }
                        }, 900);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        scoreAnimLayout.setVisibility(View.GONE);
                        markView.setVisibility(View.GONE);
                        // The alpha is restored because the fade left it at 0; without this the
                        // mark would stay invisible on the next question.
                        markView.setAlpha(1);

                        // Reports completion with the pass flag computed before the animation
                        // started.
                        listener.onComplete(false, passed);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 1000);
    }

    /**
     * Scores strictly above 60 pass, so 61 passes and 60 fails; the holder argument is not read.
     */
    public static boolean isPassed(BaseFollowUpTestVH vh, int score){
        return score>60;
    }

    @Override
    public void onClick(View view) {
        if(view == mySoundLayout){
            if(!canRecord){
                return;
            }
            // Locks the button and starts the speaker animation before playback, so the icon moves
            // for the whole replay.
            startMySoundAnim();
            dubService.stopPlay();
            // Replays the last recorded take from recordPath on an io thread, with callbacks on
            // the main thread.
            dubService.playPcm(recordPath, 16000, 4, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AudioData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AudioData audioData) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failure and completion both unlock the button and rewind the speaker
                            // animation.
                            resetMySoundAnim(BaseFollowUpTestVH.this);
                        }

                        @Override
                        public void onComplete() {
                            resetMySoundAnim(BaseFollowUpTestVH.this);
                        }
                    });
        }else if(view == restartRecordLayout){
            startRecording();
        }else if(view == startRecordText){
            startRecording();
        }else if(view == waveLayout){
            // A tap on the waveform ends the take: the replay and re-record controls return and
            // both capture and grading stop.
            waveLayout.setVisibility(View.GONE);
            soundRestartLayout.setVisibility(View.VISIBLE);
            mySoundLayout.setVisibility(View.VISIBLE);
            dubService.stopRecord();
            // Unlike reset, stopped stays false here, so the result listener and the capture
            // stream's completion still act on this take.
            gradeEngine.stop();
        }

    }

    private void startMySoundAnim(){
        canRecord = false;
        ((AnimationDrawable) mySoundImage.getDrawable()).start();
    }

    /**
     * Builds the microphone permission request with its display texts and passes the holder's
     * class name; a refusal is shown as a toast.
     */
    private boolean requestRecordPermission(){
        ArrayList<FZPermissionItem> permissions = new ArrayList<>();
        permissions.add(new FZPermissionItem("android.permission.RECORD_AUDIO", "\u5f55\u97f3\u6743\u9650",
                "\u5f00\u542f\u5f55\u97f3\u6743\u9650,\u624d\u80fd\u4f7f\u7528\u4f7f\u7528\u53d1\u97f3\u529f\u80fd\u54e6~",
                "\u60a8\u672a\u6253\u5f00\"\u5c0f\u4e66\u7ae5\"\u8bbf\u95ee\u60a8\u7684\u624b\u673a\u9ea6\u514b\u98ce\u7684\u6743\u9650\uff0c\u8bf7\u5728\u624b\u673a\u7684\u8bbe\u7f6e\u4e2d\u8fdb\u884c\u5f00\u542f",
                getClass().getSimpleName()));
        return FZPermissionSDK.requestPermissions(permissions, new FZSimplePermissionListener() {
            @Override
            public void onPermissionCancle() {
                ToastUtils.show("\u5f55\u97f3\u6743\u9650\u88ab\u62d2\u7edd,\u65e0\u6cd5\u4f7f\u7528\u53d1\u97f3\u529f\u80fd~");
            }

            @Override
            public void onPermissionFinish() {

            }
        });
    }

    public final void startRecording(){
        // Recording proceeds only when the permission request returns false.
        if(requestRecordPermission()){
            return;
        }
        // Clearing stopped re-arms result handling that a previous reset switched off.
        stopped = false;
        scoreText.setVisibility(View.INVISIBLE);
        listener.onStartRecord();
        dubService.stopPlay();
        soundRestartLayout.setVisibility(View.GONE);
        mySoundLayout.setVisibility(View.GONE);
        startRecordText.setVisibility(View.GONE);
        waveLayout.setVisibility(View.VISIBLE);
        // Any earlier grading session is stopped before a new one starts.
        gradeEngine.stop();
        // A grade type of 0 is graded as a word; every other value is graded as a sentence.
        if(test.getGradeType()== 0){
            gradeEngine.startWord(test.getGradeContent(), new GradeStartConfig());
        }else{
            gradeEngine.startSentence(test.getGradeContent(), new GradeStartConfig());
        }
        try {
            File recordFile = new File(recordPath);
            // Creates the parent directory first when it is missing; if mkdirs fails, no file is
            // created and the stream open below is attempted anyway.
            if (!recordFile.exists()) {
                File file = new File(recordFile.getParent());
                if (file.exists()) {
                    recordFile.createNewFile();
                } else {
                    if (file.mkdirs()) {
                        recordFile.createNewFile();
                    }
                }
            }
            outputStream = new FileOutputStream(recordFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Capture runs on an io thread and each chunk is delivered on the main thread.
        dubService.startRecord(16000, 16, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final AudioData data) {
                        // Each chunk goes to the engine for live grading and to the PCM file for
                        // replay.
                        gradeEngine.writeAudio(data.buffer, data.length);
                        try {
                            outputStream.write(data.buffer);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        waveformView.post(new Runnable() {
                            @Override
                            public void run() {
                                // scale the recorded volume to the waveform amplitude
                                double db = data.decibel - 50;
                                db *= (db >= 20) ? 4 : 2;
                                waveformView.setAmplitude((float) (db * 1.0 / 100));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a capture error the file is closed but nothing is handed to the
                        // engine.
                        try {
                            outputStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // When not stopped, the whole file is passed to the engine and grading is
                        // stopped so it produces a result; after reset this is skipped.
                        if(!stopped){
                            gradeEngine.writeAudio(recordPath);
                            gradeEngine.stop();
                        }
                    }
                });
    }

    /**
     * Static so the playback observer can restore the button through the holder it was started
     * from.
     */
    public static void resetMySoundAnim(BaseFollowUpTestVH vh){
        vh.canRecord = true;
        AnimationDrawable anim = (AnimationDrawable) vh.mySoundImage.getDrawable();
        anim.stop();
        // Rewinds to the first frame so the icon returns to its resting image.
        anim.selectDrawable(0);
    }

    @Override
    public void reset() {
        // Marks the holder as stopped so that later grading results and record completion are
        // ignored until the next recording starts. Then it halts playback, recording and grading.
        stopped = true;
        dubService.stopPlay();
        dubService.stopRecord();
        gradeEngine.stop();
    }
}
