/*
 * Holds the data-binding state for the m_main_item_home_category layout: one bindable variable,
 * the current HomeCategoryVH.HomeCategory, and no view fields of its own. The subclass implements
 * setCategory to store the value and refresh the label. bindView wraps an already inflated view of
 * that layout.
 */
package com.fz.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.main.R;
import com.fz.module.main.homepages.newFm.view.HomeCategoryVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class MMainItemHomeCategoryBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 当前分类
    @Bindable
    public HomeCategoryVH.HomeCategory category;

    public MMainItemHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCategory(@Nullable HomeCategoryVH.HomeCategory homeCategory);

    /**
     * Returns PatchProxy's result when the call is supported. Otherwise it binds through
     * DataBindingUtil's default component, and the cast expects a view inflated from this layout.
     */
    public static MMainItemHomeCategoryBinding bindView(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 32670
            , new Class[]{View.class}, MMainItemHomeCategoryBinding.class);
        if (proxyResult.isSupported) {
            return (MMainItemHomeCategoryBinding) proxyResult.result;
        }
        return (MMainItemHomeCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.m_main_item_home_category);
    }
}
