/*
 * Handles the send action of the audio recorder: it hides the fragment's comment panel and passes
 * the recorded file path and duration to the fragment's presenter as an audio comment.
 */
package com.fz.childmodule.dubbing.show;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.lib.childbase.widget.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailFragment$10 implements AudioRecorderView.ISendAudioBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;

    public ShowDetailFragment$10(ShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendAudio(String path, int time) {
        // Nothing is sent if PatchProxy reports a replacement for this method or if
        // isGeusterUser(true) returns true. The panel is hidden before the presenter call.
        if (!PatchProxy.proxy(new Object[]{path, new Integer(time)}, this, changeQuickRedirect, false, 6132, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported && !DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            this.fragment.hideCommentPanel();
            ((ShowDetailContract.IPresenter) this.fragment.mPresenter).sendAudioComment(path, time);
        }
    }
}
