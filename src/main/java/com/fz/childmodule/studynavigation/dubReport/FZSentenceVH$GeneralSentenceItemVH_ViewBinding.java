/*
 * Connects a GeneralSentenceItemVH to its row layout: the constructor finds each required view in
 * source by id, stores it in the target's public fields, and routes clicks on the standard, my and
 * teacher views to target.onClick. The binding keeps the target and the three clickable views so
 * that unbind can clear the target's fields and detach every listener. After unbind the binding
 * holds nothing, and a second unbind throws IllegalStateException rather than doing the work
 * twice.
 */
package com.fz.childmodule.studynavigation.dubReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSentenceVH$GeneralSentenceItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null target marks the binding as already
     * released.
     */
    public FZSentenceVH.GeneralSentenceItemVH target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    public View imgStandardView;
    public View imgMyView;
    public View teacherView;

    @UiThread
    public FZSentenceVH$GeneralSentenceItemVH_ViewBinding(final FZSentenceVH.GeneralSentenceItemVH target, View source) {
        this.target = target;

        // A required view that is absent or of another type makes the lookup fail, and the quoted
        // field description names it in the error.
        target.mTextEn = Utils.findRequiredViewAsType(source, R.id.textEn, "field 'mTextEn'", TextView.class);
        target.mTextCh = Utils.findRequiredViewAsType(source, R.id.textCh, "field 'mTextCh'", TextView.class);
        target.mTvCoherentScore = Utils.findRequiredViewAsType(source, R.id.tvCoherentScore, "field 'mTvCoherentScore'", TextView.class);
        View view;
        // This view both fills a field and takes a click handler, so it is found as a plain View
        // first and then cast.
        view = Utils.findRequiredView(source, R.id.img_standard, "field 'imgStandard' and method 'onClick'");
        target.imgStandard = Utils.castView(view, R.id.img_standard, "field 'imgStandard'", ImageView.class);
        imgStandardView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been released, then passes accepted clicks to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // If a patch takes over this click, the row's onClick is not called.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 24125, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_my, "field 'imgMy' and method 'onClick'");
        target.imgMy = Utils.castView(view, R.id.img_my, "field 'imgMy'", ImageView.class);
        imgMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 24126, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // The teacher view has no field on the target; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.teacher, "method 'onClick'");
        teacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 24127, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The target is read into a local and the field cleared first, so later steps and any
        // repeat call see the binding as released.
        FZSentenceVH.GeneralSentenceItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextEn = null;
        target.mTextCh = null;
        target.mTvCoherentScore = null;
        target.imgStandard = null;
        target.imgMy = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the released target.
        imgStandardView.setOnClickListener(null);
        imgStandardView = null;
        imgMyView.setOnClickListener(null);
        imgMyView = null;
        teacherView.setOnClickListener(null);
        teacherView = null;
    }
}
