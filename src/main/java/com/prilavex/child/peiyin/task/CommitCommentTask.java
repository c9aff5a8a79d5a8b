/*
 * Background task that posts a comment on a show, as either a text comment or an audio comment.
 * When the server replies, the returned comment id is written into the caller's CommentWrapper.
 * The listener then receives the raw ResultWithId under this task's name. No progress dialog is
 * shown.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.prilavex.child.peiyin.model.CommentWrapper;
import com.prilavex.child.peiyin.model.ResultWithId;
import com.prilavex.child.peiyin.net.NetInterface;

public class CommitCommentTask extends ProgressTask<ResultWithId> {
    private String comment;
    private String audio;
    private int audioTimeLen;
    private OnLoadFinishListener finishListener;
    private String showId;
    private String showUid;
    private CommentWrapper commentObj;

	public CommitCommentTask(Context context, String taskName,
			CommentWrapper commentObj,String comment,String audio,int audioTimeLen,String showId,String showUid,OnLoadFinishListener finishListener) {
		super(context, taskName);
		this.comment = comment;
		this.commentObj = commentObj;
		this.showId = showId;
		this.showUid = showUid;
		this.audio = audio;
		this.audioTimeLen = audioTimeLen;
		this.finishListener = finishListener;
		setShowProgressDialog(false);
	}
	
	/**
	 * Text-only form: clearing audio and setting its length to 0 makes getData take the plain
	 * addComment path.
	 */
	public CommitCommentTask(Context context, String taskName,
			CommentWrapper commentObj,String comment,String showId,String showUid,OnLoadFinishListener finishListener) {
		super(context, taskName);
		this.comment = comment;
		this.commentObj = commentObj;
		this.showId = showId;
		this.showUid = showUid;
		audio = null;
		audioTimeLen = 0;
		this.finishListener = finishListener;
		setShowProgressDialog(false);
	}

	@Override
	protected ResultWithId getData() throws Exception {
	    // A non-null, non-empty audio string selects the audio upload, sending audioTimeLen with
	    // it; otherwise the text endpoint is used with the same showUid, showId and comment.
	    if (audio != null && !audio.isEmpty())
	      return NetInterface.getInstance().addAudioComment(context, showUid, showId, comment,audio,audioTimeLen);
	    return NetInterface.getInstance().addComment(context, showUid, showId, comment);
	}

	@Override
	protected void onLoadFinished(ResultWithId t) {
		// The local comment object gets its id only on a non-null reply, so a failed post leaves
		// commentObj.id unchanged.
		if (t != null) {
			commentObj.id = t.comment_id;
		}
		
		// The listener is called even when t is null, so receivers must handle a null result as
		// failure.
		if (finishListener != null) {
			finishListener.OnLoadFinished(taskName, t);
		}
	}

}
