/*
 * Presenter for task comments: it loads and lists comments, reports whether more exist, and adds,
 * replies to or deletes them, with deletion done by comment id.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZCommentItem;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZTaskCommentContract$Presenter extends FZIBasePresenter {
    void addComment(String content);

    void deleteComment(String commentId);

    List<FZCommentItem> getComments();

    String getShowId();

    boolean hasMoreComments();

    void loadData();

    void replyComment(String content);
}
