/*
 * Sends a typed text comment: when the send button fires, the comment panel is closed for a
 * non-guest user and the text goes to the presenter's sendComment.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.common.CommentPanelHelper;
import com.fz.childmodule.dubbing.show.ShowDetailContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandShowDetailFragment$8 implements CommentPanelHelper.onSendBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandShowDetailFragment fragment;

    public LandShowDetailFragment$8(LandShowDetailFragment landShowDetailFragment) {
        this.fragment = landShowDetailFragment;
    }

    @Override // com.fz.childmodule.dubbing.common.CommentPanelHelper.onSendBtnClickListener
    public void onSend(String content) {
        // Guest users stop here: when isGeusterUser(true) returns true, the panel stays open and
        // nothing is sent. The content is passed on as given, with no check for empty text. The
        // panel is hidden before sendComment is called.
        if (!PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 4250, new Class[]{String.class}, Void.TYPE).isSupported && !DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            this.fragment.hideCommentPanel();
            ((ShowDetailContract.IPresenter) this.fragment.mPresenter).sendComment(content);
        }
    }
}
