/*
 * Connects a word row holder to its inflated row view. It writes two text views, the phonetic text
 * view and two image views into the holder's fields, and routes clicks on both images to the
 * holder's onClick. It also keeps its own references to the two clickable views, because unbind
 * must reach them to remove their click listeners after the holder fields are nulled. unbind must
 * run at most once: it leaves target null, and a repeat call throws IllegalStateException.
 */
package com.fz.childmodule.studynavigation.report;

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

public class KnowLedgeVH$WordItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nulled on the first unbind; a null target makes any later unbind throw.
     */
    public KnowLedgeVH.WordItemVH target;
    /**
     * Kept apart from the holder's image fields so that unbind can still reach this view and
     * detach its click listener.
     */
    public View viewImgAdd;
    public View viewImgStandard;

    @UiThread
    public KnowLedgeVH$WordItemVH_ViewBinding(final KnowLedgeVH.WordItemVH wordItemVH, View view) {
        this.target = wordItemVH;
        wordItemVH.mTextEn = Utils.findRequiredViewAsType(view, R.id.textEn, "field 'mTextEn'", TextView.class);
        wordItemVH.mTextCh = Utils.findRequiredViewAsType(view, R.id.textCh, "field 'mTextCh'", TextView.class);
        // The view is fetched untyped first, so the same instance can receive a listener and be
        // kept for unbind; it is then cast to ImageView for the holder field.
        View findRequiredView = Utils.findRequiredView(view, R.id.imgAdd, "field 'mImgAdd' and method 'onClick'");
        wordItemVH.mImgAdd = Utils.castView(findRequiredView, R.id.imgAdd, "field 'mImgAdd'", ImageView.class);
        this.viewImgAdd = findRequiredView;
        // The debouncing listener ignores further taps until the current click has been
        // dispatched, so a quick double tap yields one onClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // If a patch redirect reports the call as supported, the holder's onClick is not
                // called.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 24260, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                wordItemVH.onClick(view2);
            }
        });
        wordItemVH.mTextErrorPhonetic = Utils.findRequiredViewAsType(view, R.id.textErrorPhonetic, "field 'mTextErrorPhonetic'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.img_standard, "field 'mImgStandard' and method 'onClick'");
        wordItemVH.mImgStandard = Utils.castView(findRequiredView2, R.id.img_standard, "field 'mImgStandard'", ImageView.class);
        this.viewImgStandard = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 24261, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                wordItemVH.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        KnowLedgeVH.WordItemVH wordItemVH = this.target;
        if (wordItemVH != null) {
            this.target = null;
            wordItemVH.mTextEn = null;
            wordItemVH.mTextCh = null;
            wordItemVH.mImgAdd = null;
            wordItemVH.mTextErrorPhonetic = null;
            wordItemVH.mImgStandard = null;
            // Listeners are detached before the view fields are nulled; doing these steps the
            // other way round would dereference null.
            this.viewImgAdd.setOnClickListener(null);
            this.viewImgAdd = null;
            this.viewImgStandard.setOnClickListener(null);
            this.viewImgStandard = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
