/*
 * Reacts to the row's comment switch: the new state is stored on the bean, the preset list and
 * description box are shown only while it is on, and the holder's callback is told which row
 * changed. Hiding uses GONE, so the row gives up their space; the bean's text and preset flags are
 * kept while hidden.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.fz.lib.ui.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCommentVh$5 implements SlipButton.OnSelectChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCommentVh commentVh;
    public final FZTeacherCommentBean bean;
    public final int position;

    public FZCommentVh$5(FZCommentVh commentVh, FZTeacherCommentBean bean, int position) {
        this.commentVh = commentVh;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSelectChanged(boolean isSelect, View view) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelect ? (byte) 1 : 0), view}, this, changeQuickRedirect, false, 14765, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the callback so whoever handles setSelectCommit reads the new state from
        // the bean.
        this.bean.isSelect = isSelect;
        if (isSelect) {
            this.commentVh.commentRecycler.setVisibility(View.VISIBLE);
            this.commentVh.descEdit.setVisibility(View.VISIBLE);
        } else {
            this.commentVh.commentRecycler.setVisibility(View.GONE);
            this.commentVh.descEdit.setVisibility(View.GONE);
        }
        this.commentVh.callback.setSelectCommit(this.position);
    }
}
