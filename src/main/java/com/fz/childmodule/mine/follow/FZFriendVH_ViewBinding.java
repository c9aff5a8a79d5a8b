/*
 * Binds the views of an FZFriendVH row to its fields from a source view, and clears those fields
 * again on unbind. The constructor does every lookup at once, so a layout missing any required id
 * fails as soon as the binding is built. After that, unbind may run only once, because the target
 * reference is dropped to mark the binding as cleared.
 */
package com.fz.childmodule.mine.follow;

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

public class FZFriendVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only until unbind; a null value here means the binding has already been cleared.
     */
    public FZFriendVH target;

    @UiThread
    public FZFriendVH_ViewBinding(FZFriendVH target, View source) {
        this.target = target;

        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mIvHead'", ImageView.class);
        // The master badge view is required but not kept on the holder
        Utils.findRequiredViewAsType(source, R.id.imgMaster, "field 'mIvMaster'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'mTvWorks'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mFollowView = Utils.findRequiredViewAsType(source, R.id.follow_view, "field 'mFollowView'", FZFollowView.class);
        // The divider is looked up as a plain View, so a view of any type with this id is
        // accepted.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFriendVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before nulling the fields makes any later unbind hit the exception
        // above.
        this.target = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvWorks = null;
        target.mTvFans = null;
        target.mFollowView = null;
        target.mLine = null;
    }
}
