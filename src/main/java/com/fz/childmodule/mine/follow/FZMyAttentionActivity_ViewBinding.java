/*
 * Binds the search box and the find-more-friends row of FZMyAttentionActivity, the fields its
 * editor and click listeners depend on, and nulls them on unbind. Both lookups are required, so a
 * layout without either id fails while the binding is being built.
 */
package com.fz.childmodule.mine.follow;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyAttentionActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind; once it is null, a later unbind throws instead of touching the activity
     * again.
     */
    public FZMyAttentionActivity target;

    @UiThread
    public FZMyAttentionActivity_ViewBinding(FZMyAttentionActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mLayoutFindMoreFriends = Utils.findRequiredViewAsType(source, R.id.layout_find_more_friends, "field 'mLayoutFindMoreFriends'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the patch hook handles the call, the activity's fields are left as they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyAttentionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEtSearch = null;
        target.mLayoutFindMoreFriends = null;
    }
}
