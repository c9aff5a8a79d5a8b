/*
 * ButterKnife binding for MsgListItemVH. The constructor looks up five required child views in the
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

import pl.droidsonroids.gif.GifTextView;

public class MsgListItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeat unbind is detected.
     */
    public MsgListItemVH target;

    @UiThread
    public MsgListItemVH_ViewBinding(MsgListItemVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so a
        // mismatched layout fails at bind time.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        // The name view has to be a GifTextView in the layout; a plain TextView there makes this
        // throw.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", GifTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.mViewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'mViewFollow'", FZFollowView.class);
        // Plain View lookup: any view type with this id is accepted.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a Robust patch handles the call, the fields are left as they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MsgListItemVH target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind hit the exception above.
            this.target = null;

            target.mImgHead = null;
            target.mTvName = null;
            target.content = null;
            target.mViewFollow = null;
            target.mViewLine = null;
        }
    }
}
