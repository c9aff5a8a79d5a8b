/*
 * Starts a voice recording off the main thread for the comment panel. onPreExecute tells
 * commentMsgCallback to pause. doInBackground stops any playback, builds a cache file path from
 * the user id and the current time, and starts AudioFileManager recording into that path.
 * onPostExecute sends the resume event when any of those steps failed. The path and callbacks
 * stored on the helper are read later by doRecordEnd and by the helper's uiHandler.
 */
package com.fz.childmodule.mclass.util;

import android.os.AsyncTask;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;

/**
 * 开始录音，判断是否终止
 */
public class CommentPanelHelper$5 extends AsyncTask<Void, Void, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentPanelHelper helper;

    public CommentPanelHelper$5(CommentPanelHelper helper) {
        this.helper = helper;
    }

    @Override
    protected void onPreExecute() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15619, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onPreExecute();

        // This runs on the UI thread before recording starts. The matching RESUME_EVENT comes from
        // onPostExecute on failure, or from the helper's finishRecording task after a stop.
        if (helper.commentMsgCallback != null) {
            helper.commentMsgCallback.onCommentEvent(CommentPanelHelper.ICommentMsgCallback.PAUSE_EVENT, 0);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 15620, new Class[]{Void[].class}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Each early false skips recording and makes onPostExecute send the resume event.
        if (helper.audioFileManager == null) {
            FZLogger.error(CommentPanelHelper.class.getSimpleName(), "onStartRecord audioFileManager == null");
            return false;
        }
        helper.audioFileManager.stopPlaying();

        User user = ClassProviderManager.getInstance().getUser();
        if (user == null) {
            FZLogger.error(CommentPanelHelper.class.getSimpleName(), "onStartRecord user == null");
            return false;
        }
        Calendar cal = Calendar.getInstance();
        long time = cal.getTimeInMillis();
        // Example: uid 42 at time 5000 ms gives the name 42_5000, which fileNamePath combines with
        // the comment cache directory and the .3gp suffix.
        String fileName = user.uid + "_" + time;
        helper.audioPath = CommentPanelHelper.fileNamePath(helper, fileName, ".3gp");
        // A null or empty path means the name or directory could not be built, so recording is not
        // attempted.
        if (helper.audioPath == null || helper.audioPath.isEmpty()) {
            return false;
        }
        // The callbacks are installed on the shared manager before recording starts, so amplitude
        // and countdown reports reach this helper's uiHandler.
        helper.audioFileManager.amplitudeCallback = helper.amplitudeCallback;
        helper.audioFileManager.messageCallback = helper.audioMessageCallback;

        return helper.audioFileManager.startRecording(helper.audioPath, false);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 15622, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 15621, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(aBoolean);
        // Only a failed start resumes here. A successful start stays paused until finishRecording
        // completes.
        if (!aBoolean && helper.commentMsgCallback != null) {
            helper.commentMsgCallback.onCommentEvent(CommentPanelHelper.ICommentMsgCallback.RESUME_EVENT, 0);
        }
    }
}
