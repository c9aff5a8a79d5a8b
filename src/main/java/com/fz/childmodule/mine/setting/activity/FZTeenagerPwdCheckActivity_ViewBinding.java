/*
 * Connects the views of a FZTeenagerPwdCheckActivity layout to that activity's fields and sends
 * taps on the four digit boxes to its onClick. The constructor looks up each view by resource id
 * under the given root and stores it on the activity. For the four boxes it also keeps the raw
 * View and attaches a debouncing click listener. unbind reverses this by clearing the activity
 * fields, detaching the four listeners and dropping its own references. It may run once per
 * binding, because the first call nulls target.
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

public class FZTeenagerPwdCheckActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch hook: when a patch installed here handles a method, PatchProxy.proxy reports it
     * as supported and the method returns before its own body; otherwise the body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound; non-null from construction until unbind, which uses null to detect a
     * second call.
     */
    public FZTeenagerPwdCheckActivity target;
    /**
     * Raw views of the four boxes, kept so unbind can still remove their click listeners after the
     * activity's typed fields have been nulled.
     */
    public View textNum1View;
    public View textNum2View;
    public View textNum3View;
    public View textNum4View;

    @UiThread
    public FZTeenagerPwdCheckActivity_ViewBinding(FZTeenagerPwdCheckActivity activity, View view) {
        this.target = activity;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // EditText, so a mismatched layout fails here at bind time rather than as a later null
        // field.
        activity.etFocus = Utils.findRequiredViewAsType(view, R.id.et_focus, "field 'etFocus'", EditText.class);
        // Each box is looked up once as a plain View, then cast for the activity field; the same
        // object is kept in textNum1View for unbinding.
        View findRequiredView = Utils.findRequiredView(view, R.id.textNum1, "field 'textNum1' and method 'onClick'");
        activity.textNum1 = Utils.castView(findRequiredView, R.id.textNum1, "field 'textNum1'", TextView.class);
        this.textNum1View = findRequiredView;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a fast double tap reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20079, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All four boxes forward to the same onClick, which tells them apart by view id.
                activity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.textNum2, "field 'textNum2' and method 'onClick'");
        activity.textNum2 = Utils.castView(findRequiredView2, R.id.textNum2, "field 'textNum2'", TextView.class);
        this.textNum2View = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20080, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.textNum3, "field 'textNum3' and method 'onClick'");
        activity.textNum3 = Utils.castView(findRequiredView3, R.id.textNum3, "field 'textNum3'", TextView.class);
        this.textNum3View = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20081, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.textNum4, "field 'textNum4' and method 'onClick'");
        activity.textNum4 = Utils.castView(findRequiredView4, R.id.textNum4, "field 'textNum4'", TextView.class);
        this.textNum4View = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20082, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onClick(view2);
            }
        });
        // The two hint text views get no listeners, so unbind only has to null their fields.
        activity.mTvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_teenager_hint, "field 'mTvSubTitle'", TextView.class);
        activity.mTvBottomHint = Utils.findRequiredViewAsType(view, R.id.tv_teenager_tip_hint, "field 'mTvBottomHint'", TextView.class);
        // Still a required lookup: a layout without this id, or with a non-LinearLayout under it,
        // makes binding throw.
        LinearLayout layoutEnterCode = Utils.findRequiredViewAsType(view, R.id.layout_enter_code, "field 'layoutEnterCode'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTeenagerPwdCheckActivity activity = this.target;
        // A second unbind finds target already null and throws instead of touching fields that
        // were cleared the first time.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.etFocus = null;
        activity.textNum1 = null;
        activity.textNum2 = null;
        activity.textNum3 = null;
        activity.textNum4 = null;
        activity.mTvSubTitle = null;
        activity.mTvBottomHint = null;
        // Listeners are removed through the kept raw views, because the activity's textNum fields
        // were nulled just above; after this the boxes no longer call back into the released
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
