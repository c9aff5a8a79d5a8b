package com.fz.childmodule.dubbing.pages.commentDetail;

import android.view.View;

import com.fz.childmodule.dubbing.show.model.ShowDetailComment;

/**
 * Callbacks of a comment row on the comment detail page: the fragment implements them, the reply
 * rows (CommentDetailReplyVH) call them.
 */
public interface CommentListener {
    void onLongClick(View view, ShowDetailComment comment);

    void onAvatarClicked(View view, ShowDetailComment comment);

    void onAudioClicked(View view, ShowDetailComment comment);

    void onReplyClicked(View view, ShowDetailComment comment);

    void onPriseClicked(View view, ShowDetailComment comment);

    void onInfoClicked(ShowDetailComment replyContent);

    /** A reply row's text was tapped: answer that reply. */
    void onReplyReplyClick(ShowDetailComment comment, View view);

    /** The user confirmed deleting one of his own comments. */
    void onCommentDelete(ShowDetailComment comment);

    /** The user chose to report another user's comment. */
    void onCommentReport(ShowDetailComment comment);
}
