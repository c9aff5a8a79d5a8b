/*
 * Connects the four views of an unmastered-word row to the public fields of an
 * UnMasteredViewHolder, and later detaches them. The constructor fills the fields from the row
 * view. unbind first runs the PatchProxy check, then empties the fields and drops its own target
 * reference, so each binding can be unbound only once.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZUnMasteredWordAdapter$UnMasteredViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZUnMasteredWordAdapter.UnMasteredViewHolder target;

    @UiThread
    public FZUnMasteredWordAdapter$UnMasteredViewHolder_ViewBinding(FZUnMasteredWordAdapter.UnMasteredViewHolder target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field name in its message if the id is missing from
        // the row or the view is not of the given class. The layout and the field types must stay
        // in step.
        target.mImgSource = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_source, "field 'mImgSource'", ImageView.class);
        target.mTvWordText = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_word_text, "field 'mTvWordText'", TextView.class);
        target.mTvPronounce = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_pronounce, "field 'mTvPronounce'", TextView.class);
        target.mImgRecord = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_recorded, "field 'mImgRecord'", ImageView.class);
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUnMasteredWordAdapter.UnMasteredViewHolder boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.mImgSource = null;
            boundTarget.mTvWordText = null;
            boundTarget.mTvPronounce = null;
            boundTarget.mImgRecord = null;
            return;
        }
        // Reached when target is already null, which means a second unbind on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
