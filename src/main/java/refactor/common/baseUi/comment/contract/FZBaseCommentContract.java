/*
 * Defines the presenter and view pair for a paged comment list, built on the generic list-data
 * contract with Object items so comments and other row types can share one list. The presenter
 * takes user actions such as posting, deleting, liking, subscribing, collecting and paging
 * settings, and the view exposes callbacks for those outcomes.
 */
package refactor.common.baseUi.comment.contract;

import refactor.common.base.FZListDataContract;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.common.baseUi.comment.model.bean.FZIComment;

public interface FZBaseCommentContract {

    interface IPresenter extends FZListDataContract.Presenter<Object> {

        void addComment(String comment);

        void addComment(String comment, int position);

        void delComment();

        void setCurSelectComment(FZIComment curSelectComment);

        void suportComment(String commentId);

        FZCommentParamas getParamas();

        void addSubscribe();

        void delSubscribe();

        void collect();

        void delCollect();

        void setShowNewRows(int showNewRows);

        void setRows(int rows);

        void setStart(int start);

        void loadLocationMoreData(int index);
    }

    /**
     * The type parameter binds each view to a presenter implementing IPresenter, so the view can
     * reach the comment-specific operations declared above.
     */
    interface CommentView<P extends IPresenter> extends FZListDataContract.FZListDataView<P> {

        void onCommentsLoaded();

        void onCommentAdded(String toAll);

        void onCommentClicked(FZIComment comment);

        void onRowsUpdated(int newRow);

        void onLoadFailed();

        void onCommentDeleted(FZIComment comment);

        void onSubscribed();

        void onCollected();

    }


}
