/*
 * Connects a sentence row holder to its inflated row view and later releases it. The constructor
 * looks up five required text views by id and writes them into the holder's fields. unbind clears
 * those fields and its own target, so the holder stops referencing the views; a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.fz.childmodule.studynavigation.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KnowLedgeVH$SentenceItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; set by the constructor and nulled by the first unbind, which is what
     * marks the bindings as cleared.
     */
    public KnowLedgeVH.SentenceItemVH target;

    @UiThread
    public KnowLedgeVH$SentenceItemVH_ViewBinding(KnowLedgeVH.SentenceItemVH sentenceItemVH, View view) {
        this.target = sentenceItemVH;
        // Each lookup throws if the id is missing from the row view or the view found is not a
        // TextView, so a layout mismatch shows up at bind time.
        sentenceItemVH.mTextEn = Utils.findRequiredViewAsType(view, R.id.textEn, "field 'mTextEn'", TextView.class);
        sentenceItemVH.mTextCn = Utils.findRequiredViewAsType(view, R.id.textCn, "field 'mTextCn'", TextView.class);
        sentenceItemVH.tvStandard = Utils.findRequiredViewAsType(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        sentenceItemVH.tvExampleEn = Utils.findRequiredViewAsType(view, R.id.tv_example_en, "field 'tvExampleEn'", TextView.class);
        sentenceItemVH.tvExampleCn = Utils.findRequiredViewAsType(view, R.id.tv_example_cn, "field 'tvExampleCn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When a patch redirect is installed and reports this call as supported, the patched code
        // runs instead and nothing below executes.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        KnowLedgeVH.SentenceItemVH sentenceItemVH = this.target;
        if (sentenceItemVH != null) {
            this.target = null;
            sentenceItemVH.mTextEn = null;
            sentenceItemVH.mTextCn = null;
            sentenceItemVH.tvStandard = null;
            sentenceItemVH.tvExampleEn = null;
            sentenceItemVH.tvExampleCn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
