/*
 * Connects FZTeenagerSetCodeAgainActivity to its layout. The constructor, reached through
 * ButterKnife.bind, looks up the input field, the four boxes and the hint, stores them on the
 * activity, and routes clicks on the boxes to its onClick. unbind reverses this once, clearing the
 * activity's fields and the listeners. The box views are also kept here, so their listeners can
 * still be removed after the activity's references are gone.
 */
package com.fz.childmodule.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTeenagerSetCodeAgainActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZTeenagerSetCodeAgainActivity target;
    public View textNum1View;
    public View textNum2View;
    public View textNum3View;
    public View textNum4View;

    @UiThread
    public FZTeenagerSetCodeAgainActivity_ViewBinding(FZTeenagerSetCodeAgainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // description string names the field in that error.
        target.etFocus = Utils.findRequiredViewAsType(source, R.id.et_focus, "field 'etFocus'", EditText.class);
        View textNum1 = Utils.findRequiredView(source, R.id.textNum1, "field 'textNum1' and method 'onClick'");
        target.textNum1 = Utils.castView(textNum1, R.id.textNum1, "field 'textNum1'", TextView.class);
        // Kept here because unbind nulls target.textNum1 but still has to detach this listener.
        this.textNum1View = textNum1;
        // DebouncingOnClickListener drops a click that follows another too quickly, then calls
        // doClick, which forwards to the activity's single onClick; the other three boxes are
        // wired the same way.
        textNum1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // As in the outer class, a supported PatchProxy result replaces the forwarding
                // call.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20114, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        View textNum2 = Utils.findRequiredView(source, R.id.textNum2, "field 'textNum2' and method 'onClick'");
        target.textNum2 = Utils.castView(textNum2, R.id.textNum2, "field 'textNum2'", TextView.class);
        this.textNum2View = textNum2;
        textNum2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20115, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        View textNum3 = Utils.findRequiredView(source, R.id.textNum3, "field 'textNum3' and method 'onClick'");
        target.textNum3 = Utils.castView(textNum3, R.id.textNum3, "field 'textNum3'", TextView.class);
        this.textNum3View = textNum3;
        textNum3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20116, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        View textNum4 = Utils.findRequiredView(source, R.id.textNum4, "field 'textNum4' and method 'onClick'");
        target.textNum4 = Utils.castView(textNum4, R.id.textNum4, "field 'textNum4'", TextView.class);
        this.textNum4View = textNum4;
        textNum4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20117, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.teenagerHint = Utils.findRequiredViewAsType(source, R.id.tv_teenager_hint, "field 'teenagerHint'", TextView.class);
        LinearLayout layoutEnterCode = Utils.findRequiredViewAsType(source, R.id.layout_enter_code, "field 'layoutEnterCode'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20113, new Class[0], Void.TYPE).isSupported) {
            FZTeenagerSetCodeAgainActivity target = this.target;
            // A null target means unbind has already run, so a second call throws instead of
            // clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // target is cleared first, so any later unbind call reaches the exception above.
                this.target = null;
                target.etFocus = null;
                target.textNum1 = null;
                target.textNum2 = null;
                target.textNum3 = null;
                target.textNum4 = null;
                target.teenagerHint = null;
                // Each listener is removed before its reference is dropped; the other order would
                // lose the view and leave the anonymous listener attached, still holding the
                // activity.
                this.textNum1View.setOnClickListener(null);
                this.textNum1View = null;
                this.textNum2View.setOnClickListener(null);
                this.textNum2View = null;
                this.textNum3View.setOnClickListener(null);
                this.textNum3View = null;
                this.textNum4View.setOnClickListener(null);
                this.textNum4View = null;
            }
        }

    }
}
