/*
 * Base view holder for this module whose findView hands the item view to ButterKnife, which fills
 * subclass fields annotated with @BindView through a binding class such as
 * HomeTitleVH_ViewBinding.
 */
package com.fz.module.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class MainModuleBaseViewHolder<T> extends BaseViewHolder<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView},
                this, changeQuickRedirect, false, 34426,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Subclasses that override findView must call super, or their bound views stay null.
        ButterKnife.bind(this, itemView);
    }
}
