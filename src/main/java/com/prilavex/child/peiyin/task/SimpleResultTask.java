/*
 * Abstract base for tasks that return a plain Result and show a "submitting" dialog. It splits
 * completion into onResultSuccess or onResultError, depending on Result.CheckResult. Subclasses
 * supply getData and the success action.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.Result;

public abstract class SimpleResultTask extends ProgressTask<Result> {
	protected SimpleResultTask(Context context) {
		super(context);
		setProgressDialog(R.string.submitting);
	}

	/**
	 * The finish flag goes straight to ProgressTask; what it controls lives there.
	 */
	protected SimpleResultTask(Context context, boolean finish) {
		super(context, finish);
		setProgressDialog(R.string.submitting);
	}

	@Override
	protected void onLoadFinished(Result t) {
		if (Result.CheckResult(t, context)) {
			onResultSuccess();
		} else {
			onResultError();
		}
	}

	/**
	 * No-op by default; override it to react when the check fails.
	 */
	protected void onResultError() {
	}

	protected abstract void onResultSuccess();
}
