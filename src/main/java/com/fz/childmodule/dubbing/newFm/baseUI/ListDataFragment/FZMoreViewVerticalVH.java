/*
 * Vertical footer row that supplies the fz_view_more_vertical layout and has its root container
 * bound. updateView only delegates to the base class, so the states render exactly as in the base
 * holder.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.view.ViewGroup;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMoreViewVerticalVH extends FZMoreViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by the matching binding class.
     */
    @BindView(R2.id.mLayoutRoot)
    public ViewGroup mLayoutRoot;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_more_vertical;
    }

    @Override
    public void updateView(Object data, int position) {
    if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 4484, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        super.updateView(data, position);
    }
}
