/*
 * Abstract base holder for list items. findView binds the subclass's ButterKnife-annotated fields
 * to the given view, and hide collapses the holder's item view.
 */
package com.fz.childmodule.dubbing.base;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class ModuleBaseViewHolder<T> extends BaseViewHolder<T>{

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void findView(View view) {
        // When PatchProxy reports the call as handled, the original body below is skipped and
        // nothing is bound.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2064, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing until the holder has an item view; GONE also frees the item's layout space.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }
}
