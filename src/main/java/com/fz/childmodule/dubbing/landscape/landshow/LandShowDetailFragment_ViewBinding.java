/*
 * Butter Knife binding for LandShowDetailFragment. The constructor looks up each required view in
 * the source layout, stores the typed ones in the fragment's fields, and attaches debounced click
 * listeners that all forward to the fragment's onClick. The five clickable views are also kept in
 * this binding so that unbind can detach their listeners. After unbind the fragment's bound fields
 * are null, and a second call throws IllegalStateException. Every lookup is a required one, so a
 * layout missing any of these ids fails at bind time.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandShowDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; the null value marks that the bindings are already
     * cleared.
     */
    public LandShowDetailFragment target;
    /**
     * Kept so unbind can clear the listener on mImageFeed; the other four View fields play the
     * same role for their buttons.
     */
    public View imageFeedView;
    public View commentView;
    public View shareView;
    public View supportView;
    public View startDubView;

    @UiThread
    public LandShowDetailFragment_ViewBinding(final LandShowDetailFragment target, View source) {
        this.target = target;

        target.layoutRoot = Utils.findRequiredViewAsType(source,
                R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source,
                R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshRecyclerView.class);
        target.layoutBottomBar = Utils.findRequiredViewAsType(source,
                R.id.layoutBottomBar, "field 'layoutBottomBar'", LinearLayout.class);
        target.iconSupport = Utils.findRequiredViewAsType(source, R.id.iconSupport, "field 'iconSupport'", ImageView.class);

        // mImageFeed is both a fragment field and a click target, so the view is found once, cast
        // for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.mImageFeed, "field 'mImageFeed' and method 'onClick'");
        target.mImageFeed = Utils.castView(view, R.id.mImageFeed, "field 'mImageFeed'", ImageView.class);
        imageFeedView = view;
        // Butter Knife's DebouncingOnClickListener ignores repeat clicks until the main thread has
        // moved on, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect,
                        false, 4253, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // All five listeners call the same target.onClick, so the fragment has to tell the
                // buttons apart by the view passed in.
                target.onClick(p0);
            }
        });

        target.textSupport = Utils.findRequiredViewAsType(source, R.id.textSupport, "field 'textSupport'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source,
                R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.textTotalComments = Utils.findRequiredViewAsType(source,
                R.id.textTotalComments, "field 'textTotalComments'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
        // The cast only checks that btnComment is a TextView; its result is not assigned, so only
        // commentView and the listener keep the view.
        Utils.castView(view, R.id.btnComment, "field 'btnComment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect,
                        false, 4254, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });

        // btnShare, btnSupport and btnStartDub are bound for clicks only, so they are not cast or
        // stored on the fragment.
        view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect,
                        false, 4255, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnSupport, "method 'onClick'");
        supportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect,
                        false, 4256, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnStartDub, "method 'onClick'");
        startDubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect,
                        false, 4257, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // If a Robust patch handles unbind, none of the clearing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 4252, new Class[0], void.class).isSupported) return;
        LandShowDetailFragment target = this.target;
        // Reading and nulling target first makes a second unbind fail fast instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the fragment must not touch the bound views after
        // unbind.
        target.layoutRoot = null;
        target.layoutVideo = null;
        target.swipeRefreshLayout = null;
        target.layoutBottomBar = null;
        target.iconSupport = null;
        target.mImageFeed = null;
        target.textSupport = null;
        target.mLayoutHeader = null;
        target.textTotalComments = null;

        // Each listener is detached before its view reference is dropped, so later clicks on these
        // views no longer reach the fragment.
        imageFeedView.setOnClickListener(null);
        imageFeedView = null;

        commentView.setOnClickListener(null);
        commentView = null;

        shareView.setOnClickListener(null);
        shareView = null;

        supportView.setOnClickListener(null);
        supportView = null;

        startDubView.setOnClickListener(null);
        startDubView = null;

    }
}
