/*
 * Connects FZCollectionCourseItemVH's fields to the views of its row and forwards clicks from the
 * check layout, the checkbox and a separate click area to its onClick. The constructor finds each
 * required view by id, casting where a widget type matters, and keeps the three clickable views so
 * their listeners can be removed later. unbind nulls every field it set, detaches the three
 * listeners, and throws if called a second time. It follows the album binding, without the count
 * and level fields that this holder does not declare.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollectionCourseItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind. A null value means this binding has already been cleared.
     */
    public FZCollectionCourseItemVH target;
    /**
     * This and the next two fields exist only so unbind can detach their listeners.
     */
    public View layoutCheckView;
    public View checkboxView;
    public View layoutCheckClickView;

    /**
     * It reads and writes views, so it must be called on the main thread.
     */
    @UiThread
    public FZCollectionCourseItemVH_ViewBinding(final FZCollectionCourseItemVH target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the quoted field if the row has no view with this
        // id, so a layout mismatch fails at bind time.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.layoutCheck, "field 'mLayoutCheck' and method 'onClick'");
        // The cast also checks the widget type and fails with the quoted description on a
        // mismatch.
        target.mLayoutCheck = Utils.castView(view, R.id.layoutCheck, "field 'mLayoutCheck'", RelativeLayout.class);
        layoutCheckView = view;
        // The debouncing listener drops a click that comes before the previous debounced click's
        // frame has passed, so a quick double tap toggles once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // If a patch claims this forwarding, it runs instead of onClick.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 16939, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hands over the clicked view itself, because onClick branches on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onClick'");
        target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        checkboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 16940, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.tvViews = Utils.findRequiredViewAsType(source, R.id.tvViews, "field 'tvViews'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
        // This only checks that the shared row layout contains tvCollect. The result is not
        // stored, because this holder has no field for it.
        Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
        target.ratingBarLevel = Utils.findRequiredViewAsType(source, R.id.ratingBarLevel, "field 'ratingBarLevel'", RatingBar.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // The separate click area is bound only for its click, with no field on the holder.
        view = Utils.findRequiredView(source, R.id.layoutCheckClick, "method 'onClick'");
        layoutCheckClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 16941, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch that claims unbind skips all the clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollectionCourseItemVH target = this.target;
        // A repeated unbind on the same binding reaches this branch and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled first, so any later call takes the throwing branch.
            this.target = null;

            target.mViewLine = null;
            target.mImgCover = null;
            target.mTvTag = null;
            target.mTvTitle = null;
            target.mTvTime = null;
            target.mLayoutCheck = null;
            target.mCheckbox = null;
            target.tvViews = null;
            target.tvDuration = null;
            target.ratingBarLevel = null;
            target.tvSubTitle = null;

            // Removing the listeners releases the anonymous listeners, which capture target, from
            // these views.
            layoutCheckView.setOnClickListener(null);
            layoutCheckView = null;
            checkboxView.setOnClickListener(null);
            checkboxView = null;
            layoutCheckClickView.setOnClickListener(null);
            layoutCheckClickView = null;
        }
    }
}
