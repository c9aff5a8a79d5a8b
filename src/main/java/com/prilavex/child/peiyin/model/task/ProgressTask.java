package com.prilavex.child.peiyin.model.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * A request of the old screens run off the main thread: {@link #getData()} runs in the
 * background (a progress dialog shows meanwhile unless turned off), and the result, or null when
 * it failed, is handed to {@link #onTaskFinishedBase(Object)} / {@link #onLoadFinished(Object)}
 * on the main thread.
 */
public abstract class ProgressTask<T> extends AsyncTask<Object, Integer, T> {

    protected Context context;
    protected String taskName;
    protected Exception exception;
    private boolean showProgressDialog = true;
    private boolean showToast = true;
    private String progressMessage;
    private ProgressDialog progressDialog;

    public ProgressTask(Context context) {
        this(context, true, null);
    }

    public ProgressTask(Context context, String taskName) {
        this(context, true, taskName);
    }

    public ProgressTask(Context context, boolean showProgressDialog) {
        this(context, showProgressDialog, null);
    }

    public ProgressTask(Context context, boolean showProgressDialog, String taskName) {
        this.context = context;
        this.showProgressDialog = showProgressDialog;
        this.taskName = taskName;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    /** The text of the progress dialog. */
    public void setProgressDialog(String message) {
        this.progressMessage = message;
    }

    public void setProgressDialog(int messageRes) {
        this.progressMessage = context == null ? null : context.getString(messageRes);
    }

    /** Whether a failed request is told to the user in a toast. */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /** Runs in the background: the request. */
    protected abstract T getData() throws Exception;

    @Override
    protected void onPreExecute() {
        if (showProgressDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            if (progressMessage != null) {
                progressDialog.setMessage(progressMessage);
            }
            progressDialog.show();
        }
    }

    @Override
    protected T doInBackground(Object... params) {
        try {
            return getData();
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result == null && exception != null && showToast && context != null) {
            android.widget.Toast.makeText(context, com.prilavex.child.peiyin.R.string.network_error, android.widget.Toast.LENGTH_SHORT).show();
        }
        onTaskFinishedBase(result);
    }

    /** The result (null when the request failed), on the main thread. */
    protected void onTaskFinishedBase(T result) {
        onLoadFinished(result);
    }

    protected void onLoadFinished(T result) {
    }
}
