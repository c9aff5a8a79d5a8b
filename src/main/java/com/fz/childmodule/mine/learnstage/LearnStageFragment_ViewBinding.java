/*
 * Connects LearnStageFragment to the views of an inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment. It also
 * attaches click listeners that forward to onViewClicked. The views that get listeners are kept in
 * fields here so unbind can detach them. unbind drops the fragment reference, clears its view
 * fields and removes the listeners, and it may run only once. unbind and each listener first offer
 * their call to PatchProxy.
 */
package com.fz.childmodule.mine.learnstage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnStageFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public LearnStageFragment target;

    /**
     * Views that carry click listeners, held only so unbind can remove those listeners.
     */
    public View layoutLastSemesterView;
    public View layoutNextSemesterView;
    public View tvSureView;
    public View tvBackView;

    @UiThread
    public LearnStageFragment_ViewBinding(final LearnStageFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong type fails here at bind time, with the quoted field name in the
        // exception message, instead of surfacing later as a null view.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mRvGrade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'mRvGrade'", RecyclerView.class);
        target.mLayoutSemester = Utils.findRequiredViewAsType(source, R.id.layout_semester, "field 'mLayoutSemester'", LinearLayout.class);
        target.mTvLastSemester = Utils.findRequiredViewAsType(source, R.id.tv_last_semester, "field 'mTvLastSemester'", TextView.class);
        target.mTvNextSemester = Utils.findRequiredViewAsType(source, R.id.tv_next_semester, "field 'mTvNextSemester'", TextView.class);
        // For a view that is both a field and a click target, the raw view is found once, then
        // cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.layout_last_semester, "field 'mLayoutLastSemester' and method 'onViewClicked'");
        target.mLayoutLastSemester = Utils.castView(view, R.id.layout_last_semester, "field 'mLayoutLastSemester'", FrameLayout.class);
        layoutLastSemesterView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding. All four
        // listeners call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View patchP) {
                if (PatchProxy.proxy(new Object[]{patchP}, this, changeQuickRedirect, false, 18527, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(patchP);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_next_semester, "field 'mLayoutNextSemester' and method 'onViewClicked'");
        target.mLayoutNextSemester = Utils.castView(view, R.id.layout_next_semester, "field 'mLayoutNextSemester'", FrameLayout.class);
        layoutNextSemesterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View patchP) {
                if (PatchProxy.proxy(new Object[]{patchP}, this, changeQuickRedirect, false, 18528, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(patchP);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View patchP) {
                if (PatchProxy.proxy(new Object[]{patchP}, this, changeQuickRedirect, false, 18529, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(patchP);
            }
        });
        // view_mask is stored as a plain View, so no cast is needed.
        target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
        target.mTvCreating = Utils.findRequiredViewAsType(source, R.id.tv_creating, "field 'mTvCreating'", TextView.class);
        target.mImgLastSemester = Utils.findRequiredViewAsType(source, R.id.img_last_semester, "field 'mImgLastSemester'", ImageView.class);
        target.mImgNextSemester = Utils.findRequiredViewAsType(source, R.id.img_next_semester, "field 'mImgNextSemester'", ImageView.class);
        // tv_back has no field on the fragment; only its listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View patchP) {
                if (PatchProxy.proxy(new Object[]{patchP}, this, changeQuickRedirect, false, 18530, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(patchP);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing target first means a repeated call hits the IllegalStateException instead of
        // running twice.
        LearnStageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvGrade = null;
        target.mLayoutSemester = null;
        target.mTvLastSemester = null;
        target.mTvNextSemester = null;
        target.mLayoutLastSemester = null;
        target.mLayoutNextSemester = null;
        target.mTvSure = null;
        target.mViewMask = null;
        target.mTvCreating = null;
        target.mImgLastSemester = null;
        target.mImgNextSemester = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners, which capture target.
        layoutLastSemesterView.setOnClickListener(null);
        layoutLastSemesterView = null;
        layoutNextSemesterView.setOnClickListener(null);
        layoutNextSemesterView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;

    }
}
