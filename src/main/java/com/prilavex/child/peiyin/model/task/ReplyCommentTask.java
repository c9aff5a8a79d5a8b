/*
 * Posts a reply to a comment, either text only or with an audio attachment, and writes the id from
 * the reply into the local Comment object before notifying an optional listener. The constructor
 * used decides the path: the shorter one clears audio, which makes getData choose the text
 * request. Both constructors turn the progress dialog off.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Comment;
import com.prilavex.child.peiyin.model.entity.ResultWithId;
import com.prilavex.child.peiyin.net.NetInterface;

public class ReplyCommentTask extends ProgressTask<ResultWithId> {
    private Comment commentObj;
    private String comment;
    private long comment_id;
    private int auidoTimeLen;
    private String audio;
    private OnLoadFinishListener finishListener;
    private int show_uid;

    /**
     * Text-only form: audio is null and its length 0, so getData always calls replyComment.
     */
    public ReplyCommentTask(Context context, String taskName,
                            Comment commentObj, String comment, long comment_id,
                            int show_uid, OnLoadFinishListener finishListener) {
        super(context, taskName);
        this.finishListener = finishListener;
        this.comment = comment;
        this.comment_id = comment_id;
        this.audio = null;
        this.commentObj = commentObj;
        this.auidoTimeLen = 0;
        this.show_uid = show_uid;
        setShowProgressDialog(false);
    }

    /**
     * Audio form; an empty or null audio string still falls back to the text request in getData.
     */
    public ReplyCommentTask(Context context, String taskName,
                            Comment commentObj, String comment, String audio,
                            int auidoTimeLen, long comment_id, int show_uid,
                            OnLoadFinishListener finishListener) {
        super(context, taskName);
        this.finishListener = finishListener;
        this.comment = comment;
        this.comment_id = comment_id;
        this.commentObj = commentObj;
        this.audio = audio;
        this.show_uid = show_uid;
        this.auidoTimeLen = auidoTimeLen;
        setShowProgressDialog(false);
    }

    @Override
    protected ResultWithId getData() throws Exception {
        if (audio == null || audio.isEmpty()) {
            return NetInterface.getInstance().replyComment(context,
                    comment_id,
                    comment,
                    show_uid);
        } else {
            return NetInterface.getInstance().replyAudioComment(context,
                    comment_id,
                    comment,
                    audio, auidoTimeLen,
                    show_uid);
        }
    }

    @Override
    protected void onTaskFinishedBase(ResultWithId result) {
        if (result != null) {
            // commentObj must be non-null whenever a result arrives, or this line throws; with a
            // result comment_id of 42, the local comment's id becomes 42.
            commentObj.id = result.comment_id;
        }
        if (finishListener != null) {
            finishListener.onLoadFinished(taskName, result);
        }
    }
}
