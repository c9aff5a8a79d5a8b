/*
 * Vertical variant of the list footer that uses the fz_view_more_vertical layout and binds an
 * extra root view group. Its updateView only adds a patch hook before the base footer logic.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import android.view.ViewGroup;

import butterknife.BindView;

import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMoreViewVerticalVH extends FZMoreViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.mLayoutRoot)
    public ViewGroup mLayoutRoot;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_more_vertical;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33207, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.updateView(data, position);
    }
}
