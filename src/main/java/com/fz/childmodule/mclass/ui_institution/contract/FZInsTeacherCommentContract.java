package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZInsTeacherCommentContract: the pieces FZInsTeacherCommentContract.Presenter, FZInsTeacherCommentContract.View gathered as its nested types.
 */
public interface FZInsTeacherCommentContract {

    /**
     * Presenter that loads the teacher comments and sends new ones.
     */
    interface Presenter extends FZIBasePresenter {
        void loadComments();

        void sendComment(String comment);
    }

    /**
     * Separate done callbacks end the refresh and load-more indicators on their own.
     */
    interface View extends FZIBaseView<FZInsTeacherCommentContract.Presenter> {
        void showComments(List<FZTeacherCommentBean> list);

        void showEmpty();

        void showLoadMoreDone();

        void showRefreshDone();
    }
}
