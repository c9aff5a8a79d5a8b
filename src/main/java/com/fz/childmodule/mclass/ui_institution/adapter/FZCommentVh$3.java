/*
 * Unselects all presets and redraws the preset list when the description box gains focus, so focus
 * arriving without a tap has the same effect as the tap handler.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCommentVh$3 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCommentVh commentVh;
    public final FZTeacherCommentBean bean;

    public FZCommentVh$3(FZCommentVh commentVh, FZTeacherCommentBean bean) {
        this.commentVh = commentVh;
        this.bean = bean;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the patch call.
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 14763, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Losing focus changes nothing, so the last selection state stays.
        if (hasFocus) {
            for (int i = 0; i < this.bean.comment.size(); i++) {
                this.bean.comment.get(i).isSelect = false;
            }
            this.commentVh.commentAdapter.notifyDataSetChanged();
        }
    }
}
