/*
 * Binds and releases the two ButterKnife-annotated views of FZTreasureBoxFragment: the constructor
 * finds the medal count text and the medal grid in the given view and stores them on the target,
 * and unbind clears them again. Each binding can be released once; a second unbind throws.
 */
package com.fz.module.main.signIn;

import com.fz.module.main.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTreasureBoxFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZTreasureBoxFragment target;

    @UiThread
    public FZTreasureBoxFragment_ViewBinding(FZTreasureBoxFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType fails when the view is missing or of another type, naming the
        // field in its message.
        target.mTvMedalCount = Utils.findRequiredViewAsType(view, R.id.tv_medal_count, "field 'mTvMedalCount'", TextView.class);
        target.mRvMedal = Utils.findRequiredViewAsType(view, R.id.rv_medal, "field 'mRvMedal'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTreasureBoxFragment target = this.target;
        // target is nulled on the first unbind, so a null here means the bindings were already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvMedalCount = null;
        target.mRvMedal = null;
    }
}
