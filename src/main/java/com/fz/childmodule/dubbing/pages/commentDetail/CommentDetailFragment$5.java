/*
 * Receives audio recorder events from the comment panel and takes no action for any event value.
 * It keeps no reference to the fragment.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import com.fz.lib.childbase.widget.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;

public class CommentDetailFragment$5 implements AudioRecorderView.IAudioRecorderListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommentDetailFragment$5(CommentDetailFragment commentDetailFragment) {
    }

    @Override
    public void onRecordEvent(int event) {
    }
}
