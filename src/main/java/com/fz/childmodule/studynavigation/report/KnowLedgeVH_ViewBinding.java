/*
 * Binds a KnowLedgeVH to its views. The constructor looks up the word and sentence layouts, their
 * RecyclerViews and two "see more" TextViews by id, and stores them in the holder's fields. It
 * also routes clicks on both TextViews, debounced, to target.onClick. unbind reverses this by
 * nulling those fields and detaching the listeners, and it can succeed only once per binding.
 */
package com.fz.childmodule.studynavigation.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KnowLedgeVH_ViewBinding implements Unbinder {
    /**
     * Robust redirect checked by each PatchProxy call below; when it handles a call, the rest of
     * that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public KnowLedgeVH target;

    /**
     * The raw views are kept here so unbind can still reach them to remove their listeners.
     */
    public View seeMoreWordView;
    public View seeMoreSentenceView;

    @UiThread
    public KnowLedgeVH_ViewBinding(final KnowLedgeVH target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, when source lacks the id, so the layout
        // must contain every one of these ids.
        target.mLayoutFineWord = Utils.findRequiredViewAsType(source, R.id.layoutWord, "field 'mLayoutFineWord'", LinearLayout.class);
        target.mRecyclerWord = Utils.findRequiredViewAsType(source, R.id.recyclerWord, "field 'mRecyclerWord'", RecyclerView.class);
        target.recyclerSentence = Utils.findRequiredViewAsType(source, R.id.recyclerSentence, "field 'recyclerSentence'", RecyclerView.class);
        target.layoutSentence = Utils.findRequiredViewAsType(source, R.id.layoutSentence, "field 'layoutSentence'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.seeMoreWord, "field 'seeMoreWord' and method 'onClick'");
        target.seeMoreWord = Utils.castView(view, R.id.seeMoreWord, "field 'seeMoreWord'", TextView.class);
        seeMoreWordView = view;
        // Both buttons call the same target.onClick, which receives the clicked view and must tell
        // the two apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 24263, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seeMoreSentence, "field 'seeMoreSentence' and method 'onClick'");
        target.seeMoreSentence = Utils.castView(view, R.id.seeMoreSentence, "field 'seeMoreSentence'", TextView.class);
        seeMoreSentenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 24264, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        KnowLedgeVH target = this.target;
        // A second unbind finds target already null and throws; the local copy is used because the
        // field is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutFineWord = null;
        target.mRecyclerWord = null;
        target.recyclerSentence = null;
        target.layoutSentence = null;
        target.seeMoreWord = null;
        target.seeMoreSentence = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the holder reachable.
        seeMoreWordView.setOnClickListener(null);
        seeMoreWordView = null;
        seeMoreSentenceView.setOnClickListener(null);
        seeMoreSentenceView = null;

    }
}
