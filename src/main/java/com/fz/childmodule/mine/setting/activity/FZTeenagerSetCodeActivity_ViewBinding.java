/*
 * Connects the views of a FZTeenagerSetCodeActivity layout to that activity's fields and sends
 * taps on its four code boxes to onClick, which refocuses the input field. The constructor looks
 * up each view by resource id under the given root, assigns it to the activity, and for each box
 * also keeps the raw View and attaches a debouncing listener. unbind undoes all of this once: it
 * nulls the activity fields, detaches the four listeners and clears its own references. A second
 * call throws, because target is gone.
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

public class FZTeenagerSetCodeActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch hook; a patch that handles a method makes PatchProxy.proxy report supported,
     * and the method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound activity; set in the constructor and nulled by the first unbind, which is how a
     * repeated unbind is detected.
     */
    public FZTeenagerSetCodeActivity target;
    /**
     * Raw box views, needed by unbind to remove click listeners after the activity's textNum
     * fields are already null.
     */
    public View textNum1View;
    public View textNum2View;
    public View textNum3View;
    public View textNum4View;

    @UiThread
    public FZTeenagerSetCodeActivity_ViewBinding(FZTeenagerSetCodeActivity activity, View view) {
        this.target = activity;
        // A missing id or a view of the wrong type makes findRequiredViewAsType throw here, before
        // onCreate goes on to use etFocus.
        activity.etFocus = Utils.findRequiredViewAsType(view, R.id.et_focus, "field 'etFocus'", EditText.class);
        // The box is found once as a View, cast for the activity field, and the same object is
        // kept for detaching its listener later.
        View findRequiredView = Utils.findRequiredView(view, R.id.textNum1, "field 'textNum1' and method 'onClick'");
        activity.textNum1 = Utils.castView(findRequiredView, R.id.textNum1, "field 'textNum1'", TextView.class);
        this.textNum1View = findRequiredView;
        // A tap arriving before the previous one has been handled is ignored, so rapid taps cannot
        // stack repeated focus and keyboard requests.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20093, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All four listeners call the same onClick; the activity checks the view id to
                // accept only these boxes.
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
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20094, new Class[]{View.class}, Void.TYPE).isSupported) {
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
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20095, new Class[]{View.class}, Void.TYPE).isSupported) {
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
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20096, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onClick(view2);
            }
        });
        // The hint views are plain fields with no listeners; onCreate rewrites their text only in
        // change mode.
        activity.mTvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_teenager_hint, "field 'mTvSubTitle'", TextView.class);
        activity.mTvBottomHint = Utils.findRequiredViewAsType(view, R.id.tv_teenager_tip_hint, "field 'mTvBottomHint'", TextView.class);
        // A required lookup: a layout lacking this id, or holding a non-LinearLayout under it,
        // makes binding fail.
        LinearLayout layoutEnterCode = Utils.findRequiredViewAsType(view, R.id.layout_enter_code, "field 'layoutEnterCode'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTeenagerSetCodeActivity activity = this.target;
        // Calling unbind again finds no target and throws rather than clearing already-cleared
        // state.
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
        // Detaching uses the kept raw views because the matching activity fields were nulled just
        // above; without this, the boxes would keep calling into the activity.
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
