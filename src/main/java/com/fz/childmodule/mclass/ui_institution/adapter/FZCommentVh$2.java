/*
 * Handles a tap on the description box by unselecting every preset of the bound bean and redrawing
 * the preset list. Only the flags change; the bean's commentString and the box text stay as they
 * are.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCommentVh$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCommentVh commentVh;
    public final FZTeacherCommentBean bean;

    public FZCommentVh$2(FZCommentVh commentVh, FZTeacherCommentBean bean) {
        this.commentVh = commentVh;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch replaces this method, the click is still reported to the analytics click
        // tracker before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14762, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        for (int i = 0; i < this.bean.comment.size(); i++) {
            this.bean.comment.get(i).isSelect = false;
        }
        this.commentVh.commentAdapter.notifyDataSetChanged();
        // The tracking call ends both paths, so the click is reported whether or not a patch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
