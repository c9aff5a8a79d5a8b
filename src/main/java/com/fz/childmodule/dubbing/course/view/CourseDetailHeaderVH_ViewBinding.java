/*
 * Connects the views of a CourseDetailHeaderVH to its fields and its click handler in the
 * ButterKnife Unbinder style. The constructor looks up each required view in source, assigns it to
 * the target, and wires the more link and the spread button to target.onClick through debouncing
 * listeners. unbind undoes this by clearing the target's fields and detaching the two listeners.
 * The two clickable views are kept in viewMore and viewSpread so that unbind can reach them.
 */
package com.fz.childmodule.dubbing.course.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public CourseDetailHeaderVH target;

    public View viewMore;
    public View viewSpread;

    @UiThread
    public CourseDetailHeaderVH_ViewBinding(final CourseDetailHeaderVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source, so the header layout
        // must contain every id looked up here; the quoted description only feeds that error
        // message.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textViews = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'textViews'", TextView.class);
        target.textFiniseds = Utils.findRequiredViewAsType(source, R.id.textFiniseds, "field 'textFiniseds'", TextView.class);
        target.ratingBarLevel = Utils.findRequiredViewAsType(source, R.id.ratingBarLevel, "field 'ratingBarLevel'", RatingBar.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        TextView moreView = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        viewMore = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; both
        // clickable views share target.onClick, which has to tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2531, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clicked);
            }
        });
        // The same local is reused for the second lookup, since viewMore already holds the first
        // view.
        view = Utils.findRequiredView(source, R.id.btnSpread, "field 'btnSpread' and method 'onClick'");
        target.btnSpread = Utils.castView(view, R.id.btnSpread, "field 'btnSpread'", ImageView.class);
        viewSpread = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2532, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clicked);
            }
        });
        target.layoutAlbum = Utils.findRequiredViewAsType(source, R.id.layoutAlbum, "field 'layoutAlbum'", LinearLayout.class);
        target.textAlbumNums = Utils.findRequiredViewAsType(source, R.id.textAlbumNums, "field 'textAlbumNums'", TextView.class);
        target.textAlbum = Utils.findRequiredViewAsType(source, R.id.textAlbum, "field 'textAlbum'", TextView.class);
        target.recyclerAlbumCourses = Utils.findRequiredViewAsType(source, R.id.recyclerAlbumCourses, "field 'recyclerAlbumCourses'", RecyclerView.class);
        target.recyclerNature = Utils.findRequiredViewAsType(source, R.id.recyclerNature, "field 'recyclerNature'", RecyclerView.class);
        target.layoutRank = Utils.findRequiredViewAsType(source, R.id.layoutRank, "field 'layoutRank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If this guard reports supported, nothing below runs and every field and listener stays
        // in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CourseDetailHeaderVH target = this.target;
        // A second unbind throws instead of clearing twice, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields is what makes the check above fail on any
        // later call.
        this.target = null;

        target.textTitle = null;
        target.textViews = null;
        target.textFiniseds = null;
        target.ratingBarLevel = null;
        target.textContent = null;
        target.btnSpread = null;
        target.layoutAlbum = null;
        target.textAlbumNums = null;
        target.textAlbum = null;
        target.recyclerAlbumCourses = null;
        target.recyclerNature = null;
        target.layoutRank = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the header holder alive.
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewSpread.setOnClickListener(null);
        viewSpread = null;
    }
}
