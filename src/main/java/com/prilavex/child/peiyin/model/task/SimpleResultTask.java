/*
 * Base for tasks whose result is a Result: it sets a submitting progress message, checks the reply
 * with Result.CheckResult and routes to onResultSuccess or the optional onResultError.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.entity.Result;

/**
 * 简单的进入onResult的结果校验
 */
public abstract class SimpleResultTask extends ProgressTask<Result> {

    protected SimpleResultTask(Context context, boolean isProgressOn) {
        super(context, isProgressOn);
        setProgressDialog(R.string.submitting);
    }

    protected SimpleResultTask(Context context) {
        super(context);
        setProgressDialog(R.string.submitting);
    }

    /**
     * 由Result.CheckResult()返回true时触发
     */
    protected abstract void onResultSuccess();

    /**
     * 由Result.CheckResult()返回false时触发
     */
    protected void onResultError() {
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        // Any reply that CheckResult rejects goes to onResultError, which is empty unless a
        // subclass overrides it.
        if (Result.CheckResult(result, context)) {
            onResultSuccess();
        } else {
            onResultError();
        }
    }

}
