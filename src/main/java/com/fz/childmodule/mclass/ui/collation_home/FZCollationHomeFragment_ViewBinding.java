/*
 * Wires the fragment's inflated layout to its fields and click handling. The constructor looks up
 * each id under the given root view and stores the typed views the fragment reads into its fields.
 * It attaches a debounced listener to seven views, and every listener forwards to the same
 * target.onClick, which has to tell the clicks apart by the view it is passed. Those seven views
 * are kept in this object's own fields so that unbind can later detach their listeners and clear
 * the fragment's references; binding must come first, and unbind can succeed only once.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationHomeFragment_ViewBinding implements Unbinder {
    /**
     * Static hot-patch redirect shared by every instance; while it is null, each PatchProxy check
     * below reports unsupported and the normal code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound; unbind sets this to null and uses that null to detect a second
     * unbind.
     */
    public FZCollationHomeFragment target;
    /**
     * Views that carry a click listener, kept so unbind can remove each listener; the target has
     * no field for btnBack, layoutShow, layoutTrans, layoutSpeed, layoutLoop or layoutMenu, so
     * these fields are the binding's only hold on them.
     */
    public View layoutRootView;
    public View btnBackView;
    public View layoutShowView;
    public View layoutTransView;
    public View layoutSpeedView;
    public View layoutLoopView;
    public View layoutMenuView;

    @UiThread
    public FZCollationHomeFragment_ViewBinding(final FZCollationHomeFragment target, View view) {
        this.target = target;
        // findRequiredView throws if the id is absent under the root, and the description string
        // appears in that error, so a missing layout id fails at bind time rather than on a later
        // click.
        View view2 = Utils.findRequiredView(view, R.id.layoutRoot, "field 'layoutRoot' and method 'onClick'");
        // castView checks the found view against RelativeLayout and throws with the field
        // description on a type mismatch.
        target.layoutRoot = Utils.castView(view2, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        this.layoutRootView = view2;
        // The listener is a ButterKnife debouncing listener, so a rapid repeat click is dropped
        // instead of reaching onClick twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                // When a hot patch handles doClick the method returns here and onClick is never
                // reached; otherwise the click goes to the fragment's single onClick with the
                // clicked view.
                if (PatchProxy.proxy(new Object[]{view3}, this, changeQuickRedirect, false, 10728, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view3);
            }
        });
        target.viewPage = Utils.findRequiredViewAsType(view, R.id.viewPage, "field 'viewPage'", ViewPager.class);
        target.layoutTop = Utils.findRequiredViewAsType(view, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        // The cast result is discarded: the call only verifies that btnBack is an ImageView, since
        // the fragment keeps no field for it.
        Utils.castView(view3, R.id.btnBack, "field 'btnBack'", ImageView.class);
        this.btnBackView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view4) {
                if (PatchProxy.proxy(new Object[]{view4}, this, changeQuickRedirect, false, 10729, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view4);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textCn = Utils.findRequiredViewAsType(view, R.id.textCn, "field 'textCn'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(view, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(view, R.id.layoutShow, "field 'layoutShow' and method 'onClick'");
        Utils.castView(view4, R.id.layoutShow, "field 'layoutShow'", LinearLayout.class);
        this.layoutShowView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view5) {
                if (PatchProxy.proxy(new Object[]{view5}, this, changeQuickRedirect, false, 10730, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view5);
            }
        });
        target.imgShow = Utils.findRequiredViewAsType(view, R.id.imgShow, "field 'imgShow'", ImageView.class);
        target.textShow = Utils.findRequiredViewAsType(view, R.id.textShow, "field 'textShow'", TextView.class);
        View view5 = Utils.findRequiredView(view, R.id.layoutTrans, "field 'layoutTrans' and method 'onClick'");
        Utils.castView(view5, R.id.layoutTrans, "field 'layoutTrans'", LinearLayout.class);
        this.layoutTransView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view6) {
                if (PatchProxy.proxy(new Object[]{view6}, this, changeQuickRedirect, false, 10731, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view6);
            }
        });
        target.imgTrans = Utils.findRequiredViewAsType(view, R.id.imgTrans, "field 'imgTrans'", ImageView.class);
        target.textTrans = Utils.findRequiredViewAsType(view, R.id.textTrans, "field 'textTrans'", TextView.class);
        View view6 = Utils.findRequiredView(view, R.id.layoutSpeed, "field 'layoutSpeed' and method 'onClick'");
        Utils.castView(view6, R.id.layoutSpeed, "field 'layoutSpeed'", LinearLayout.class);
        this.layoutSpeedView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view7) {
                if (PatchProxy.proxy(new Object[]{view7}, this, changeQuickRedirect, false, 10732, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view7);
            }
        });
        // layoutLoop and layoutMenu are only click targets, so they are found without any type
        // check.
        View view7 = Utils.findRequiredView(view, R.id.layoutLoop, "method 'onClick'");
        this.layoutLoopView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view8) {
                if (PatchProxy.proxy(new Object[]{view8}, this, changeQuickRedirect, false, 10733, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view8);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.layoutMenu, "method 'onClick'");
        this.layoutMenuView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view9) {
                if (PatchProxy.proxy(new Object[]{view9}, this, changeQuickRedirect, false, 10734, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view9);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A hot patch for unbind replaces the whole body, including the double-unbind check below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationHomeFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, because this null is what marks the binding as released for any later
        // unbind call.
        this.target = null;
        target.layoutRoot = null;
        target.viewPage = null;
        target.layoutTop = null;
        target.textTitle = null;
        target.textCn = null;
        target.layoutBottom = null;
        target.imgShow = null;
        target.textShow = null;
        target.imgTrans = null;
        target.textTrans = null;
        // Removing each listener drops the anonymous listener's hold on target, through which the
        // fragment's onClick was reached.
        this.layoutRootView.setOnClickListener(null);
        this.layoutRootView = null;
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
        this.layoutShowView.setOnClickListener(null);
        this.layoutShowView = null;
        this.layoutTransView.setOnClickListener(null);
        this.layoutTransView = null;
        this.layoutSpeedView.setOnClickListener(null);
        this.layoutSpeedView = null;
        this.layoutLoopView.setOnClickListener(null);
        this.layoutLoopView = null;
        this.layoutMenuView.setOnClickListener(null);
        this.layoutMenuView = null;
    }
}
