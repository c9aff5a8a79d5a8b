/*
 * Runs once the microphone permission is granted and drives one spoken answer. It registers a
 * result listener with the shared grader, restarts the grader against the question's first correct
 * answer, opens the adapter's temporary PCM file and subscribes to the recording stream. Each
 * audio chunk goes to the grader, the waveform and the file; on completion the file is closed and
 * its path handed to the grader. The grade result sets the adapter's lastResult, is tracked, and
 * reaches the page listener as an upload bean.
 */
package com.fz.childmodule.stage.evaluate.question.oralTranslate;

import android.util.Log;

import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.service.data.questType.OralOralTranslation;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestOralTranslateAdaper$5 implements FZSimplePermissionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestOralTranslateAdaper adaper;
    public final OralOralTranslation translation;
    public final TestOralTranslateAdaper.MyViewHolder holder;

    public TestOralTranslateAdaper$5(TestOralTranslateAdaper adaper, OralOralTranslation translation, TestOralTranslateAdaper.MyViewHolder holder) {
        this.adaper = adaper;
        this.translation = translation;
        this.holder = holder;
    }

    @Override
    public void onPermissionCancle() {
    }

    @Override
    public void onPermissionFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22282, new Class[0], void.class).isSupported) {
            return;
        }
        GradeHelper.getInstance().setResultListener(new GradeEngine.ResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final GradeResult result, int arg1) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(arg1)}, this, changeQuickRedirect, false, 22283, new Class[]{GradeResult.class, int.class}, void.class).isSupported) {
                    return;
                }
                // The grader's callback thread is not fixed by this code, so the UI and listener
                // work is posted to the main thread.
                adaper.activity.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22284, new Class[0], void.class).isSupported) {
                            return;
                        }
                        int score = result.getTotalScore();
                        Log.e("", score + "");


                        // A score of 60 or more counts as correct (1), anything lower as wrong
                        // (0); for example 72 gives 1.
                        if (score >= 60) {
                            adaper.lastResult = 1;
                        } else {
                            adaper.lastResult = 0;
                        }

                        // Feedback is tracked in three bands: 80 and up, 60 to 79, and below 60; a
                        // score of 72 falls in the middle band.
                        if (score >= 80) {
                            adaper.trackParams.put("click_feedback", "");
                        } else if (score >= 60) {
                            adaper.trackParams.put("click_feedback", "恩哼，还不错哦");
                        } else {
                            adaper.trackParams.put("click_feedback", "");
                        }
                        adaper.trackParams.put("click_location", "");
                        adaper.mITrackProvider.track("question_page_click", adaper.trackParams);

                        // The bean carries the question's id, grasp type, exercise type and
                        // auto-generate flag together with the 0 or 1 result just computed.
                        TestUploadBean testUploadBean = new TestUploadBean(adaper.quest.id, adaper.quest.grasp_type, adaper.quest.exercise_type,
                                adaper.lastResult, adaper.quest.is_auto_generate);

                        if (adaper.listener != null) {
                            adaper.listener.onUpload(testUploadBean);
                        }


                    }
                });

            }

            @Override
            public void onError(int code, String msg, int supplier) {

            }
        });
        // The grader is stopped and then started with the first entry of right_choose, so that
        // list must hold at least one answer.
        GradeHelper.getInstance().stop();
        GradeHelper.getInstance().start(translation.in_oral_oral_translation.right_choose.get(0));
        adaper.pcmStream = null;
        // The same file is reused for every answer and FileOutputStream truncates it; a missing
        // file gets its parent directories created first. On failure pcmStream stays null, and
        // audio still reaches the grader while only the file write is skipped.
        try {
            File file = new File(adaper.recordFilePath);
            if (!file.exists()) {
                File parent = new File(file.getParent());
                if (parent.exists()) {
                    file.createNewFile();
                } else if (parent.mkdirs()) {
                    file.createNewFile();
                }
            }
            adaper.pcmStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Capture runs on an I/O thread while chunks are delivered on the main thread, so onNext
        // can update the waveform view directly.
        adaper.dubService.startRecord(16000, 16, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AudioData data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 22285, new Class[]{AudioData.class}, void.class).isSupported) {
                            return;
                        }
                        GradeHelper.getInstance().writeAudioData(data.buffer, data.length);
                        // Volume is scaled by 0.01 for the waveform; a volume of 50 gives an
                        // amplitude of 0.5.
                        holder.waveView.setAmplitude((float) data.volume * 0.01F);
                        FZLogger.debug("TestOralTranslateAdaper", "" + data.volume);
                        try {
                            if (adaper.pcmStream != null) {
                                adaper.pcmStream.write(data.buffer);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 22286, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        Utils.closeQuietly(adaper.pcmStream);
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22287, new Class[0], void.class).isSupported) {
                            return;
                        }
                        FZLogger.debug("TestOralTranslateAdaper", "");
                        // The stream is closed before the path is passed on, so no further writes
                        // reach the file once the grader has it; with no activity, grading of the
                        // file is skipped.
                        Utils.closeQuietly(adaper.pcmStream);
                        if (adaper.activity != null) {
                            GradeHelper.getInstance().writeAudio(adaper.recordFilePath);
                        }
                    }
                });
    }
}
