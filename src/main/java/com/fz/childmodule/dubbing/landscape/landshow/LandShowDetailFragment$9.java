/*
 * Audio counterpart of the text comment listener: on send, the comment panel is closed for a
 * non-guest user and the recording is handed to the presenter.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.show.ShowDetailContract;
import com.fz.lib.childbase.widget.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sends a recorded audio comment. The path and time are passed to sendAudioComment exactly as
 * received.
 */
public class LandShowDetailFragment$9 implements AudioRecorderView.ISendAudioBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandShowDetailFragment fragment;

    public LandShowDetailFragment$9(LandShowDetailFragment landShowDetailFragment) {
        this.fragment = landShowDetailFragment;
    }

    @Override // com.fz.lib.childbase.widget.AudioRecorderView.ISendAudioBtnClickListener
    public void onSendAudio(String path, int time) {
        // Both the patch check and the guest check, called with true, must pass before anything
        // happens. A guest's recording is not sent and the panel stays open. The panel is hidden
        // before sendAudioComment, in the same order as the text path.
        if (!PatchProxy.proxy(new Object[]{path, new Integer(time)}, this, changeQuickRedirect, false, 4251, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported && !DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            this.fragment.hideCommentPanel();
            ((ShowDetailContract.IPresenter) this.fragment.mPresenter).sendAudioComment(path, time);
        }
    }
}
