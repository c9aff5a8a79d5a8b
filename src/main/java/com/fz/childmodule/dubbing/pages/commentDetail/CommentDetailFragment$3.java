/*
 * Handles the send button of the text comment panel by posting the written reply through the
 * fragment's view model, after hiding the panel.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.common.CommentPanelHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailFragment$3 implements CommentPanelHelper.onSendBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentDetailFragment fragment;

    public CommentDetailFragment$3(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSend(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5812, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is hidden or posted when isGeusterUser(true) returns true. Otherwise the panel
        // is reset before postComment is called with the content unchanged.
        if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            fragment.hideCommentPanel();
            fragment.viewModel.postComment(content);
        }
    }
}
