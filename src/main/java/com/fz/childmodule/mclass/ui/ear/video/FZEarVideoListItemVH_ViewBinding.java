/*
 * Fills the three view fields of a list-item holder from its item view and clears them again in
 * unbind. The lookups throw at bind time if an id is missing or a view has the wrong widget type.
 * unbind sets target to null first, so calling it a second time throws instead of running twice.
 */
package com.fz.childmodule.mclass.ui.ear.video;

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

public class FZEarVideoListItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZEarVideoListItemVH target;

    @UiThread
    public FZEarVideoListItemVH_ViewBinding(FZEarVideoListItemVH target, View source) {
        this.target = target;

        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTextName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, the fields are left untouched and target
        // stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZEarVideoListItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBg = null;
        target.mImgIcon = null;
        target.mTextName = null;
    }
}
