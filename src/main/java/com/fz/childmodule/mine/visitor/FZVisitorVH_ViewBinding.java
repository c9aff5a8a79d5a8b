/*
 * ButterKnife binding for FZVisitorVH. The constructor looks up six required child views in the
 * row by id and stores them in the holder's fields; unbind clears those fields and the target. A
 * binding may be unbound only once, as a second unbind throws.
 */
package com.fz.childmodule.mine.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.fans.FZFollowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVisitorVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeat unbind is detected.
     */
    public FZVisitorVH target;

    @UiThread
    public FZVisitorVH_ViewBinding(FZVisitorVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout lacking any of these views fails here rather than on first use.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.follow_view, "field 'mBtnFollow'", FZFollowView.class);
        // Plain View lookup: any view type with this id is accepted.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a Robust patch handles the call, the fields are left as they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVisitorVH target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields makes any later unbind hit the exception above.
            this.target = null;

            target.mImgHead = null;
            target.mTvName = null;
            target.mTvTime = null;
            target.mBtnFollow = null;
            target.mViewLine = null;
            target.mImgIcon = null;
        }
    }
}
