/*
 * Binds the tip holder's single image field to the imgTip view found under the source view, and
 * clears it again on unbind; a second unbind throws IllegalStateException.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingSrtErrorTipVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubbingSrtErrorTipVH target;

    @UiThread
    public DubbingSrtErrorTipVH_ViewBinding(DubbingSrtErrorTipVH target, View source) {
        this.target = target;

        // Throws IllegalStateException if source has no imgTip view or that view is not an
        // ImageView.
        target.mImgTip = Utils.findRequiredViewAsType(source, R.id.imgTip, "field 'mImgTip'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DubbingSrtErrorTipVH target = this.target;
        // target also serves as the already-unbound flag.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgTip = null;
    }
}
