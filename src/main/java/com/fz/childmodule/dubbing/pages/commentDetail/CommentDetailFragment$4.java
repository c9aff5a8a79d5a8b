/*
 * Handles the send button of the audio recorder in the comment panel. It passes the recorded file
 * path and its length in audioLen on to the fragment's view model.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.lib.childbase.widget.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailFragment$4 implements AudioRecorderView.ISendAudioBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentDetailFragment fragment;

    public CommentDetailFragment$4(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendAudio(String filePath, int audioLen) {
        if (PatchProxy.proxy(new Object[]{filePath, new Integer(audioLen)}, this, changeQuickRedirect, false, 5813, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // As with text replies, nothing happens when isGeusterUser(true) returns true. Otherwise
        // the panel is reset and afterSendAudio receives the file path and length unchanged.
        if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            fragment.hideCommentPanel();
            fragment.viewModel.afterSendAudio(filePath, audioLen);
        }
    }
}
