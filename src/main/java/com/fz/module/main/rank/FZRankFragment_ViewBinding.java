/*
 * Binds FZRankFragment's views in the ButterKnife style. The constructor looks up each required
 * view in source and stores it in a field on target. It routes clicks on the level text, the
 * rank-type text and the back image to target.onClick through debouncing listeners. unbind
 * reverses all of this once: it nulls target's fields and detaches the listeners. Calling unbind a
 * second time throws.
 */
package com.fz.module.main.rank;

import com.fz.module.main.R;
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

import com.fz.module.main.base.view.FZTopTabBar;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public FZRankFragment target;

    /**
     * These click targets are kept so that unbind can remove their listeners after target's fields
     * are cleared.
     */
    public View textLevelView;
    public View textRankTypeView;
    public View imgBackView;

    @UiThread
    public FZRankFragment_ViewBinding(final FZRankFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type. The quoted string appears in that error.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.textLevel, "field 'textLevel' and method 'onClick'");
        target.textLevel = Utils.castView(view, R.id.textLevel, "field 'textLevel'", TextView.class);
        textLevelView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a fast double tap reaches target.onClick once. The same onClick receives all three
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33864, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textRankType, "field 'textRankType' and method 'onClick'");
        target.textRankType = Utils.castView(view, R.id.textRankType, "field 'textRankType'", TextView.class);
        textRankTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33865, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", FZTopTabBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33866, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        AppBarLayout appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33863, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // target is copied to a local and the field is nulled before any clearing, so a second
        // call finds null and throws IllegalStateException.
        FZRankFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutRoot = null;
        target.layoutHeader = null;
        target.textLevel = null;
        target.textRankType = null;
        target.topBar = null;
        target.viewPager = null;
        target.imgBack = null;

        // The anonymous listeners capture target. Removing them stops the views from keeping the
        // fragment reachable after unbind.
        textLevelView.setOnClickListener(null);
        textLevelView = null;
        textRankTypeView.setOnClickListener(null);
        textRankTypeView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
