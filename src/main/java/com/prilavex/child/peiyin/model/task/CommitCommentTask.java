/*
 * Posts a comment on a show, either as plain text or with recorded audio, and writes the
 * server-assigned id back into the caller's CommentWrapper. The two constructors differ only in
 * the audio data. getData picks addComment or addAudioComment depending on whether audio is
 * present. Neither constructor shows a progress dialog.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.CommentWrapper;
import com.prilavex.child.peiyin.model.entity.ResultWithId;
import com.prilavex.child.peiyin.net.NetInterface;

public class CommitCommentTask extends ProgressTask<ResultWithId> {

    private String comment;
    private CommentWrapper commentObj;
    private String showId;
    private String showUid;
    private String audio;
    private int audioTimeLen;
    private OnLoadFinishListener finishListener;

    /**
     * 普通评论
     */
    public CommitCommentTask(Context context, String taskName,
                             CommentWrapper commentObj, String comment, String showId,
                             String showUid, OnLoadFinishListener finishListener) {
        super(context, taskName);
        this.comment = comment;
        this.commentObj = commentObj;
        this.showId = showId;
        this.showUid = showUid;
        // Null audio and zero length make getData take the text path.
        this.audio = null;
        this.audioTimeLen = 0;
        this.finishListener = finishListener;
        this.setShowProgressDialog(false);
    }

    /**
     * 语音评论
     */
    public CommitCommentTask(Context context, String taskName,
                             CommentWrapper commentObj, String comment, String audio,
                             int audioTimeLen, String showId, String showUid,
                             OnLoadFinishListener finishListener) {
        super(context, taskName);
        this.comment = comment;
        this.commentObj = commentObj;
        this.showId = showId;
        this.showUid = showUid;
        this.audio = audio;
        this.audioTimeLen = audioTimeLen;
        this.finishListener = finishListener;
        this.setShowProgressDialog(false);
    }

    @Override
    protected ResultWithId getData() throws Exception {
        ResultWithId result = null;

        // An empty audio string also counts as no audio, so for example audio "" with audioTimeLen
        // 5 still goes to addComment.
        if (audio == null || audio.isEmpty()) {
            result = NetInterface.getInstance().addComment(context, showUid,
                    showId, comment);
        } else {
            // audioTimeLen is sent as given; no range check happens here.
            result = NetInterface.getInstance().addAudioComment(context,
                    showUid, showId, comment, audio, audioTimeLen);
        }

        return result;
    }

    @Override
    protected void onTaskFinishedBase(ResultWithId result) {
        if (result != null) {
            // Copying the id lets the locally shown comment refer to the stored one; commentObj
            // must be non-null whenever a non-null result arrives.
            commentObj.id = result.comment_id;
        }

        if (finishListener != null) {
            // Called whether or not result is null, so the listener sees failures too.
            finishListener.onLoadFinished(taskName, result);
        }
    }

}
