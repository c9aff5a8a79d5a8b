package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZCommentItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZTaskCommentContract: the pieces FZTaskCommentContract.Presenter, FZTaskCommentContract.View gathered as its nested types.
 */
public interface FZTaskCommentContract {

    /**
     * Presenter for comments on a task.
     */
    interface Presenter extends FZIBasePresenter {
        void addComment(String content);

        /**
         * Deletes a comment identified by its id string.
         */
        void deleteComment(String commentId);

        List<FZCommentItem> getComments();

        String getShowId();

        /**
         * Tells whether more comments are available.
         */
        boolean hasMoreComments();

        void loadData();

        void replyComment(String content);
    }

    /**
     * View for task comments, with data, empty and progress states.
     */
    interface View extends FZIBaseView<FZTaskCommentContract.Presenter> {
        Context getContext();

        void showData();

        void showEmpty();


        void onCommentRecalled();
    }
}
