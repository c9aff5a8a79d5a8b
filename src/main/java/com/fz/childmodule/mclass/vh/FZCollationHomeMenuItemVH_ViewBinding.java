/*
 * Holds the ButterKnife view binding for FZCollationHomeMenuItemVH. The constructor looks up the
 * seven child views in source and stores them on the target holder, and unbind nulls the same
 * fields. The binding keeps a reference to the target until unbind runs.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationHomeMenuItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCollationHomeMenuItemVH target;

    @UiThread
    public FZCollationHomeMenuItemVH_ViewBinding(FZCollationHomeMenuItemVH target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
        // when an id is missing or has the wrong view type, so the item layout must contain all
        // seven ids.
        target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'mTvLesson'", TextView.class);
        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
        target.mTvReadFree = Utils.findRequiredViewAsType(source, R.id.tv_read_free, "field 'mTvReadFree'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationHomeMenuItemVH target = this.target;
        // A second unbind finds target already null and throws, so unbind may run at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewSplit = null;
        target.mTvUnit = null;
        target.mViewLine = null;
        target.mTvLesson = null;
        target.mTvPage = null;
        target.mTvReadFree = null;
        target.mImgLock = null;
    }
}
