/*
 * Background task that replies to an existing comment, as text or audio, with no progress dialog.
 * The id the server returns is written into the caller's Comment object. The listener then gets
 * the raw ResultWithId under this task's name. It follows the same pattern as CommitCommentTask,
 * but targets a parent comment id.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.prilavex.child.peiyin.model.Comment;
import com.prilavex.child.peiyin.model.ResultWithId;
import com.prilavex.child.peiyin.net.NetInterface;

public class ReplyCommentTask extends ProgressTask<ResultWithId> {
    private OnLoadFinishListener finishListener;
    private String comment;
    private String audio;
    private int auidoTimeLen;
    private long comment_id;
    private Comment commentObj;

	public ReplyCommentTask(Context context, String taskName,
			Comment commentObj,String comment,String audio,int audioTimeLen,long comment_id,OnLoadFinishListener finishListener) {
		super(context, taskName);
		this.finishListener = finishListener;
		this.comment = comment;
		this.comment_id = comment_id;
		this.audio = audio;
		this.commentObj = commentObj;
		this.auidoTimeLen = audioTimeLen;
		setShowProgressDialog(false);
	}

	/**
	 * Text-only form: null audio with a length of 0 sends the request down the replyComment path.
	 */
	public ReplyCommentTask(Context context, String taskName,
			Comment commentObj,String comment,long comment_id,OnLoadFinishListener finishListener) {
		super(context, taskName);
		this.finishListener = finishListener;
		this.comment = comment;
		this.comment_id = comment_id;
		audio = null;
		this.commentObj = commentObj;
		auidoTimeLen = 0;
		setShowProgressDialog(false);
	}

	@Override
	protected ResultWithId getData() throws Exception {
	    // A non-empty audio string selects the audio reply, which also sends the stored length; an
	    // empty or null string falls back to the text reply to comment_id.
	    if (audio != null && !audio.isEmpty())
	      return NetInterface.getInstance().replyAudioComment(context,
	          comment_id, comment,audio,auidoTimeLen);
	    return NetInterface.getInstance().replyComment(context, comment_id, comment);
	}

	@Override
	protected void onLoadFinished(ResultWithId t) {
		// commentObj is updated only when a reply came back, so a failed reply keeps its previous
		// id.
		if (t != null) {
			commentObj.id = t.comment_id;
		}
		
		// The listener is notified even when t is null, so it must treat null as failure.
		if (finishListener != null) {
			finishListener.OnLoadFinished(taskName, t);
		}
	}

}
