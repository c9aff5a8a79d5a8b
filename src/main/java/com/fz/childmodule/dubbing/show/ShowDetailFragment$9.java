/*
 * Sends a typed text comment from the comment panel through the fragment's presenter, after hiding
 * the panel.
 */
package com.fz.childmodule.dubbing.show;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.common.CommentPanelHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailFragment$9 implements CommentPanelHelper.onSendBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;

    public ShowDetailFragment$9(ShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSend(String content) {
        // Guest users, as judged by isGeusterUser(true), send nothing and keep the panel open. A
        // patch replacing this method also skips both steps.
        if (!PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 6172, new Class[]{String.class}, Void.TYPE).isSupported && !DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            this.fragment.hideCommentPanel();
            ((ShowDetailContract.IPresenter) this.fragment.mPresenter).sendComment(content);
        }
    }
}
