/*
 * Send-button listener for the text input of CommentPanelHelper; it passes the typed content to
 * the fragment's presenter through addComment.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZTaskCommentContract;
import com.fz.childmodule.mclass.util.CommentPanelHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskCommentFragment$2 implements CommentPanelHelper.onSendBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskCommentFragment fragment;

    /**
     * Keeps the fragment so its presenter, which is set after construction, can be looked up at
     * send time.
     */
    public FZTaskCommentFragment$2(FZTaskCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.fz.childmodule.mclass.util.CommentPanelHelper.onSendBtnClickListener
    public void onSend(String content) {
        // A supported patch replaces the forward to the presenter.
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 14725, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((FZTaskCommentContract.Presenter) FZTaskCommentFragment.getSendPresenter(this.fragment)).addComment(content);
    }
}
