/*
 * ButterKnife binding that looks up the lesson row's views in the given root and assigns them to
 * the view holder's fields, then nulls them on unbind. Each lookup throws if a required id is
 * missing, and the typed lookups also throw if the view has the wrong class. Unbinding a second
 * time throws, because the first call clears the target.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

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

public class FZCollationLessonVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCollationLessonVH target;

    @UiThread
    public FZCollationLessonVH_ViewBinding(FZCollationLessonVH target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from source; the AsType variants below also
        // check and cast the view class.
        target.mTvTopLine = Utils.findRequiredView(source, R.id.tv_top_line, "field 'mTvTopLine'");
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationLessonVH target = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so this binding no longer holds the view
        // holder after the call.
        this.target = null;

        target.mTvTopLine = null;
        target.mViewSplit = null;
        target.mTvUnit = null;
        target.mViewLine = null;
        target.mTvLesson = null;
        target.mTvPage = null;
        target.mTvReadFree = null;
        target.mImgLock = null;
    }
}
