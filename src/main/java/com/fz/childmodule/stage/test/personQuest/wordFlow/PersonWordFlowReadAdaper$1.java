/*
 * Handles taps on the adapter's main button, using the button's current text to choose the step.
 * "开始录音" stops any playing question audio, shows the waveform, relabels the button "点击结束" and
 * starts recording. "点击结束" stops recording and hides the waveform, "下一题" asks the listener for the
 * next question, and the completion label finishes the level. The grading callbacks in
 * PersonWordFlowReadAdaper$4 set those later labels, so the button text itself carries the state
 * between taps. Each branch that tracks fills the adapter's shared trackParams map before sending
 * its event.
 */
package com.fz.childmodule.stage.test.personQuest.wordFlow;

import android.media.MediaPlayer;
import android.view.View;

import com.fz.childmodule.stage.service.data.questType.WordSingleFollowRead;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonWordFlowReadAdaper$1 implements View.OnClickListener  {
public static ChangeQuickRedirect changeQuickRedirect;
public final PersonWordFlowReadAdaper adapter;
public final PersonWordFlowReadAdaper.MyViewHolder holder;
public final WordSingleFollowRead read;

public PersonWordFlowReadAdaper$1(final PersonWordFlowReadAdaper adapter, final PersonWordFlowReadAdaper.MyViewHolder holder, final WordSingleFollowRead read) {
	this.adapter = adapter;
	this.holder = holder;
	this.read = read;
}

@Override
@SensorsDataInstrumented
public void onClick(final View view) {
	if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23468, new Class[]{View.class}, void.class).isSupported) {
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
		return;
	}
	try {
		// Surrounding whitespace is ignored. Text that matches no branch falls through, and only
		// the click is tracked.
		String string = holder.sureButton.getText().toString().trim();
		if (string.equals("开始录音")) {
			// The player is recreated if releasePlayer has nulled it, so isPlaying below is never
			// called on null.
			if (adapter.mediaPlayer == null) {
				adapter.mediaPlayer = new MediaPlayer();
			}
			if (adapter.mediaPlayer.isPlaying()) {
				adapter.mediaPlayer.stop();
			}
			adapter.trackParams.put("click_location", "开始录音");
			// trackParams is shared with the other listeners, so keys set by earlier events that
			// are not overwritten here, such as click_feedback, are sent again with this one.
			adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
			adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
			holder.waveView.setVisibility(View.VISIBLE);
			holder.sureButton.setText("点击结束");
			PersonWordFlowReadAdaper.startRecord(adapter, holder, read);
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		if (string.equals("点击结束")) {
			PersonWordFlowReadAdaper.stopRecord(adapter);
			holder.waveView.setVisibility(View.GONE);
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		if (string.equals("下一题")) {
			adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
			adapter.trackParams.put("click_location", "下一题");
			adapter.trackParams.put("click_feedback", "");
			adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
			if (adapter.listener != null) {
				adapter.listener.onQuestNext();
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// Checked after the fixed labels, so if completeLabel equals one of them, the earlier
		// branch wins.
		if (string.equals(adapter.completeLabel)) {
			adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
			adapter.trackParams.put("click_location", "完成闯关");
			QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
			adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
			// onComplete(true) is sent only when this is the last question (is_end == 1).
			if (adapter.listener != null && adapter.quest.is_end == 1) {
				adapter.listener.onComplete(true);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
	}
	catch (Exception ex) {
		// Any exception, for example from a null quest or tracking provider, is printed, and the
		// click is still tracked below.
		ex.printStackTrace();
	}
	SensorsDataAutoTrackHelper.trackViewOnClick(view);
}
}
