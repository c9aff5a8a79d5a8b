/*
 * Handles taps on the question's main button, using the button's current label as its state:
 * "开始录音" starts a recording, "点击结束" stops it, "下一题" moves on and completeText finishes the stage.
 * The labels that follow a stop are set by the grading callbacks in
 * PersonSentenceFlowReadAdapter$4, so this handler and those callbacks form one cycle. Every
 * branch except the stop records a question_page_click event through the adapter's shared
 * trackParams map.
 */
package com.fz.childmodule.stage.test.personQuest.senFlowRead;

import android.media.MediaPlayer;
import android.view.View;

import com.fz.childmodule.stage.service.data.questType.SenFollowRead;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSentenceFlowReadAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSentenceFlowReadAdapter.MyViewHolder myViewHolder;
    public final SenFollowRead read;
    public final PersonSentenceFlowReadAdapter adapter;

    public PersonSentenceFlowReadAdapter$1(PersonSentenceFlowReadAdapter adapter, PersonSentenceFlowReadAdapter.MyViewHolder myViewHolder, SenFollowRead read) {
        this.adapter = adapter;
        this.myViewHolder = myViewHolder;
        this.read = read;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, (Object) this, changeQuickRedirect, false, 23271, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            // The trimmed label selects the branch; a label matching none of the four does nothing
            // but the final tracking.
            String string = myViewHolder.sureButton.getText().toString().trim();
            if (string.equals("开始录音")) {
                // The player is null after releasePlayer, so it is recreated before isPlaying is
                // called.
                if (this.adapter.mediaPlayer == null) {
                    this.adapter.mediaPlayer = new MediaPlayer();
                }
                if (this.adapter.mediaPlayer.isPlaying()) {
                    this.adapter.mediaPlayer.stop();
                }
                this.adapter.trackParams.put("click_location", "开始录音");
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                myViewHolder.waveView.setVisibility(View.VISIBLE);
                // The label changes before startRecord, so the next tap takes the stop branch even
                // while the permission request is pending.
                myViewHolder.sureButton.setText("点击结束");
                PersonSentenceFlowReadAdapter.startRecord(this.adapter, myViewHolder, read);
            } else if (string.equals("点击结束")) {
                // The label is left as it is here; the grading callbacks replace it, so a tap
                // before they run calls stopRecord again.
                PersonSentenceFlowReadAdapter.stopRecord(this.adapter);
                myViewHolder.waveView.setVisibility(View.GONE);
            } else if (string.equals("下一题")) {
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.trackParams.put("click_location", "下一题");
                // trackParams keeps keys between events, so the feedback left by the last grading
                // is blanked for this event.
                this.adapter.trackParams.put("click_feedback", "");
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.listener != null) {
                    this.adapter.listener.onQuestNext();
                }
            } else if (string.equals(this.adapter.completeText)) {
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.trackParams.put("click_location", "完成闯关");
                QuestTrackUtil.putClickFeedback(this.adapter.trackParams, QuestFragment.uploadList);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                // The grading callbacks that put this label on the last question also call
                // onComplete(false); this tap follows with onComplete(true).
                if (this.adapter.listener != null && this.adapter.quest.is_end == 1) {
                    this.adapter.listener.onComplete(true);
                }
            }
        } catch (Exception e) {
            // Any exception from a branch is printed and dropped so the tracking call below still
            // runs.
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
