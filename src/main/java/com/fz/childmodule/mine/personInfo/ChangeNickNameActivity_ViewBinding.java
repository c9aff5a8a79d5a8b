/*
 * Connects ChangeNickNameActivity's fields to views in its inflated layout and routes clicks on
 * the ok and cancel views to the activity's onClick; unbind undoes this wiring. The constructor
 * runs on the UI thread after inflation, and unbind may be called only once.
 */
package com.fz.childmodule.mine.personInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChangeNickNameActivity target;
    /**
     * okView and clearView keep the clickable views so unbind can remove their listeners without
     * going through the activity.
     */
    public View okView;
    public View clearView;

    @UiThread
    public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method in the message,
        // so a layout without ok fails at bind time.
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 19134, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'etNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'vClear' and method 'onClick'");
        target.vClear = Utils.castView(view, R.id.cancel, "field 'vClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 19135, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19133, new Class[0], Void.TYPE).isSupported)
            return;
        ChangeNickNameActivity target = this.target;
        // A second unbind throws instead of running again, because the first call sets target to
        // null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickname = null;
        target.vClear = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the listener objects.
        okView.setOnClickListener(null);
        okView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
