/*
 * Binds the single ButterKnife field of FZMyFansActivity, the search EditText, and clears it
 * again. The constructor finds it by id inside the source view. unbind nulls it once and throws on
 * any later call.
 */
package com.fz.childmodule.mine.fans;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyFansActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMyFansActivity target;

    @UiThread
    public FZMyFansActivity_ViewBinding(FZMyFansActivity target, View source) {
        this.target = target;

        // Throws if the layout has no et_search view or if that view is not an EditText.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17872, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyFansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field is cleared is what makes a repeat unbind fail.
        this.target = null;

        target.mEtSearch = null;
    }
}
