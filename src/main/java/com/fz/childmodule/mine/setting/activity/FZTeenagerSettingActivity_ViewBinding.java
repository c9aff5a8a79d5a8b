/*
 * Connects FZTeenagerSettingActivity's annotated fields and click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it to the activity. The four digit boxes also get a debouncing
 * click listener that forwards to the activity's onClick. Their views are kept here so that unbind
 * can remove those listeners after clearing the activity's fields.
 */
package com.fz.childmodule.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTeenagerSettingActivity_ViewBinding implements Unbinder {
    /**
     * As in the activity, each method runs its body only when PatchProxy reports that no patch
     * handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays non-null until unbind. A null value means the bindings have already been cleared.
     */
    public FZTeenagerSettingActivity target;
    /**
     * This view and the three below are held only so that unbind can detach their click listeners.
     */
    public View textNum1View;
    public View textNum2View;
    public View textNum3View;
    public View textNum4View;

    @UiThread
    public FZTeenagerSettingActivity_ViewBinding(final FZTeenagerSettingActivity activity, View view) {
        this.target = activity;
        // A missing id or a view of the wrong type makes the lookup throw, and the given
        // description names the field in the message.
        activity.etFocus = Utils.findRequiredViewAsType(view, R.id.et_focus, "field 'etFocus'", EditText.class);
        // Each box is looked up once, then both cast into the activity's field and given a click
        // listener.
        View view1 = Utils.findRequiredView(view, R.id.textNum1, "field 'textNum1' and method 'onClick'");
        activity.textNum1 = Utils.castView(view1, R.id.textNum1, "field 'textNum1'", TextView.class);
        this.textNum1View = view1;
        // DebouncingOnClickListener ignores a click that follows another too closely, then calls
        // doClick. doClick forwards to the activity unless a patch handles the call.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20131, new Class[]{View.class}, Void.TYPE).isSupported) {
                    activity.onClick(view);
                }
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.textNum2, "field 'textNum2' and method 'onClick'");
        activity.textNum2 = Utils.castView(view2, R.id.textNum2, "field 'textNum2'", TextView.class);
        this.textNum2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20132, new Class[]{View.class}, Void.TYPE).isSupported) {
                    activity.onClick(view);
                }
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.textNum3, "field 'textNum3' and method 'onClick'");
        activity.textNum3 = Utils.castView(view3, R.id.textNum3, "field 'textNum3'", TextView.class);
        this.textNum3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20133, new Class[]{View.class}, Void.TYPE).isSupported) {
                    activity.onClick(view);
                }
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.textNum4, "field 'textNum4' and method 'onClick'");
        activity.textNum4 = Utils.castView(view4, R.id.textNum4, "field 'textNum4'", TextView.class);
        this.textNum4View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20134, new Class[]{View.class}, Void.TYPE).isSupported) {
                    activity.onClick(view);
                }
            }
        });
        // The two hint views only receive text, so they get no listener.
        activity.teenagerHint = Utils.findRequiredViewAsType(view, R.id.tv_teenager_hint, "field 'teenagerHint'", TextView.class);
        activity.teenagerTipHint = Utils.findRequiredViewAsType(view, R.id.tv_teenager_tip_hint, "field 'teenagerTipHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20130, new Class[0], Void.TYPE).isSupported) {
            FZTeenagerSettingActivity activity = this.target;
            // A second call finds target already null and throws IllegalStateException.
            if (activity != null) {
                this.target = null;
                activity.etFocus = null;
                activity.textNum1 = null;
                activity.textNum2 = null;
                activity.textNum3 = null;
                activity.textNum4 = null;
                activity.teenagerHint = null;
                activity.teenagerTipHint = null;
                // Each listener is removed before its view reference is dropped, so the views no
                // longer hold listeners that point at the activity.
                this.textNum1View.setOnClickListener(null);
                this.textNum1View = null;
                this.textNum2View.setOnClickListener(null);
                this.textNum2View = null;
                this.textNum3View.setOnClickListener(null);
                this.textNum3View = null;
                this.textNum4View.setOnClickListener(null);
                this.textNum4View = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
