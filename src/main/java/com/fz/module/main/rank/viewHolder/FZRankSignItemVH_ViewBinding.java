/*
 * Binds the five views of an FZRankSignItemVH from a source view tree and clears them in unbind.
 * There are no click bindings, so unbind only nulls fields. Unbind works once; the nulled target
 * makes a second call throw.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankSignItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and the first successful unbind.
     */
    public FZRankSignItemVH target;

    @UiThread
    public FZRankSignItemVH_ViewBinding(FZRankSignItemVH target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field, if its id is
        // missing or the view has the wrong type.
        target.textRank = Utils.findRequiredViewAsType(source, R.id.textRank, "field 'textRank'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.textSuports = Utils.findRequiredViewAsType(source, R.id.textSuports, "field 'textSuports'", TextView.class);
        // The field names differ from the ids here: tv_user_name fills mTvUserName and tv_location
        // fills mTvAreaName.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvAreaName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,33985,new Class[0],Void.TYPE).isSupported)
            return;
        FZRankSignItemVH target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textRank = null;
        target.imgAvatar = null;
        target.textSuports = null;
        target.mTvUserName = null;
        target.mTvAreaName = null;
    }
}
