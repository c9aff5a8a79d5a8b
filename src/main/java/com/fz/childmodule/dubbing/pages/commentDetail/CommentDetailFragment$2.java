/*
 * Closes the reply panel when the full-size layer behind it is tapped, by calling the fragment's
 * hideCommentPanel. The click is reported to SensorsDataAutoTrackHelper on both the patched path
 * and the normal path, so click tracking still happens when a patch replaces the body.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentDetailFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentDetailFragment fragment;

    public CommentDetailFragment$2(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5811, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        fragment.hideCommentPanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
