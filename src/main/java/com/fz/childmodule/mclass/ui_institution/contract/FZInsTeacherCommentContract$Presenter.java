/*
 * Presenter calls to load comments and to send one comment given as a String.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBasePresenter;

public interface FZInsTeacherCommentContract$Presenter extends FZIBasePresenter {
    void loadComments();

    void sendComment(String comment);
}
