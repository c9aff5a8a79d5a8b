package com.fz.childmodule.dubbing.show;

import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

/**
 * Contract for a published show's detail page, with paged comments, replies and deletion.
 */
public interface ShowDetailContract {
    interface IPresenter extends FZIBasePresenter {
        void setShowId(String showId);
        String getShowId();
        void loadDetail();
        void refresh();
        void loadMore();
        void setPosition(int position);
        void addComment(ShowDetailComment comment);
        /**
         * A reply targets a comment by its position in the list, not by its id.
         */
        void replyComment(String content, int position);
        void deleteComment(String commentId);
        void sendComment(String content);
        List<ShowDetailComment> getComments();
        ShowDetail getShowDetail();
        boolean isOwnShow();
    }

    /**
     * The view is also a list-data view; comments are added or removed one at a time through
     * showComment and removeComment.
     */
    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {
        void showDetail(ShowDetail showDetail);
        void showLoading();
        void showComment(ShowDetailComment comment);
        void removeComment(ShowDetailComment comment);
        void showUsers(List<ShowDetailUser> users);
        void showCommentCount(int count);
        void showToast(String message);
        void showMessage(String msg);
        void setLiked(boolean liked);
    }
}
