/*
 * Binds and clears the RecyclerView field of FZTabCollectionFragment for ButterKnife, in a
 * constructor and an unbind pair.
 */
package com.fz.childmodule.mine.collection.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZTabCollectionFragment_ViewBinding implements Unbinder {
    public FZTabCollectionFragment target;

    @UiThread
    public FZTabCollectionFragment_ViewBinding(FZTabCollectionFragment target, View source) {
        this.target = target;
        // Looks up R.id.recyclerView in source; ButterKnife throws if it is missing or not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZTabCollectionFragment target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its field is cleared, so the binding keeps no reference to
        // the fragment.
        this.target = null;
        target.recyclerView = null;
    }
}
