/*
 * Uploads a list of words to the server in the background and reports the outcome to an optional
 * listener, tagged "AddWordTask". getData performs the upload, and the success and error hooks
 * pass true or false to the listener.
 */
package com.prilavex.child.peiyin.space.word;

import android.content.Context;

import com.prilavex.child.peiyin.database.word.Word;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.space.photo.OnAsyncTaskFinishListener;
import com.prilavex.child.peiyin.task.SimpleResultTask;

import java.util.List;

/**
 * 添加单词
 */
public class AddWordTask extends SimpleResultTask {

	private List<Word> wordlist;
	private OnAsyncTaskFinishListener onFinishListener;

	protected AddWordTask(Context context, List<Word> wordlist, OnAsyncTaskFinishListener onFinishListener) {
		super(context);
		this.wordlist = wordlist;
		this.onFinishListener = onFinishListener;
	}

	@Override
	protected Result getData() throws Exception {
		// The list is passed as the caller holds it. The fragment later marks these same Word
		// objects as uploaded once the listener reports success.
		return NetInterface.getInstance().addWords(context, wordlist, false);
	}

	protected void onResultSuccess() {
		if (onFinishListener != null) {
			onFinishListener.OnTaskFinished(true, "AddWordTask");
		}
	};

	protected void onResultError() {
		if (onFinishListener != null) {
			onFinishListener.OnTaskFinished(false, "AddWordTask");
		};
		// The listener is told first, and then the base error handling runs.
		super.onResultError();
	};
}
