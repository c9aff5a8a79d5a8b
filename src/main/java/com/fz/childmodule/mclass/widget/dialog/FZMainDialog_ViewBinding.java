/*
 * Binds FZMainDialog's view fields to views in the dialog's layout and clears them again on
 * unbind. The constructor looks up each field by its resource id. unbind nulls every field and the
 * target reference, so a second unbind throws.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMainDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMainDialog target;

    @UiThread
    public FZMainDialog_ViewBinding(FZMainDialog target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the view is missing or has another type, and names
        // the field in the message.
        target.mTvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvLeft = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvRight = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mLayoutTwoButton = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layout_two_button, "field 'mLayoutTwoButton'", LinearLayout.class);
        target.mTvSingle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_single, "field 'mTvSingle'", TextView.class);
        target.mImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.img, "field 'mImg'", ImageView.class);
        // These two fields are plain View, so only the view's presence is checked, not its type.
        target.mLayoutContent = Utils.findRequiredView(view, R.id.layout_content, "field 'mLayoutContent'");
        target.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A patched unbind returns before any field is cleared and leaves the target set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMainDialog target = this.target;
        // A null target means unbind already ran; that case skips the clearing and reaches the
        // IllegalStateException below.
        if (target != null) {
            this.target = null;
            target.mTvTitle = null;
            target.mTvContent = null;
            target.mTvLeft = null;
            target.mTvRight = null;
            target.mLayoutTwoButton = null;
            target.mTvSingle = null;
            target.mImg = null;
            target.mLayoutContent = null;
            target.mViewLine = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
