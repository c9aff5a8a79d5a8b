/*
 * ButterKnife binding for AlbumHeaderVH. The constructor finds the collect, share and spread
 * buttons and the title, description, collect and spread texts and icons inside the header view,
 * stores them on the holder, and routes all three button clicks to the holder's onClick through
 * debouncing listeners. unbind nulls those holder fields, removes the three click listeners and
 * drops the holder, so it can run only once.
 */
package com.fz.childmodule.dubbing.album.view;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AlbumHeaderVH target;
    public View btnCollectionView;
    public View btnShareView;
    public View btnSpreadView;

    @UiThread
    public AlbumHeaderVH_ViewBinding(AlbumHeaderVH albumHeaderVH, View view) {
        this.target = albumHeaderVH;
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // a LinearLayout, so each button must be a LinearLayout in the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.btnCollection, "field 'btnCollection' and method 'onClick'");
        albumHeaderVH.btnCollection = (LinearLayout) Utils.castView(findRequiredView, R.id.btnCollection, "field 'btnCollection'", LinearLayout.class);
        // The raw view is kept so that unbind can remove its click listener.
        this.btnCollectionView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // A patch installed for this click replaces the call to onClick entirely.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2032, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three buttons call the same onClick, which gets only the tapped view to tell
                // them apart.
                albumHeaderVH.onClick(view);
            }
        });
        albumHeaderVH.iconCollection = (ImageView) Utils.findRequiredViewAsType(view, R.id.iconCollection, "field 'iconCollection'", ImageView.class);
        albumHeaderVH.textCollection = (TextView) Utils.findRequiredViewAsType(view, R.id.textCollection, "field 'textCollection'", TextView.class);
        albumHeaderVH.textTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        // The share button has no field on the holder; only its view is kept here, for unbind.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btnShare, "field 'btnShare' and method 'onClick'");
        // only checks the view type, the result is not kept
        Utils.castView(findRequiredView2, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        this.btnShareView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2033, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                albumHeaderVH.onClick(view);
            }
        });
        // Text and icon lookups get no listener; findRequiredViewAsType throws if a view is
        // missing or has another type.
        albumHeaderVH.textDesc = (TextView) Utils.findRequiredViewAsType(view, R.id.textDesc, "field 'textDesc'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btnSpread, "field 'btnSpread' and method 'onClick'");
        albumHeaderVH.btnSpread = (LinearLayout) Utils.castView(findRequiredView3, R.id.btnSpread, "field 'btnSpread'", LinearLayout.class);
        this.btnSpreadView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2034, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                albumHeaderVH.onClick(view);
            }
        });
        albumHeaderVH.textSpread = (TextView) Utils.findRequiredViewAsType(view, R.id.textSpread, "field 'textSpread'", TextView.class);
        albumHeaderVH.iconSpread = (ImageView) Utils.findRequiredViewAsType(view, R.id.iconSpread, "field 'iconSpread'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a Robust patch covers unbind, it runs instead and nothing below is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AlbumHeaderVH albumHeaderVH = this.target;
        // Holder fields are cleared first, then each click listener is removed before its view
        // reference is dropped.
        if (albumHeaderVH != null) {
            this.target = null;
            albumHeaderVH.btnCollection = null;
            albumHeaderVH.iconCollection = null;
            albumHeaderVH.textCollection = null;
            albumHeaderVH.textTitle = null;
            albumHeaderVH.textDesc = null;
            albumHeaderVH.btnSpread = null;
            albumHeaderVH.textSpread = null;
            albumHeaderVH.iconSpread = null;
            this.btnCollectionView.setOnClickListener(null);
            this.btnCollectionView = null;
            this.btnShareView.setOnClickListener(null);
            this.btnShareView = null;
            this.btnSpreadView.setOnClickListener(null);
            this.btnSpreadView = null;
            return;
        }
        // Reached when unbind runs a second time, after target was set to null above.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
