/*
 * Base view holder that keeps the bound item view in a public field and lets Butter Knife fill the
 * annotated fields when views are looked up.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class FZBaseViewHolder<T> extends BaseViewHolder<T> {
    public View itemView;

    public FZBaseViewHolder() {
        String simpleName = getClass().getSimpleName();
    }

    @Override
    public void bindView(View itemView) {
        // Stored before super.bindView runs, so getItemView returns this view from that point on.
        this.itemView = itemView;
        super.bindView(itemView);
    }

    @Override
    public void findView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public View getItemView() {
        return itemView;
    }
}
