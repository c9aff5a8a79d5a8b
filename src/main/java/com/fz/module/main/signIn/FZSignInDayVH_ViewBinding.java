/*
 * Connects FZSignInDayVH to its layout by finding each bound view by id under the source view and
 * storing it in the holder's fields. Utils.findRequiredView throws if an id is missing, naming the
 * field in the message. unbind nulls both the fields and the target, so calling it a second time
 * throws IllegalStateException.
 */
package com.fz.module.main.signIn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;

public class FZSignInDayVH_ViewBinding implements Unbinder {
    public FZSignInDayVH target;

    @UiThread
    public FZSignInDayVH_ViewBinding(FZSignInDayVH target, View source) {
        this.target = target;

        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        // Declared as a plain View, so no type check is made here, unlike the three TextView
        // lookups.
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvCrystalIcon = Utils.findRequiredViewAsType(source, R.id.tv_crystal_icon, "field 'mTvCrystalIcon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZSignInDayVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later call to unbind fails on the null
        // check.
        this.target = null;

        target.mTvDay = null;
        target.mLayoutContent = null;
        target.mTvStatus = null;
        target.mTvCrystalIcon = null;
    }
}
