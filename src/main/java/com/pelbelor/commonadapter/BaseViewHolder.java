package com.pelbelor.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 * 列表项列项布局部件抽象类
 * </p>
 * <p>
 * 通过{@link #bindView(View)}方法绑定列项布局并找到布局中的View，
 * 布局中的View刷新使用{@link #updateView(Object, int)}方法。
 * 布局默认由adapter通过{@link android.view.LayoutInflater#from(Context)}加载{@link #getLayoutResId()}获得，
 * 覆写{@link #getDataBindingRoot(Context, ViewGroup)}可自行提供布局根View。
 * </p>
 *
 * @param <T> 数据类型
 */
public abstract class BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View mItemView;
    public Context mContext;
    public void bindView(View contentView) {
        // When a patch reports the call as handled, this method does nothing, so mItemView and
        // mContext stay unset.
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 34840, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mItemView = contentView;
        mContext = mItemView.getContext();
        // findView runs last so subclasses can already read mItemView and mContext.
        findView(mItemView);
    }

    public View getItemView() {
        return mItemView;
    }

    /**
     * {@link #bindView(View)} 中调用
     *
     * @param contentView 列项布局根View
     */
    public abstract void findView(View contentView);

    /**
     * 布局资源id
     *
     * @return 布局资源id
     */
    public abstract int getLayoutResId();

    /**
     * 刷新布局中的View
     *
     * @param data     类型对应adapter的泛型表
     * @param position
     */
    public abstract void updateView(T data, int position);

    /**
     * Returning null makes the adapter inflate getLayoutResId(); return a non-null root to skip
     * inflation.
     */
    public View getDataBindingRoot(Context context, ViewGroup parent) {
        return null;
    }

}
