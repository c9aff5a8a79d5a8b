/*
 * Connects FZWorkChooseVideoFragment to the views of its inflated layout and later disconnects
 * them. The constructor looks up each required id in source, stores typed views on the fragment's
 * fields, and gives eight clickable views a debouncing listener that forwards every click to the
 * fragment's single onClick(View). Those eight views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind may run only once, after the constructor; it
 * nulls the fragment's view fields and this binding's references.
 */
package com.fz.childmodule.mclass.ui.choosevideo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWorkChooseVideoFragment_ViewBinding implements Unbinder {
    /**
     * Static hook that Robust fills when a patch for this class is loaded; while it is null,
     * PatchProxy reports every call as unsupported and the original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public FZWorkChooseVideoFragment target;

    /**
     * Raw references to the clickable views, kept even for img_back and topSearch, which get no
     * field on the fragment, so that unbind can remove the listeners set in the constructor.
     */
    public View viewImgBack;
    public View viewTvNewxt;
    public View viewTopSearch;
    public View viewTimes;
    public View viewTime;
    public View viewSort;
    public View viewFilter;
    public View viewSortContent;

    @UiThread
    public FZWorkChooseVideoFragment_ViewBinding(final FZWorkChooseVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout without mLayoutRoot fails here instead
        // of later with a null field.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.mLayoutRoot, "field 'mLayoutRoot'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        // The cast only checks that img_back is an ImageView; its result is discarded, so
        // viewImgBack holds the only reference to this view.
        Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // DebouncingOnClickListener ignores further clicks until the main looper runs its posted
        // re-enable, so a fast double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void doClick(View v) {
                // PatchProxy.proxy asks Robust for a patch of this listener method; when
                // isSupported is true the patch has already run and the click is not forwarded.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10428, new Class[]{View.class}, Void.TYPE).isSupported) return;
                // All eight listeners call the same onClick, so any per-view behaviour has to be
                // chosen from v itself.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newxt, "field 'tvNewxt' and method 'onClick'");
        target.tvNewxt = Utils.castView(view, R.id.tv_newxt, "field 'tvNewxt'", TextView.class);
        viewTvNewxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10429, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.topSearch, "field 'topSearch' and method 'onClick'");
        // Like img_back, topSearch is only type-checked and not stored on the fragment.
        Utils.castView(view, R.id.topSearch, "field 'topSearch'", LinearLayout.class);
        viewTopSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10430, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        // viewPage and tabLayout get no listener, so unbind only nulls their fragment fields.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onClick'");
        target.sort = Utils.castView(view, R.id.sort, "field 'sort'", TextView.class);
        viewSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10431, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.times, "field 'times' and method 'onClick'");
        target.times = Utils.castView(view, R.id.times, "field 'times'", TextView.class);
        viewTimes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10432, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
        target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10433, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onClick'");
        target.filter = Utils.castView(view, R.id.filter, "field 'filter'", TextView.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10434, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        // layoutSort, imgRightArrow and layoutSortContent are plain lookups without listeners and
        // have no reference kept in this binding.
        target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layout_sort, "field 'layoutSort'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sort_content, "field 'sortContent' and method 'onClick'");
        target.sortContent = Utils.castView(view, R.id.sort_content, "field 'sortContent'", TextView.class);
        viewSortContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10435, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onClick(v);
            }
        });
        target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.imgRightArrow, "field 'imgRightArrow'", ImageView.class);
        target.layoutSortContent = Utils.findRequiredViewAsType(source, R.id.layout_sort_content, "field 'layoutSortContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a Robust patch handles unbind, none of the clearing below happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10427, new Class[]{}, Void.TYPE).isSupported) return;

        FZWorkChooseVideoFragment target = this.target;
        // Clearing target before anything else makes a repeated unbind fail with this exception;
        // without it the second call would hit a NullPointerException on the already nulled
        // viewImgBack.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields means the fragment no longer holds views from the
        // destroyed hierarchy.
        target.mLayoutRoot = null;
        target.tvNewxt = null;
        target.viewPage = null;
        target.tabLayout = null;
        target.sort = null;
        target.times = null;
        target.time = null;
        target.filter = null;
        target.layoutSort = null;
        target.sortContent = null;
        target.imgRightArrow = null;
        target.layoutSortContent = null;

        // Each listener captures target, so the listeners are removed to stop the views from
        // keeping the fragment reachable after unbind.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvNewxt.setOnClickListener(null);
        viewTvNewxt = null;
        viewTopSearch.setOnClickListener(null);
        viewTopSearch = null;
        viewSort.setOnClickListener(null);
        viewSort = null;
        viewTimes.setOnClickListener(null);
        viewTimes = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewSortContent.setOnClickListener(null);
        viewSortContent = null;
    }
}
