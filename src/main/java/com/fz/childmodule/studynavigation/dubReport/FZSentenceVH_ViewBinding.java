/*
 * Connects an FZSentenceVH to its section layout: the constructor finds the general-sentence
 * container and its RecyclerView by id and stores them in the holder's fields, and unbind clears
 * both. No click handlers are attached at this level; the rows have their own binding.
 */
package com.fz.childmodule.studynavigation.dubReport;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSentenceVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSentenceVH target;

    @UiThread
    public FZSentenceVH_ViewBinding(FZSentenceVH target, View source) {
        this.target = target;

        target.mLayoutGeneralSentence = Utils.findRequiredViewAsType(source, R.id.layoutGeneralSentence, "field 'mLayoutGeneralSentence'", LinearLayout.class);
        target.mRecyclerGeneralSentence = Utils.findRequiredViewAsType(source, R.id.recyclerGeneralSentence, "field 'mRecyclerGeneralSentence'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSentenceVH target = this.target;
        // A second unbind throws, since the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutGeneralSentence = null;
        target.mRecyclerGeneralSentence = null;
    }
}
