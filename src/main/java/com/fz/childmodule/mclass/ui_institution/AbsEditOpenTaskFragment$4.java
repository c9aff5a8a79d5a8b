/*
 * Receives a finished recording from the fragment's ImageRecorderView and passes the saved file
 * path to the presenter's updateDescription.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.lib.childbase.widget.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbsEditOpenTaskFragment$4 implements AudioRecorderView.ISendAudioBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbsEditOpenTaskFragment fragment;

    public AbsEditOpenTaskFragment$4(AbsEditOpenTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendAudio(String savePath, int time) {
        // time is boxed so the patch hook sees both arguments, but the body itself uses only
        // savePath. The recorded duration goes nowhere.
        if (!PatchProxy.proxy(new Object[]{savePath, new Integer(time)}, this, changeQuickRedirect, false, 13949, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ((FZEditOpenTaskContract.Presenter) AbsEditOpenTaskFragment.getPresenterForAudio(this.fragment)).updateDescription(savePath);
        }
    }
}
