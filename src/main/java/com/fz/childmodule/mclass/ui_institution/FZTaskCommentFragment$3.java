/*
 * Audio-send listener for CommentPanelHelper; it keeps the fragment and passes the recorded file
 * path to the presenter's deleteComment, while the recording length it receives is not forwarded.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZTaskCommentContract;
import com.fz.childmodule.mclass.util.CommentPanelHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskCommentFragment$3 implements CommentPanelHelper.onSendAudioBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskCommentFragment fragment;

    public FZTaskCommentFragment$3(FZTaskCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.fz.childmodule.mclass.util.CommentPanelHelper.onSendAudioBtnClickListener
    public void onSendAudio(String audioPath, int timeLength) {
        // timeLength is boxed only to fill the patch proxy's argument array.
        if (PatchProxy.proxy(new Object[]{audioPath, new Integer(timeLength)}, this, changeQuickRedirect, false, 14726, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((FZTaskCommentContract.Presenter) FZTaskCommentFragment.getAudioPresenter(this.fragment)).deleteComment(audioPath);
    }
}
