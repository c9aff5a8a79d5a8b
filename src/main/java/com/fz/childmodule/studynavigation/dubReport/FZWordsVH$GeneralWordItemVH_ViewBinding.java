/*
 * Wires the views of one general-word row to its holder. The constructor looks up each required
 * child of the row view, casts it and stores it in a holder field. For the four image buttons it
 * also keeps the raw view and installs a click listener that forwards to the holder's single
 * onClick. unbind reverses this: it nulls the holder's fields and this object's view references
 * and detaches the listeners. It can succeed only once, because a second call finds target null
 * and throws.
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

public class FZWordsVH$GeneralWordItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It is non-null from construction until unbind, and a null value is what
     * marks the bindings as cleared.
     */
    public FZWordsVH.GeneralWordItemVH target;
    /**
     * Raw button views are kept only so unbind can detach the click listeners set on them.
     */
    public View imgAddView;
    public View imgMyView;
    public View imgStandardView;
    public View imgAiView;

    @UiThread
    public FZWordsVH$GeneralWordItemVH_ViewBinding(final FZWordsVH.GeneralWordItemVH generalWordItemVH, View view) {
        this.target = generalWordItemVH;
        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type, so a row layout lacking these views fails at bind time instead of
        // later.
        generalWordItemVH.mTextEn = Utils.findRequiredViewAsType(view, R.id.textEn, "field 'mTextEn'", TextView.class);
        generalWordItemVH.mTextCh = Utils.findRequiredViewAsType(view, R.id.textCh, "field 'mTextCh'", TextView.class);
        // The view is looked up once and then serves both as the typed field and as the click
        // target kept for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.imgAdd, "field 'mImgAdd' and method 'onClick'");
        generalWordItemVH.mImgAdd = Utils.castView(findRequiredView, R.id.imgAdd, "field 'mImgAdd'", ImageView.class);
        this.imgAddView = findRequiredView;
        // The debouncing listener collapses rapid repeated taps into one doClick, so one quick
        // double tap does not run onClick twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // When a patch installed through changeQuickRedirect reports it handled the click,
                // the holder's onClick is skipped.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24172, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All four buttons call the same onClick, which tells them apart by view id.
                generalWordItemVH.onClick(view);
            }
        });
        generalWordItemVH.mTextErrorPhonetic = Utils.findRequiredViewAsType(view, R.id.textErrorPhonetic, "field 'mTextErrorPhonetic'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.img_standard, "field 'mImgStandard' and method 'onClick'");
        generalWordItemVH.mImgStandard = Utils.castView(findRequiredView2, R.id.img_standard, "field 'mImgStandard'", ImageView.class);
        this.imgStandardView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24173, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                generalWordItemVH.onClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.img_my, "field 'mImgMy' and method 'onClick'");
        generalWordItemVH.mImgMy = Utils.castView(findRequiredView3, R.id.img_my, "field 'mImgMy'", ImageView.class);
        this.imgMyView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24174, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                generalWordItemVH.onClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.imgAi, "field 'mImgAi' and method 'onClick'");
        generalWordItemVH.mImgAi = Utils.castView(findRequiredView4, R.id.imgAi, "field 'mImgAi'", ImageView.class);
        this.imgAiView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24175, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                generalWordItemVH.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZWordsVH.GeneralWordItemVH generalWordItemVH = this.target;
        // Only the first call finds a target; the target is cleared before the fields so the state
        // reads as unbound from here on.
        if (generalWordItemVH != null) {
            this.target = null;
            generalWordItemVH.mTextEn = null;
            generalWordItemVH.mTextCh = null;
            generalWordItemVH.mImgAdd = null;
            generalWordItemVH.mTextErrorPhonetic = null;
            generalWordItemVH.mImgStandard = null;
            generalWordItemVH.mImgMy = null;
            generalWordItemVH.mImgAi = null;
            // The anonymous listeners capture the holder, so they are removed before the view
            // references are dropped; a row view that outlives this binding then no longer keeps
            // the holder reachable.
            this.imgAddView.setOnClickListener(null);
            this.imgAddView = null;
            this.imgStandardView.setOnClickListener(null);
            this.imgStandardView = null;
            this.imgMyView.setOnClickListener(null);
            this.imgMyView = null;
            this.imgAiView.setOnClickListener(null);
            this.imgAiView = null;
            return;
        }
        // A second unbind ends here because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
