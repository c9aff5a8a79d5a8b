/*
 * Comment-message callback for CommentPanelHelper whose handler is empty, so panel comment events
 * are ignored on this screen.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.util.CommentPanelHelper;
import com.meituan.robust.ChangeQuickRedirect;

public class FZTaskCommentFragment$4 implements CommentPanelHelper.ICommentMsgCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment argument is accepted but not stored.
     */
    public FZTaskCommentFragment$4(FZTaskCommentFragment fragment) {
    }

    @Override // com.fz.childmodule.mclass.util.CommentPanelHelper.ICommentMsgCallback
    public void onCommentEvent(int type, int valid) {
    }
}
