/*
 * Binds an FZWordsVH holder to its views through ButterKnife. The constructor finds the word
 * layout and the word RecyclerView inside source and stores them on the holder. unbind later
 * clears both fields and drops its own target reference.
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

public class FZWordsVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZWordsVH target;

    @UiThread
    public FZWordsVH_ViewBinding(FZWordsVH target, View source) {
        this.target = target;
        target.mLayoutFineWord = Utils.findRequiredViewAsType(source, R.id.layoutWord, "field 'mLayoutFineWord'", LinearLayout.class);
        target.mRecyclerWord = Utils.findRequiredViewAsType(source, R.id.recyclerWord, "field 'mRecyclerWord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZWordsVH target = this.target;
        // target is set to null below, so a second unbind call lands here and throws. Each binding
        // can therefore be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutFineWord = null;
        target.mRecyclerWord = null;
    }
}
