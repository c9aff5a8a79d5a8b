/*
 * Handles taps on the question's record button and uses the button's own label as the record
 * state. On "开始录音" it refills the countdown bar and starts a 30-second run. It also silences the
 * prompt audio and, unless the page source is "热身", creates a DubService and asks for the
 * microphone permission. Recording itself starts in TestSentenceFlowReadAdaper$6 once that request
 * finishes. On "点击结束" it halts the countdown and the recording, then tells the adapter's listener
 * to end the flow or go to the next question. All state lives in the adapter's public fields,
 * which this class reads and writes directly.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFlowRead;

import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.questType.SenFollowRead;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class TestSentenceFlowReadAdaper$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestSentenceFlowReadAdaper.MyViewHolder holder;
    public final TestSentenceFlowReadAdaper adapter;
    public final SenFollowRead senFollowRead;

    /**
     * A new instance is made on each bind, so it always holds the holder and sentence of that
     * bind.
     */
    public TestSentenceFlowReadAdaper$1(TestSentenceFlowReadAdaper adapter, TestSentenceFlowReadAdaper.MyViewHolder holder, SenFollowRead senFollowRead) {
        this.adapter = adapter;
        this.holder = holder;
        this.senFollowRead = senFollowRead;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When PatchProxy reports the call as handled, only the click tracking below runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22343, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
        // The label is trimmed before comparing; any label other than the two below does nothing
        // except track the click.
        String s = holder.sureButton.getText().toString().trim();
                if (s.equals("开始录音")) {
            holder.progressBar.setProgressDrawable(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test));
            // isStopped is set before resetAnimation because end() fires onAnimationEnd, whose
            // listener moves on only when isStopped is false. It is then cleared so the new run
            // can start and later advance.
            adapter.isStopped = true;
            adapter.resetAnimation();
            holder.progressBar.setProgress(holder.progressBar.getMax());
            adapter.isStopped = false;
            // With a bar max of 6000 and a divisor of 6, the bar turns red once the value drops
            // below 1000. Falling linearly from 6000 to 0 over 30000 ms, it reaches 1000 at 25 s,
            // which leaves the last 5 seconds red.
            adapter.progressAnimator.setDuration(30000);
            adapter.thresholdDivisor = 6;
            TestSentenceFlowReadAdaper.runProgressAnimation(adapter, holder.progressBar);
            holder.waveformView.setVisibility(View.VISIBLE);
            holder.sureButton.setText("点击结束");
                        // Stops the prompt audio so it does not keep playing while the learner
                        // records.
                        if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
                adapter.mediaPlayer.stop();
                        }
            adapter.trackParams.put("click_location", "开始录音");
                        // Under the "热身" page source no DubService is created, and the block below
                        // (permission, recording and tracking) is skipped too.
                        if (!"热身".equals(adapter.pageSource)) {
                adapter.dubService = DubService.Factory.getInstance().create();
                        }
                        if (!"热身".equals(adapter.pageSource)) {
                // start recording once the microphone permission is granted
                if (!PatchProxy.proxy(new Object[]{adapter, holder, senFollowRead}, null, TestSentenceFlowReadAdaper.changeQuickRedirect, true, 22340, new Class[]{TestSentenceFlowReadAdaper.class, TestSentenceFlowReadAdaper.MyViewHolder.class, SenFollowRead.class}, Void.TYPE).isSupported) {
                    // isRecording blocks a second start while one is pending; it is set before the
                    // permission result arrives and cleared only by the stop branch.
                    if (!PatchProxy.proxy(new Object[]{holder, senFollowRead}, adapter, TestSentenceFlowReadAdaper.changeQuickRedirect, false, 22335, new Class[]{TestSentenceFlowReadAdaper.MyViewHolder.class, SenFollowRead.class}, Void.TYPE).isSupported && !adapter.isRecording) {
                        FZLogger.debug("TestSentenceFlowReadAdaper", "stopRecord .. " + "开始录音");
                        adapter.isRecording = true;
                        ArrayList<FZPermissionItem> fzPermissionItems = new ArrayList<>();
                        fzPermissionItems.add(new FZPermissionItem("android.permission.RECORD_AUDIO", "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"英语学堂\"访问您的手机麦克风的权限，请在手机的设置中进行开启", TestSentenceFlowReadAdaper.class.getSimpleName()));
                        // The listener receives the adapter, sentence and holder so it can start
                        // grading and recording and update the waveform.
                        FZPermissionSDK.requestPermissions(fzPermissionItems, new TestSentenceFlowReadAdaper$6(adapter, senFollowRead, holder));
                    }
                }

                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                        }
        } else if (s.equals("点击结束")) {
            // isStopped is set first so that ending the animator does not also advance the
            // question; this branch does that itself below.
            adapter.isStopped = true;
            adapter.resetAnimation();
            // stop recording
            if (!PatchProxy.proxy(new Object[]{adapter}, null, TestSentenceFlowReadAdaper.changeQuickRedirect, true, 22341, new Class[]{TestSentenceFlowReadAdaper.class}, Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[0], adapter, TestSentenceFlowReadAdaper.changeQuickRedirect, false, 22336, new Class[0], Void.TYPE).isSupported) {
                    FZLogger.debug("TestSentenceFlowReadAdaper", "stopRecord .. " + "停止录音");
                    adapter.isRecording = false;
                    // dubService is only created outside "热身", so stopRecord and the grader stop
                    // are called only there. The field is then cleared so the next start creates a
                    // fresh service.
                    if (!"热身".equals(adapter.pageSource)) {
                        adapter.dubService.stopRecord();
                        GradeHelper.getInstance().stop();
                    }
                    adapter.dubService = null;
                }
            }
            holder.waveformView.setVisibility(View.GONE);
            // A question with is_end == 1 finishes the flow; any other value moves to the next
            // question. Without a listener, nothing happens.
            if (adapter.listener != null && adapter.quest.is_end == 1) {
                adapter.listener.onFlowEnd();
                        } else {
                if (adapter.listener != null) {
                    adapter.listener.onNextQuestion();
                            }
                        }
                    }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
