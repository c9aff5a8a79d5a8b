/*
 * Binds a ShowDetailVideoVH to its layout. The constructor fills the holder's four view fields by
 * id, and unbind nulls them again, failing if it runs a second time. No listeners are installed
 * here, because the holder sets up its own click handling.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailVideoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound holder, which is non-null from construction until unbind.
     */
    public ShowDetailVideoVH holder;

    @UiThread
    public ShowDetailVideoVH_ViewBinding(ShowDetailVideoVH target, View source) {
        this.holder = target;
        // Each lookup throws if its view is absent or has a different class, so the layout must
        // contain all four ids.
        target.mTexTag = Utils.findRequiredViewAsType(source, R.id.texTag, "field 'mTexTag'", TextView.class);
        target.mImgChangeAudio = Utils.findRequiredViewAsType(source, R.id.imgChangeAudio, "field 'mImgChangeAudio'", ImageView.class);
        target.mLayoutUseMobileNetwork = Utils.findRequiredViewAsType(source, R.id.layout_mobile_network_tip, "field 'mLayoutUseMobileNetwork'", ConstraintLayout.class);
        target.mTvContinuePlay = Utils.findRequiredViewAsType(source, R.id.tv_continue_play, "field 'mTvContinuePlay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a Robust patch takes this call, the fields are not cleared here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShowDetailVideoVH target = holder;
        // Clearing holder before the fields are nulled makes any repeated unbind throw at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.mTexTag = null;
        target.mImgChangeAudio = null;
        target.mLayoutUseMobileNetwork = null;
        target.mTvContinuePlay = null;
    }
}
