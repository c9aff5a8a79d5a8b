/*
 * View calls for a comment list: show a list of FZTeacherCommentBean, show an empty state, and
 * mark the end of a refresh or a load-more.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZInsTeacherCommentContract$View extends FZIBaseView<FZInsTeacherCommentContract$Presenter> {
    void showComments(List<FZTeacherCommentBean> list);

    void showEmpty();

    void showLoadMoreDone();

    void showRefreshDone();
}
