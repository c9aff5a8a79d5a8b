/*
 * Binds GuideActivity's views and click handlers and undoes this in unbind. The constructor finds
 * each view in the source tree, stores it in the activity's fields, and routes clicks on img_enter
 * and img_pass to onViewClicked; unbind clears the fields and listeners.
 */
package com.fz.childdubbing.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.child.peiyin.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View view7f0902c0;
    private View view7f0902ea;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has the wrong
        // type.
        target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
        target.mLayoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'mLayoutIndicator'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_enter, "field 'mImgEnter' and method 'onViewClicked'");
        target.mImgEnter = Utils.castView(view, R.id.img_enter, "field 'mImgEnter'", ImageView.class);
        view7f0902c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // img_pass has no field; only its click is bound, and the view is kept so unbind can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.img_pass, "method 'onViewClicked'");
        view7f0902ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpGuide = null;
        target.mLayoutIndicator = null;
        target.mImgEnter = null;

        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f0902ea.setOnClickListener(null);
        view7f0902ea = null;
    }
}
