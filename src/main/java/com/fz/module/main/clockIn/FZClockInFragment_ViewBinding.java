/*
 * Binds FZClockInFragment's views from an inflated layout and routes clicks on five of them to
 * target.onViewClicked. The constructor looks up each view by id and stores four TextViews on the
 * fragment's fields. It also keeps every clickable view in a field of its own so that unbind can
 * detach the listener later. unbind nulls the target, the year-month, aggregate-count and my-box
 * fields and all five listeners; a second call throws IllegalStateException.
 */
package com.fz.module.main.clockIn;

import com.fz.module.main.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClockInFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared first in unbind; a null here is what marks the bindings as already released.
     */
    public FZClockInFragment target;
    /**
     * Kept only so unbind can remove its click listener; the arrow and back views are checked as
     * ImageView but not stored on the fragment.
     */
    public View leftArrow;
    public View rightArrow;
    public View aggregateCount;
    public View back;
    public View myBox;

    @UiThread
    public FZClockInFragment_ViewBinding(final FZClockInFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
        // layout or the view is not a TextView.
        target.mTvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTvYearMonth'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_arrow_left, "field 'mImgArrowLeft' and method 'onViewClicked'");
        // The cast result is discarded; the call only verifies that the view is an ImageView
        // before the listener is attached.
        Utils.castView(view, R.id.img_arrow_left, "field 'mImgArrowLeft'", ImageView.class);
        this.leftArrow = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts runs on the
        // main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // Each listener class has its own changeQuickRedirect, so a click can be
                // redirected separately from the binding itself.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32245, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // All five listeners call this same method, so onViewClicked has to tell the
                    // views apart from its argument.
                    target.onViewClicked(view);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.img_arrow_right, "field 'mImgArrowRight' and method 'onViewClicked'");
        Utils.castView(view, R.id.img_arrow_right, "field 'mImgArrowRight'", ImageView.class);
        this.rightArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32246, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // Bound without a listener, so no field of this binding keeps the view.
        target.mTvContinueCount = Utils.findRequiredViewAsType(source, R.id.tv_continue_count, "field 'mTvContinueCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_aggregate_count, "field 'mTvAggregateCount' and method 'onViewClicked'");
        // Unlike the arrows, these clickable TextViews are both stored on the fragment and kept
        // here for unbind.
        target.mTvAggregateCount = (TextView)Utils.castView(view, R.id.tv_aggregate_count, "field 'mTvAggregateCount'", TextView.class);
        this.aggregateCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32247, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        this.back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32248, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_box, "field 'mTvMyBox' and method 'onViewClicked'");
        target.mTvMyBox = (TextView)Utils.castView(view, R.id.tv_my_box, "field 'mTvMyBox'", TextView.class);
        this.myBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32249, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32244, new Class[0], Void.TYPE).isSupported) {
            // Copied to a local so the target field can be nulled before the fragment's fields are
            // cleared through it.
            FZClockInFragment target = this.target;
            if (target == null) {
                // Guards against a second unbind, which would otherwise dereference the view
                // fields already nulled below.
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.mTvYearMonth = null;
                target.mTvAggregateCount = null;
                target.mTvMyBox = null;
                // Each listener captures target, so detaching them stops the views from keeping
                // the fragment reachable.
                this.leftArrow.setOnClickListener(null);
                this.leftArrow = null;
                this.rightArrow.setOnClickListener(null);
                this.rightArrow = null;
                this.aggregateCount.setOnClickListener(null);
                this.aggregateCount = null;
                this.back.setOnClickListener(null);
                this.back = null;
                this.myBox.setOnClickListener(null);
                this.myBox = null;
            }
        }
    }
}
