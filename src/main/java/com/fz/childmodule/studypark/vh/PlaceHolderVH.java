/*
 * Supplies an empty placeholder row: findView binds no views, so the layout alone decides how the
 * row looks.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javaimpl.IIndexMaterialItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlaceHolderVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void findView(View root) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_placeholder;
    }

    @Override
    public void updateView(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 25596, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is the only work done here; a bean that is not an IIndexMaterialItem throws
        // ClassCastException.
        IIndexMaterialItem data = (IIndexMaterialItem) bean;
    }
}
