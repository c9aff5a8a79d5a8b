/*
 * Binds textName and gridView of an FZCourseCategroyItem from a source view by id, and sets them
 * back to null on unbind. The target is held until unbind.
 */
package com.fz.childmodule.mclass.widget;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseCategroyItem_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCourseCategroyItem target;

    @UiThread
    public FZCourseCategroyItem_ViewBinding(FZCourseCategroyItem target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException when the id is missing or the
        // view has another type; the quoted text names the field in that message.
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", FZNoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseCategroyItem target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above catches any repeat call.
        this.target = null;

        target.textName = null;
        target.gridView = null;
    }
}
