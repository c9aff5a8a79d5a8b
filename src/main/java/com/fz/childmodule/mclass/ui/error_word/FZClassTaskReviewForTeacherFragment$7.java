/*
 * Click handler for the comment audio button. It plays the stored comment through the fragment's
 * audio listener, or shows a toast when no comment text is stored.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.mclass.data.impl.AudioStopListener;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClassTaskReviewForTeacherFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassTaskReviewForTeacherFragment fragment;

    public FZClassTaskReviewForTeacherFragment$7(FZClassTaskReviewForTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11090, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // commentText is set by showStudentInfo or onCommitResult and is null before either runs;
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(fragment.commentText)) {
            FZToast.showShortToast(fragment.mActivity, "播放地址为空");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Passing msgId 0 and duration 0 takes the full-length branch in
        // FZClassTaskReviewForTeacherFragment$6. The stop callback is empty, so nothing in the
        // view changes when playback ends.
        fragment.audioPlayListener.playAudio(fragment.commentText, 0, 0, new AudioStopListener() {
            @Override
            public void onAudioStop() {
            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
