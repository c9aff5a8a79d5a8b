/*
 * Binds the show detail fragment's views with ButterKnife. The constructor looks up each required
 * view in the inflated source, stores it in the fragment's fields, and attaches click listeners
 * that forward to ShowDetailFragment.onClick; unbind releases all of it. The four clickable views
 * are also kept in this object's own fields so unbind can detach their listeners, including the
 * share, support and start-dub buttons, which the fragment has no field for. Binding happens once
 * per instance, and unbind may be called only once afterwards.
 */
package com.fz.childmodule.dubbing.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which also uses the null as its already-released marker.
     */
    public ShowDetailFragment target;
    public View viewImageFeed;
    public View viewStartDub;
    public View viewShare;
    public View viewSupport;

    @UiThread
    public ShowDetailFragment_ViewBinding(ShowDetailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing, so every id bound here must exist in the fragment's layout.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
        target.mLayoutVideoGuide = Utils.findRequiredViewAsType(source, R.id.layoutVideoGuide, "field 'mLayoutVideoGuide'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshRecyclerView.class);
        target.layoutBottomBar = Utils.findRequiredViewAsType(source, R.id.layoutBottomBar, "field 'layoutBottomBar'", LinearLayout.class);
        target.iconSupport = Utils.findRequiredViewAsType(source, R.id.iconSupport, "field 'iconSupport'", ImageView.class);
        // mImageFeed is both a field and a click target, so it is first found untyped, kept for
        // unbinding, and then cast with castView.
        View view = Utils.findRequiredView(source, R.id.mImageFeed, "field 'mImageFeed' and method 'onClick'");
        target.mImageFeed = Utils.castView(view, R.id.mImageFeed, "field 'mImageFeed'", ImageView.class);
        this.viewImageFeed = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. All four
        // listeners forward to the same target.onClick, which receives the clicked view as its
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6174, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Uses the constructor parameter target rather than this.target, so the
                    // listener keeps reaching the fragment until unbind detaches it.
                    target.onClick(p0);
                }
            }
        });
        target.textSupport = Utils.findRequiredViewAsType(source, R.id.textSupport, "field 'textSupport'", TextView.class);
        target.mLayoutBlack = Utils.findRequiredViewAsType(source, R.id.layout_black, "field 'mLayoutBlack'", ConstraintLayout.class);
        // The share, support and start-dub buttons are looked up only for their clicks and are not
        // stored in the fragment.
        view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClick'");
        this.viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6175, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSupport, "method 'onClick'");
        this.viewSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6176, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.btnStartDub, "method 'onClick'");
        this.viewStartDub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6177, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds this.target already null and throws, so unbind must run exactly once
        // per binding.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6173, new Class[0], Void.TYPE).isSupported) {
            ShowDetailFragment target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // After this point the fragment's bound view fields are null and must not be used.
            this.target = null;
            target.layoutRoot = null;
            target.layoutVideo = null;
            target.mLayoutVideoGuide = null;
            target.swipeRefreshLayout = null;
            target.layoutBottomBar = null;
            target.iconSupport = null;
            target.mImageFeed = null;
            target.textSupport = null;
            target.mLayoutBlack = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // listeners that reach the fragment.
            this.viewImageFeed.setOnClickListener(null);
            this.viewImageFeed = null;
            this.viewShare.setOnClickListener(null);
            this.viewShare = null;
            this.viewSupport.setOnClickListener(null);
            this.viewSupport = null;
            this.viewStartDub.setOnClickListener(null);
            this.viewStartDub = null;
        }
    }
}
