/*
 * Runs one recording-and-grading attempt for the follow-read sentence once FZPermissionSDK reports
 * the microphone request finished. It registers a grading result listener, starts grading against
 * read.content, opens the shared temp PCM file and subscribes to a new recording from the
 * adapter's DubService. Each audio chunk goes to the grader, the waveform view and the file; when
 * the recording completes, the file is closed and handed to the grader by path. The grading result
 * sets the level image, answerResult, tracking and upload data, and switches the main button's
 * label to "下一题" or completeText, which PersonSentenceFlowReadAdapter$1 reads on the next tap.
 */
package com.fz.childmodule.stage.test.personQuest.senFlowRead;

import android.media.MediaPlayer;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenFollowRead;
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

public class PersonSentenceFlowReadAdapter$4 implements FZSimplePermissionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured from startRecord so the callbacks update the holder and sentence of that bind.
     */
    public final PersonSentenceFlowReadAdapter.MyViewHolder myViewHolder;
    public final SenFollowRead read;
    public final PersonSentenceFlowReadAdapter adapter;

    public PersonSentenceFlowReadAdapter$4(PersonSentenceFlowReadAdapter adapter, PersonSentenceFlowReadAdapter.MyViewHolder myViewHolder, SenFollowRead read) {
        this.adapter = adapter;
        this.myViewHolder = myViewHolder;
        this.read = read;
    }

    @Override
    public void onPermissionFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23274, new Class[0], Void.TYPE).isSupported) {
            // The listener is set on the shared GradeHelper instance before grading starts, and
            // both its callbacks touch views only through runOnUiThread.
            GradeHelper.getInstance().setResultListener(new GradeEngine.ResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(int code, String msg, int supplier) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(code), msg, new Integer(supplier)}, this, changeQuickRedirect, false, 23276, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        FZLogger.error("PersonSentenceFlowReadAdapter", "打分时发生错误:" + msg);
                        // A grading error still lets the child move on: the image becomes img_well
                        // and the label advances, but answerResult, levelImage visibility,
                        // waveView and the upload are left unchanged.
                        PersonSentenceFlowReadAdapter$4.this.adapter.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.levelImage.setImageResource(R.drawable.img_well);
                                // The label chosen here is what PersonSentenceFlowReadAdapter$1
                                // compares on the next tap.
                                if (PersonSentenceFlowReadAdapter$4.this.adapter.quest.is_end == 1) {
                                    myViewHolder.sureButton.setText(PersonSentenceFlowReadAdapter$4.this.adapter.completeText);
                                    if (PersonSentenceFlowReadAdapter$4.this.adapter.listener != null && PersonSentenceFlowReadAdapter$4.this.adapter.quest.is_end == 1) {
                                        PersonSentenceFlowReadAdapter$4.this.adapter.listener.onComplete(false);
                                    }
                                } else {
                                    myViewHolder.sureButton.setText("下一题");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onResult(GradeResult gradeResult, int supplier) {
                    if (!PatchProxy.proxy(new Object[]{gradeResult, new Integer(supplier)}, this, changeQuickRedirect, false, 23275, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        PersonSentenceFlowReadAdapter$4.this.adapter.activity.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23277, new Class[0], Void.TYPE).isSupported) {
                                    PersonSentenceFlowReadAdapter adapter = PersonSentenceFlowReadAdapter$4.this.adapter;
                                    // Worked example: a total of 75 gives answerResult 1, image
                                    // img_well and feedback "恩哼，还不错哦" with the analysis link
                                    // untouched; 59 gives answerResult 0, img_good and shows the
                                    // link when an analysis exists.
                                    int overall = gradeResult.getTotalScore();
                                    CommonHelper.logInfoInt("打分结果:", overall, "PersonSentenceFlowReadAdapter");
                                    // 60 is the pass mark for answerResult; a score of 80 or more
                                    // changes only the image and the feedback text.
                                    if (overall >= 60) {
                                        adapter.answerResult = 1;
                                    } else {
                                        adapter.answerResult = 0;//错
                                    }
                                    // The waveform shown by the start tap is hidden now that a
                                    // score exists.
                                    myViewHolder.levelImage.setVisibility(View.VISIBLE);
                                    myViewHolder.waveView.setVisibility(View.GONE);
                                    if (overall < 60) {
                                        // The explanation link appears only for a failing score
                                        // with a non-empty analysis; passing scores leave its
                                        // visibility unchanged.
                                        if (read.analysis != null
                                                && read.analysis.is_empty != 1) {
                                            myViewHolder.analysisText.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (overall >= 80) {
                                        myViewHolder.levelImage.setImageResource(R.drawable.img_great);
                                        // The feedback text stays in trackParams after this event,
                                        // so later events must blank or overwrite it.
                                        adapter.trackParams.put("click_feedback", "哇哦，超级厉害哟");
                                    } else if (overall >= 60) {
                                        myViewHolder.levelImage.setImageResource(R.drawable.img_well);
                                        adapter.trackParams.put("click_feedback", "恩哼，还不错哦");
                                    } else {
                                        myViewHolder.levelImage.setImageResource(R.drawable.img_good);
                                        adapter.trackParams.put("click_feedback", "再接再厉哦");
                                    }
                                    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                                    adapter.trackParams.put("click_location", "点击结束");
                                    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                                    // The attempt's result is passed to the listener with the
                                    // question's id and type fields; with no listener it is
                                    // dropped.
                                    QuestUploadBean bean = new QuestUploadBean();
                                    bean.grasp_type = adapter.quest.grasp_type;
                                    bean.exercise_type = adapter.quest.exercise_type;
                                    bean.answer_results = adapter.answerResult;
                                    bean.id = adapter.quest.id;
                                    bean.is_auto_generation = adapter.quest.is_auto_generate;
                                    if (adapter.listener != null) {
                                        adapter.listener.onQuestUpload(bean);
                                    }
                                    // completeText makes the next tap finish the stage, and "下一题"
                                    // makes it move to the next question.
                                    if (adapter.quest.is_end == 1) {
                                        myViewHolder.sureButton.setText(adapter.completeText);
                                        if (adapter.listener != null && adapter.quest.is_end == 1) {
                                            adapter.listener.onComplete(false);
                                        }
                                    } else {
                                        myViewHolder.sureButton.setText("下一题");
                                    }
                                    // Ensures a player exists again if releasePlayer ran during
                                    // the attempt.
                                    if (adapter.mediaPlayer == null) {
                                        adapter.mediaPlayer = new MediaPlayer();
                                    }
                                }
                            }
                        });
                    }
                }
            });
            // Any earlier grading session is stopped before a new one starts with the sentence the
            // child is expected to read.
            GradeHelper.getInstance().stop();
            GradeHelper.getInstance().start(read.content);
            // Cleared first so that, if opening fails, onNext sees null and no stream from an
            // earlier attempt is written to.
            this.adapter.outputStream = null;
            try {
                // The single temp file is shared by every attempt; its parent directory is created
                // when missing, and opening the stream without append truncates the previous
                // recording.
                File file = new File(this.adapter.tempPath);
                if (!file.exists()) {
                    File file1 = new File(file.getParent());
                    if (file1.exists()) {
                        file.createNewFile();
                    } else if (file1.mkdirs()) {
                        file.createNewFile();
                    }
                }
                // If the directory or file could not be created, this throws FileNotFoundException
                // and outputStream stays null.
                this.adapter.outputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // This uses the DubService that startRecord created for this attempt. Recording runs
            // on the io scheduler and its callbacks arrive on the main thread, so onNext can
            // update waveView directly.
            this.adapter.dubService.startRecording(16000, 16, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AudioData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(AudioData pcmAudioData) {
                    if (!PatchProxy.proxy(new Object[]{pcmAudioData}, this, changeQuickRedirect, false, 23281, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        if (!PatchProxy.proxy(new Object[]{pcmAudioData}, this, changeQuickRedirect, false, 23278, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            // Each chunk's buffer and its valid length go to the grader as it
                            // arrives.
                            GradeHelper.getInstance().writeAudioData(pcmAudioData.buffer, pcmAudioData.length);
                            // Volume is scaled by 0.01 for the waveform: a volume of 50 gives an
                            // amplitude of 0.5.
                            myViewHolder.waveView.setAmplitude(((float) pcmAudioData.volume) * 0.01f);
                            FZLogger.info("PersonSentenceFlowReadAdapter", "录音中 ... 音量 == " + pcmAudioData.volume);
                            try {
                                // If the file failed to open, outputStream is null and the buffer
                                // is not written to the file.
                                if (PersonSentenceFlowReadAdapter$4.this.adapter.outputStream != null) {
                                    PersonSentenceFlowReadAdapter$4.this.adapter.outputStream.write(pcmAudioData.buffer);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 23279, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        // On a recording error the file is closed but never handed to the grader
                        // with writeAudio.
                        Utils.closeQuietly(PersonSentenceFlowReadAdapter$4.this.adapter.outputStream);
                    }
                }

                @Override
                public void onComplete() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23280, new Class[0], Void.TYPE).isSupported) {
                        FZLogger.info("PersonSentenceFlowReadAdapter", "录音完成");
                        // The file is closed before writeAudio so the grader gets the whole
                        // recording at tempPath.
                        Utils.closeQuietly(PersonSentenceFlowReadAdapter$4.this.adapter.outputStream);
                        if (PersonSentenceFlowReadAdapter$4.this.adapter.activity != null) {
                            GradeHelper.getInstance().writeAudio(PersonSentenceFlowReadAdapter$4.this.adapter.tempPath);
                        }
                    }
                }
            });
        }
    }

    /**
     * Nothing is undone on refusal: adapter.recording stays true and the label stays "点击结束" until
     * a tap on it runs stopRecord.
     */
    @Override
    public void onPermissionCancle() {
    }
}
