/*
 * Re-runs the create button check after each edit of the class name. The other two callbacks do
 * nothing, since the check only needs the final text.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteClassCreateFragment$2 implements TextWatcher {
    public final InstituteClassCreateFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public InstituteClassCreateFragment$2(InstituteClassCreateFragment instituteClassCreateFragment) {
        this.fragment = instituteClassCreateFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 11349, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs on every change, so shortening the name to one character disables the button again.
        InstituteClassCreateFragment.updateButtonState(fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
