/*
 * Connects the horizontal list from the inflated view to FZFriendBookVH, and the constructor
 * throws if that id is missing or is not a HorizontalListViewNew. unbind clears both the holder's
 * field and this binding's reference.
 */
package com.fz.childmodule.mine.follow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZFriendBookVH_ViewBinding implements Unbinder {
    public FZFriendBookVH target;

    @UiThread
    public FZFriendBookVH_ViewBinding(FZFriendBookVH target, View source) {
        this.target = target;

        target.mHorListView = Utils.findRequiredViewAsType(source, R.id.horizontial_lv, "field 'mHorListView'", HorizontalListViewNew.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZFriendBookVH target = this.target;
        // target is cleared just below, so a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHorListView = null;
    }
}
