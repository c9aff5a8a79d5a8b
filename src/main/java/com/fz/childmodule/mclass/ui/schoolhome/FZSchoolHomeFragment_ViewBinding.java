/*
 * Looks up the home fragment's content container and switch label in the inflated layout and
 * assigns them to its fields, and implements Unbinder to release them.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description ：班级
 */

public class FZSchoolHomeFragment_ViewBinding implements Unbinder {
    public FZSchoolHomeFragment fragment;

    @UiThread
    public FZSchoolHomeFragment_ViewBinding(FZSchoolHomeFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        fragment.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
        fragment.mTvSwitchIndentity = Utils.findRequiredViewAsType(source, R.id.tv_switch_indentity, "field 'mTvSwitchIndentity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The call is first offered to PatchProxy. If it reports the call as supported, unbind
        // returns without clearing anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSchoolHomeFragment _fragment = fragment;
        // A second unbind call throws, because the first call set fragment to null.
        if (_fragment == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        _fragment.mTvSwitchIndentity = null;
    }

    /**
     * Static hook that PatchProxy reads on each unbind call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
