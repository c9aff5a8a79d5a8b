/*
 * Binds the views of the material detail fragment's layout onto its fields, wires three clickable
 * views to its onViewClicked handler, and undoes all of it in unbind. The constructor runs on the
 * UI thread against an already inflated root view. unbind is expected exactly once; afterwards the
 * fragment holds no view references and the views hold no listeners pointing back at it.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMaterialDetailFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fragment being bound; unbind sets it to null, and a null value here is how a second unbind
     * call is detected.
     */
    public FZMaterialDetailFragment target;

    /**
     * These three fields keep the clickable views so unbind can detach their listeners after the
     * fragment's own fields are nulled.
     */
    public View imgBackView;

    public View imgBackNormalView;

    public View tvAddDownloadView;

    @UiThread
    public FZMaterialDetailFragment_ViewBinding(FZMaterialDetailFragment target, View source) {
        this.target = target;

        // Each findRequired lookup throws IllegalStateException, quoting the given field
        // description, if the id is absent or the view is of another type, so the layout and the
        // fragment's fields must stay in step.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_album_tag, "field 'mTvAlbumTag'", TextView.class);
        target.mTvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'mTvAlbumTitle'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.layout_album_title, "field 'mLayoutAlbumTitle'", LinearLayout.class);
        // The back image needs both a field and a click listener, so the raw view is found first,
        // then cast for the field, and kept for unbind.
        View imgBack = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(imgBack, R.id.img_back, "field 'mImgBack'", ImageView.class);
        imgBackView = imgBack;
        // DebouncingOnClickListener drops a click that arrives before the next frame, across all
        // such listeners, so a double tap calls onViewClicked once.
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a Robust patch is installed for this method, PatchProxy runs it and reports
                // isSupported, and the fragment is not called; otherwise the click goes to the
                // fragment.
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 13537, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(p0);
                }
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mRefreshViewCourse = Utils.findRequiredViewAsType(source, R.id.refresh_view_course, "field 'mRefreshViewCourse'", SwipeRefreshRecyclerView.class);
        // A second back image, separate from img_back, is wired to the same handler; the handler
        // receives the clicked view, which is how the two can be told apart.
        View imgBackNormal = Utils.findRequiredView(source, R.id.img_back_normal, "field 'mImgBackNormal' and method 'onViewClicked'");
        target.mImgBackNormal = Utils.castView(imgBackNormal, R.id.img_back_normal, "field 'mImgBackNormal'", ImageView.class);
        imgBackNormalView = imgBackNormal;
        imgBackNormal.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 13538, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(p0);
                }
            }
        });
        // The add-download text is the third and last view given a click listener.
        View tvAddDownload = Utils.findRequiredView(source, R.id.tv_add_download, "field 'mTvAddDownload' and method 'onViewClicked'");
        target.mTvAddDownload = Utils.castView(tvAddDownload, R.id.tv_add_download, "field 'mTvAddDownload'", TextView.class);
        tvAddDownloadView = tvAddDownload;
        tvAddDownload.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 13539, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(p0);
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A patch that handles unbind replaces the whole body, including the double-unbind check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMaterialDetailFragment target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails loudly instead of
        // silently clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so the binding itself stops referencing the fragment.
            this.target = null;
            target.mImgCover = null;
            target.mTvAlbumTitle = null;
            target.mTvIntroduction = null;
            target.mImgBack = null;
            target.mTvTitle = null;
            target.mToolbar = null;
            target.mCollapsingToolbar = null;
            target.mAppbar = null;
            target.mRefreshViewCourse = null;
            target.mImgBackNormal = null;
            target.mTvAddDownload = null;
            // Each anonymous listener captures target, so detaching them keeps a view that
            // outlives the fragment from keeping the fragment reachable.
            imgBackView.setOnClickListener(null);
            imgBackView = null;
            imgBackNormalView.setOnClickListener(null);
            imgBackNormalView = null;
            tvAddDownloadView.setOnClickListener(null);
            tvAddDownloadView = null;
        }
    }
}
