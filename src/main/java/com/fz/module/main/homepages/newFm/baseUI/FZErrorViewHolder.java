/*
 * List row holder that inflates R.layout.fz_item_error and, on every bind, sets its itemView to
 * GONE, so the row shows nothing whatever the data.
 */
package com.fz.module.main.homepages.newFm.baseUI;

import com.fz.module.main.R;
import android.view.View;

import com.fz.module.main.homepages.newFm.view.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZErrorViewHolder<T> extends FZBaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_error;
    }

    @Override
    public void updateView(T data, int position) {
        if(PatchProxy.proxy(new Object[]{data,new Integer(position)}, this, changeQuickRedirect, false,33146,new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // This runs on each bind, so a recycled row is hidden again too.
        itemView.setVisibility(View.GONE);
    }
}
