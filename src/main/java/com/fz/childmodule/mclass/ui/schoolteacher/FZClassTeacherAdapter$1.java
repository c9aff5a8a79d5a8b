/*
 * Resizes the underline view beneath a class name to the width of the name text once that text has
 * been laid out; the adapter registers one new instance each time it binds a row.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 让下划线宽度与班级名称宽度一致
 */
public class FZClassTeacherAdapter$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassTeacherAdapter.ClassViewHolder viewHolder;

    public FZClassTeacherAdapter$1(FZClassTeacherAdapter adapter, FZClassTeacherAdapter.ClassViewHolder classViewHolder) {
        this.viewHolder = classViewHolder;
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes itself first so the width is set only once per registration; left attached, it
        // would rerun on every later layout pass of the text.
        this.viewHolder.nameText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = this.viewHolder.lineView.getLayoutParams();
        // getWidth is only meaningful after layout, which is why this runs from the layout
        // callback rather than at bind time.
        layoutParams.width = this.viewHolder.nameText.getWidth();
        this.viewHolder.lineView.setLayoutParams(layoutParams);
    }
}
