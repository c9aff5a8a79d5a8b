/*
 * Binds the three TextViews of an FZRankSchoolItemVH from a source view tree, and clears them
 * again in unbind. The row has no click bindings, so unbind has no listeners to detach. A repeated
 * unbind throws, because target is nulled on the first call.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankSchoolItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZRankSchoolItemVH target;

    @UiThread
    public FZRankSchoolItemVH_ViewBinding(FZRankSchoolItemVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing or the
        // view is not a TextView.
        target.textRank = Utils.findRequiredViewAsType(source, R.id.textRank, "field 'textRank'", TextView.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,33977,new Class[0],Void.TYPE).isSupported)
            return;
        FZRankSchoolItemVH target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textRank = null;
        target.textNum = null;
        target.textName = null;
    }
}
