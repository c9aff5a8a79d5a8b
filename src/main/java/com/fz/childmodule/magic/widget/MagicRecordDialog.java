/*
 * Dialog that records speech from the microphone, streams each audio chunk both to a shared
 * grading engine and to a temporary PCM file, and reports the graded total score through a
 * Callback. Construction inflates the layout, creates a DubService and registers a result listener
 * on the GradeHelper singleton. A record tap asks for storage and audio permissions, resets the
 * grader with the English subtitle text as reference, opens the file and subscribes to the
 * recording stream; completion closes the file and hands it to the grader for a final result. The
 * recording and dismissed flags, shared by taps, stream callbacks and dismiss, decide which of
 * these steps still run.
 */
package com.fz.childmodule.magic.widget;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childdubbing.weex.loseWeight.FZSrt;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MagicRecordDialog extends Dialog implements View.OnClickListener {

    /**
     * Assigned only in initView, where it is still null during construction, so the guarded block
     * there runs once per dialog.
     */
    private GradeEngine.ResultListener resultListener;
    private boolean recording;
    /**
     * Fixed temp path set after initView; each session overwrites the file because
     * FileOutputStream is opened without append.
     */
    private String pcmPath;
    private DubService dubService;
    /**
     * Opened per session in onPermissionFinish and closed by the stream's onComplete or onError;
     * writes happen on the main thread because the stream is observed there.
     */
    private FileOutputStream pcmOutput;
    private ValueAnimator animator;
    private Callback callback;
    public View rootView;
    public Button recordButton;
    public Button playButton;
    public TextView transformTextView;
    public ProgressBar progressBar;
    public TextView lengthTextView;
    public TextView srtTextView;
    /**
     * Must be set before the first record tap: its English body becomes the grader's reference
     * text inside the permission callback.
     */
    public FZSrt srt;
    /**
     * Set by dismiss and cleared by the next record tap; late grading results and the final
     * grading of the file are skipped while it is true.
     */
    private boolean dismissed;


    public MagicRecordDialog(@NonNull Context context) {
        this(context, 0);
    }

    public MagicRecordDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        initView(context);
        pcmPath = ChildConstants.APP_DUB_TEMP_RECORD + "/magic_record_dialog.pcm";
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.module_magic_dialog_record, null);
        srtTextView = (TextView) rootView.findViewById(R.id.mTvSrt);
        transformTextView = (TextView) rootView.findViewById(R.id.mTvTransform);
        progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBar);
        lengthTextView = (TextView) rootView.findViewById(R.id.mTvLen);
        recordButton = (Button) rootView.findViewById(R.id.mBtnRecord);
        recordButton.setOnClickListener(this);
        playButton = (Button) rootView.findViewById(R.id.mBtnPlay);
        playButton.setOnClickListener(this);

        setContentView(rootView);
        dubService = DubService.Factory.getInstance().create();
        if (resultListener == null) {
            resultListener = new GradeEngine.ResultListener() {
                @Override
                public void onResult(GradeResult result, int bestIndex) {
                    // Results that arrive after dismiss are dropped, so a score from a closed
                    // dialog never reaches the callback.
                    if (result == null || dismissed) {
                        return;
                    }

                    int totalScore = result.getTotalScore();
                    if (callback != null) {
                        callback.onScore(totalScore);
                    }
                }

                @Override
                public void onError(int errorType, String errorStr, int bestIndex) {

                }
            };
            // GradeHelper is a shared singleton, so initialising it and setting the listener here
            // reaches every other user of the same instance.
            GradeHelper.getInstance().init(getContext(), 1, MagicProviderManager.getInstance().getUser().getStringUid());
            GradeHelper.getInstance().setResultListener(resultListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == recordButton) {
            startRecord();
        } else if (v == playButton) {

        }
    }

    /**
     * The recording flag blocks repeated taps from starting a second session. stopRecording clears
     * it, as does a failure to open the PCM file; after a cancelled permission request it stays set
     * until dismiss.
     */
    private void startRecord() {
        if (recording) {
            return;
        }
        recording = true;
        // Cleared here so a dialog that was dismissed and shown again can report scores again.
        dismissed = false;
        List<FZPermissionItem> list = new ArrayList<>();
        list.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        list.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        FZPermissionUtils.getInstance().requestPermissions(getContext(), list, new FZSimplePermissionListener() {
            @Override
            public void onPermissionFinish() {
                // Stopping first ends any session left in the grader before the new grade type and
                // reference text are set.
                GradeHelper.getInstance().stop();
                GradeHelper.getInstance().setGradeType(1);
                GradeHelper.getInstance().setReferenceText(srt.getSrtBodyEn());
                try {
                    pcmOutput = new FileOutputStream(pcmPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    recording = false;
                    return;
                }
                // Reached only after the file opened; on failure the flag is reset and nothing is
                // recorded, so the user can tap again.
                startAnimator();

                // 16 kHz, 16 bit, mono PCM; each chunk goes to the grader and to the temp file
                dubService.record(16000, 16, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        onAudioData((AudioData) o);
                    }

                    public void onAudioData(AudioData audioData) {
                        GradeHelper.getInstance().writeAudio(audioData.getData(), audioData.getSize());

                        // A failed file write is only logged; the grader has already received the
                        // chunk, so live grading goes on while the file misses that data.
                        try {
                            pcmOutput.write(audioData.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the file is closed but no final grading is requested for this
                        // session.
                        try {
                            pcmOutput.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            pcmOutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Skipped after dismiss so a stream that ends because the dialog closed
                        // does not start grading.
                        if (!dismissed) {
                            GradeHelper.getInstance().finishRecord(pcmPath);
                        }

                    }
                });


            }

            @Override
            public void onPermissionCancle() {
            }
        });


    }

    private void startAnimator() {
        // Does nothing while no animator has been assigned.
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void dismiss() {
        // Set before stopping so any result or completion triggered by the stop already sees the
        // dialog as dismissed.
        dismissed = true;
        stopRecording();
        super.dismiss();
    }

    private void stopRecording() {
        // Resets the tap guard so the next record tap can start a new session, then ends the audio
        // source and stops the shared grader.
        recording = false;
        dubService.stopRecord();
        GradeHelper.getInstance().stop();
    }

    /**
     * Receives the total score of each non-null grading result that arrives while the dialog is
     * not dismissed.
     */
    public interface Callback {
        void onScore(int score);
    }
}
