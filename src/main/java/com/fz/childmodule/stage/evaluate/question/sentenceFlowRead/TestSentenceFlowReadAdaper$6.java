/*
 * Runs when the microphone permission request finishes. It installs the grader's result callback,
 * restarts the grader with the sentence text, and opens the temporary record file. It then starts
 * a DubService recording whose chunks go to the grader, the waveform view and the file. When a
 * score arrives, it becomes a pass flag (60 or more), a feedback label for the tracking event, and
 * a TestUploadBean handed to the adapter's listener on the UI thread. State is shared through the
 * adapter's fields outputStream, recordPath, dubService, passResult and trackParams. A cancelled
 * request does nothing.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFlowRead;

import android.util.Log;

import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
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

public class TestSentenceFlowReadAdaper$6 implements FZSimplePermissionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestSentenceFlowReadAdaper adapter;
    public final SenFollowRead senFollowRead;
    public final TestSentenceFlowReadAdaper.MyViewHolder holder;

    public TestSentenceFlowReadAdaper$6(TestSentenceFlowReadAdaper adapter, SenFollowRead senFollowRead, TestSentenceFlowReadAdaper.MyViewHolder holder) {
        this.adapter = adapter;
        this.senFollowRead = senFollowRead;
        this.holder = holder;
    }

    @Override
    public void onPermissionFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22348, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
        // GradeHelper.getInstance() is shared, so the listener is installed anew for each
        // recording and tied to this adapter. It is set before start so that this run's result
        // reaches it.
        GradeHelper.getInstance().setResultListener(new GradeEngine.ResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(int errorId, String description, int snr) {
            }

            @Override
            public void onResult(final GradeResult result, int snr) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(snr)}, this, changeQuickRedirect, false, 22349, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                          return;
                      }
                // The adapter, its views and the listener are touched only on the UI thread,
                // whichever thread delivers the result.
                adapter.activity.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22350, new Class[0], Void.TYPE).isSupported) {
                                          return;
                                      }
                        int totalScore = result.getTotalScore();
                        Log.e("打分结果", totalScore + "");
                                    // For example, 75 gives passResult 1 and the feedback
                                    // "恩哼，还不错哦". 59 gives 0 and "再接再厉哦". 80 or more gives 1 and
                                    // "哇哦，超级厉害哟".
                                    if (totalScore >= 60) {
                            adapter.passResult = 1;
                                    } else {
                            adapter.passResult = 0;
                                    }
                                    if (totalScore >= 80) {
                            adapter.trackParams.put("click_feedback", "哇哦，超级厉害哟");
                                    } else if (totalScore >= 60) {
                            adapter.trackParams.put("click_feedback", "恩哼，还不错哦");
                                    } else {
                            adapter.trackParams.put("click_feedback", "再接再厉哦");
                                    }
                        adapter.trackParams.put("click_location", "点击结束");
                        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                        // The upload bean combines the question's id and type fields with the pass
                        // flag just computed.
                        TestUploadBean testUploadBean = new TestUploadBean(adapter.quest.id, adapter.quest.grasp_type, adapter.quest.exercise_type, adapter.passResult, adapter.quest.is_auto_generate);
                                    if (adapter.listener != null) {
                            adapter.listener.onUploadResult(testUploadBean);
                                    }
                                }
                            });
                      }
            });
        // Any grading session still running is stopped before a new one starts on this sentence's
        // content.
        GradeHelper.getInstance().stop();
        GradeHelper.getInstance().start(senFollowRead.content);
                try {
                    // The parent directory is created when missing. If mkdirs fails,
                    // FileOutputStream throws FileNotFoundException, outputStream stays null, and
                    // only the grader gets the audio.
                    File file = new File(adapter.recordPath);
                    if (!file.exists()) {
                        File dir = new File(file.getParent());
                        if (dir.exists()) {
                            file.createNewFile();
                } else {
                            if (dir.mkdirs()) {
                                file.createNewFile();
                            }
                        }
                    }
            // A stream is opened only when none is held; opening it truncates the fixed temp file,
            // so each recording replaces the last one.
            if (adapter.outputStream == null) adapter.outputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
        // Recording runs on an io scheduler thread and each chunk is delivered on the main thread,
        // so the waveform view can be updated directly.
        adapter.dubService.startRecord(16000, 16, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AudioData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22353, new Class[0], Void.TYPE).isSupported) {
                              return;
                          }
                FZLogger.debug("TestSentenceFlowReadAdaper", "录音完成");
                // The stream is closed and cleared so the next recording opens a fresh one. The
                // finished file is then passed to the grader, but only while the activity is still
                // set.
                Utils.closeQuietly(adapter.outputStream);
                adapter.outputStream = null;
                if (adapter.activity != null) {
                    GradeHelper.getInstance().writeAudio(adapter.recordPath);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 22352, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                              return;
                          }
                // On error the file is closed, but nothing is handed to the grader.
                Utils.closeQuietly(adapter.outputStream);
                adapter.outputStream = null;
            }

            @Override
            public void onNext(AudioData data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 22351, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                              return;
                          }
                GradeHelper.getInstance().writeAudioData(data.data, data.size);
                // The volume is scaled by 0.01, so a volume of 50 draws an amplitude of 0.5.
                holder.waveformView.setAmplitude((float) data.volume * 0.01F);
                FZLogger.debug("TestSentenceFlowReadAdaper", "录音中 ... 音量 == " + data.volume);
                try {
                    // outputStream is null if the file could not be opened; the chunk is then
                    // not kept.
                    if (adapter.outputStream != null) adapter.outputStream.write(data.data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    @Override
    public void onPermissionCancle() {
    }
}
