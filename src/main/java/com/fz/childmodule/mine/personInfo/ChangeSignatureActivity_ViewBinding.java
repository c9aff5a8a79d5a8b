/*
 * Assigns ChangeSignatureActivity's signature field and counter from the inflated layout and
 * releases them in unbind; no click handlers are bound here.
 */
package com.fz.childmodule.mine.personInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChangeSignatureActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChangeSignatureActivity target;

    @UiThread
    public ChangeSignatureActivity_ViewBinding(ChangeSignatureActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing or the view has a different type,
        // so a mismatched layout fails at bind time.
        target.etSignature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'etSignature'", EditText.class);
        target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.left_num, "field 'tvLeftNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19141, new Class[0], Void.TYPE).isSupported)
            return;
        ChangeSignatureActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSignature = null;
        target.tvLeftNum = null;
    }
}
