/*
 * Connects the views of a course slot to FZReleaseTaskCourseVH and routes four of them to its
 * onClick. For each clickable view, the constructor finds the view, casts it into the target
 * field, keeps a raw reference and installs a listener that forwards to target.onClick. unbind
 * nulls the target's view fields, then uses the kept references to remove those listeners. It may
 * run only once.
 */
package com.fz.childmodule.mclass.ui.publishwork.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZReleaseTaskCourseVH_ViewBinding implements Unbinder {
    public FZReleaseTaskCourseVH target;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These references exist only so that unbind can detach the click listeners it installed. They
     * are set in the constructor and cleared in unbind.
     */
    public View layoutCourseView;
    public View layoutCourseAddView;
    public View layoutCloseView;
    public View mTvNumView;

    @UiThread
    public FZReleaseTaskCourseVH_ViewBinding(final FZReleaseTaskCourseVH target, View source) {
        this.target = target;

        View view;

        // The lookup and the cast are separate steps, so the untyped view can be kept for listener
        // removal, while the cast checks that it is a LinearLayout and throws with the field name
        // if not.
        view = Utils.findRequiredView(source, R.id.layoutCourse, "field 'layoutCourse' and method 'onClick'");
        target.layoutCourse = Utils.castView(view, R.id.layoutCourse, "field 'layoutCourse'", LinearLayout.class);
        layoutCourseView = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before it re-enables
        // itself, so a quick double tap reaches the holder's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A matching Robust patch can replace the forwarding, in which case the holder's
                // onClick is not called from here.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12076, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        target.imgCourseBg = Utils.findRequiredViewAsType(source, R.id.imgCourseBg, "field 'imgCourseBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutCourseAdd, "field 'layoutCourseAdd' and method 'onClick'");
        target.layoutCourseAdd = Utils.castView(view, R.id.layoutCourseAdd, "field 'layoutCourseAdd'", LinearLayout.class);
        layoutCourseAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12077, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        
        target.textCourseName = Utils.findRequiredViewAsType(source, R.id.textCourseName, "field 'textCourseName'", TextView.class);
        target.textVip = Utils.findRequiredViewAsType(source, R.id.textVip, "field 'textVip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutClose, "field 'layoutClose' and method 'onClick'");
        target.layoutClose = Utils.castView(view, R.id.layoutClose, "field 'layoutClose'", LinearLayout.class);
        layoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12078, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mTvNum, "field 'mTvNum' and method 'onClick'");
        target.mTvNum = Utils.castView(view, R.id.mTvNum, "field 'mTvNum'", TextView.class);
        mTvNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12079, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZReleaseTaskCourseVH target = this.target;
        // Calling unbind a second time throws, because the target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgCourseBg = null;
        target.layoutCourseAdd = null;
        target.textCourseName = null;
        target.textVip = null;
        target.layoutClose = null;
        target.mTvNum = null;

        // Removing the listeners releases the anonymous listeners, which hold the target, from
        // views that may outlive the holder.
        layoutCourseView.setOnClickListener(null);
        layoutCourseView = null;
        layoutCourseAddView.setOnClickListener(null);
        layoutCourseAddView = null;
        layoutCloseView.setOnClickListener(null);
        layoutCloseView = null;
        mTvNumView.setOnClickListener(null);
        mTvNumView = null;
    }
}
