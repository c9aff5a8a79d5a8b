/*
 * Binds and releases the tvDate view of an FZClassMsgHeadVH. The constructor looks tvDate up by id
 * in the row view and throws if it is missing or not an AppCompatTextView. unbind clears the
 * target reference before nulling the field, so a second unbind throws IllegalStateException.
 */
package com.fz.childmodule.mine.msg_center.message.class_msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassMsgHeadVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZClassMsgHeadVH target;

    @UiThread
    public FZClassMsgHeadVH_ViewBinding(FZClassMsgHeadVH target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClassMsgHeadVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvDate = null;
    }
}
