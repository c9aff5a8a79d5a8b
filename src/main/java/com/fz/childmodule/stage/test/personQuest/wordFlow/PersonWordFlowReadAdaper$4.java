/*
 * Runs once the microphone permission request finishes. It installs grading callbacks, restarts
 * the grader with the word to read, opens the temp PCM file at recordPath and subscribes to the
 * dub service's recorder. Each audio chunk goes to GradeHelper and to the file, and also drives
 * the waveform. When the recorder completes, the file is closed and passed to the grader, whose
 * result or error then arrives through the listener installed first. The result path scores the
 * attempt, updates the holder's image, button label and analysis link, tracks the click and hands
 * a QuestUploadBean to the adapter's listener.
 */
package com.fz.childmodule.stage.test.personQuest.wordFlow;

import android.util.Log;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.WordSingleFollowRead;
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

public class PersonWordFlowReadAdaper$4 implements FZSimplePermissionListener  {
public static ChangeQuickRedirect changeQuickRedirect;
public final PersonWordFlowReadAdaper adapter;
public final PersonWordFlowReadAdaper.MyViewHolder holder;
public final WordSingleFollowRead read;

public PersonWordFlowReadAdaper$4(final PersonWordFlowReadAdaper adapter, final PersonWordFlowReadAdaper.MyViewHolder holder, final WordSingleFollowRead read) {
	this.adapter = adapter;
	this.holder = holder;
	this.read = read;
}

/**
 * Cancelling does nothing, so the recording flag set by startRecord stays true until stopRecord
 * runs.
 */
@Override
public void onPermissionCancle() {
}

@Override
public void onPermissionFinish() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23471, new Class[0], void.class).isSupported) {
		return;
	}
	// Installed before start is called, so a result from this attempt reaches this holder.
	GradeHelper.getInstance().setResultListener(new GradeEngine.ResultListener() {
		public static ChangeQuickRedirect changeQuickRedirect;
		
		@Override
		public void onError(final int errorCode, final String errorMsg, final int index) {
			if (PatchProxy.proxy(new Object[]{errorCode, errorMsg, index}, this, changeQuickRedirect, false, 23473, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, void.class).isSupported) {
				return;
			}
			// Like the result, the error can arrive off the main thread.
			adapter.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// An error still advances the question: the button gets the completion label
					// on the last question, firing onComplete(false), and otherwise the
					// next-question label.
					holder.levelImage.setImageResource(R.drawable.img_well);
					if (adapter.quest.is_end == 1) {
						holder.sureButton.setText(adapter.completeLabel);
						if (PersonWordFlowReadAdaper$4.this.adapter.listener != null) {
							PersonWordFlowReadAdaper$4.this.adapter.listener.onComplete(false);
						}
					}
					else {
						holder.sureButton.setText("下一题");
					}
				}
			});
		}
		
		@Override
		public void onResult(final GradeResult gradeResult, final int index) {
			if (PatchProxy.proxy(new Object[]{gradeResult, index}, this, changeQuickRedirect, false, 23472, new Class[]{GradeResult.class, Integer.TYPE}, void.class).isSupported) {
				return;
			}
			adapter.activity.runOnUiThread(new Runnable() {
				public static ChangeQuickRedirect changeQuickRedirect;
				
				@Override
				public void run() {
					if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23474, new Class[0], void.class).isSupported) {
						return;
					}
					// A score of 60 or more counts as correct (answerResult 1) and anything lower
					// as wrong (0). For example, 85 gives 1 and img_great, 75 gives 1 and
					// img_well, and 40 gives 0, img_good and possibly the analysis link.
					final int totalScore = gradeResult.getTotalScore();
					Log.e("\u6253\u5206\u7ed3\u679c", "" + totalScore);
					if (totalScore >= 60) {
						PersonWordFlowReadAdaper$4.this.adapter.answerResult = 1;
					}
					else {
						PersonWordFlowReadAdaper$4.this.adapter.answerResult = 0;
					}
					holder.levelImage.setVisibility(View.VISIBLE);
					holder.waveView.setVisibility(View.GONE);
					if (totalScore >= 80) {
						holder.levelImage.setImageResource(R.drawable.img_great);
						adapter.trackParams.put("click_feedback", "\u54c7\u54e6\uff0c\u8d85\u7ea7\u5389\u5bb3\u54df");
					}
					else if (totalScore >= 60) {
						holder.levelImage.setImageResource(R.drawable.img_well);
						adapter.trackParams.put("click_feedback", "\u6069\u54fc\uff0c\u8fd8\u4e0d\u9519\u54e6");
					}
					else {
						// The analysis link appears only for scores below 60, and only when a
						// non-empty analysis exists to show.
						if (PersonWordFlowReadAdaper$4.this.read.analysis != null && PersonWordFlowReadAdaper$4.this.read.analysis.is_empty != 1) {
							holder.analysisView.setVisibility(View.VISIBLE);
						}
						holder.levelImage.setImageResource(R.drawable.img_good);
						adapter.trackParams.put("click_feedback", "\u518d\u63a5\u518d\u5389\u54e6");
					}
					// Tracked after the score branch so the event carries the click_feedback
					// chosen above.
					adapter.trackParams.put("knowledge_point_level", PersonWordFlowReadAdaper$4.this.adapter.quest.level);
					adapter.trackParams.put("click_location", "\u70b9\u51fb\u7ed3\u675f");
					adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
					// answer_results is always 0 or 1 here, because answerResult was set at the
					// top of this run.
					final QuestUploadBean questUploadBean = new QuestUploadBean();
					questUploadBean.grasp_type = PersonWordFlowReadAdaper$4.this.adapter.quest.grasp_type;
					questUploadBean.exercise_type = PersonWordFlowReadAdaper$4.this.adapter.quest.exercise_type;
					questUploadBean.answer_results = PersonWordFlowReadAdaper$4.this.adapter.answerResult;
					questUploadBean.id = PersonWordFlowReadAdaper$4.this.adapter.quest.id;
					questUploadBean.is_auto_generation = PersonWordFlowReadAdaper$4.this.adapter.quest.is_auto_generate;
					if (PersonWordFlowReadAdaper$4.this.adapter.listener != null) {
						PersonWordFlowReadAdaper$4.this.adapter.listener.onQuestUpload(questUploadBean);
					}
					// The label set here decides what the next tap does in
					// PersonWordFlowReadAdaper$1.
					if (adapter.quest.is_end == 1) {
						holder.sureButton.setText(adapter.completeLabel);
						if (PersonWordFlowReadAdaper$4.this.adapter.listener != null) {
							PersonWordFlowReadAdaper$4.this.adapter.listener.onComplete(false);
						}
					}
					else {
						holder.sureButton.setText("下一题");
					}
				}
			});
		}
	});
	// Stopping and then starting resets the grader for the expected text,
	// single_follow_read.content, before any audio is written to it.
	GradeHelper.getInstance().stop();
	GradeHelper.getInstance().start(adapter.quest.single_follow_read.content);
	// Cleared first so that a stream from an earlier attempt is not written to again when opening
	// fails.
	adapter.audioOutputStream = null;
	try {
		// Missing parent directories are created. If mkdirs fails, the file is not created and the
		// FileOutputStream call below throws FileNotFoundException.
		final File file = new File(adapter.recordPath);
		if (!file.exists()) {
			final File parentFile = new File(file.getParent());
			if (parentFile.exists()) {
				file.createNewFile();
			}
			else if (parentFile.mkdirs()) {
				file.createNewFile();
			}
		}
		// If opening fails, the stream stays null and onNext writes nothing to the file.
		adapter.audioOutputStream = new FileOutputStream(file);
	}
	catch (FileNotFoundException ex) {
		ex.printStackTrace();
	}
	catch (IOException ex2) {
		ex2.printStackTrace();
	}
	// The arguments go to record unchanged. Chunks are produced on an io thread but delivered on
	// the main thread, so onNext can update the waveform view.
	adapter.dubService.record(16000, 16, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
		public static ChangeQuickRedirect changeQuickRedirect;
		
		// The stream is closed before writeAudio is given recordPath, so the grader receives the
		// finished file.
		public void onComplete() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23477, new Class[0], void.class).isSupported) {
				return;
			}
			FZLogger.debug("PersonWordFlowReadAdaper", "\u5f55\u97f3\u5b8c\u6210");
			Utils.close(adapter.audioOutputStream);
			if (adapter.activity != null) {
				GradeHelper.getInstance().writeAudio(adapter.recordPath);
			}
		}
		
		// On a recording error the file is closed but never passed to writeAudio.
		public void onError(final Throwable t) {
			if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 23476, new Class[]{Throwable.class}, void.class).isSupported) {
				return;
			}
			Utils.close(adapter.audioOutputStream);
		}
		
		public void onNext(final Object o) {
			if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 23478, new Class[]{Object.class}, void.class).isSupported) {
				return;
			}
			final AudioData audioData = (AudioData)o;
			if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 23475, new Class[]{AudioData.class}, void.class).isSupported) {
				return;
			}
			GradeHelper.getInstance().write(audioData.data, audioData.size);
			// volume is scaled by 0.01, so a volume of 50 sets the waveform to 0.5.
			holder.waveView.setVolume(audioData.volume * 0.01f);
			FZLogger.debug("PersonWordFlowReadAdaper", "\u5f55\u97f3\u4e2d ... \u97f3\u91cf == " + audioData.volume);
			try {
				if (adapter.audioOutputStream != null) {
					adapter.audioOutputStream.write(audioData.data);
				}
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		
		public void onSubscribe(final Disposable disposable) {
		}
	});
}
}
