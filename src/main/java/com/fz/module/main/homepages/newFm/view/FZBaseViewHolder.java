/*
 * Base view holder for list rows that keeps the row's root view and fills annotated child fields
 * with ButterKnife. bindView records the view before delegating to the base class, so getItemView
 * returns null until the holder has been bound.
 */
package com.fz.module.main.homepages.newFm.view;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class FZBaseViewHolder<T> extends BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View itemView;

    public FZBaseViewHolder() {
        getClass().getSimpleName();
    }

    @Override
    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33330, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.itemView = view;
        super.bindView(view);
    }

    @Override
    public void findView(View view) {
        // Unless a patch redirect takes over the call, ButterKnife assigns this holder's annotated
        // view fields from children of the given view.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33331, new Class[]{View.class}, Void.TYPE).isSupported) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getItemView() {
        return this.itemView;
    }
}
