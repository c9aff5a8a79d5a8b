/*
 * Shows a list of items in an Android list view, handing each row's layout and filling to a
 * BaseViewHolder subclass. getView makes a holder for a new row, takes its root from
 * getDataBindingRoot or inflates getLayoutResId, binds it and keeps it as the view's tag; recycled
 * rows reuse that holder. getCount, getItem, getView and setDatas first give PatchProxy the call
 * and return its result when isSupported is true.
 */
package com.pelbelor.commonadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<T> mDatas;

    public CommonAdapter() {
    }

    public CommonAdapter(List<T> list) {
        mDatas = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34842, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    @Override
    public T getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34843, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        } else if (position < 0 || position >= mDatas.size()) {
            return null;
        } else {
            return mDatas.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> viewHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 34844, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (convertView == null) {
            viewHolder = createViewHolder(getItemViewType(position));
            convertView = viewHolder.getDataBindingRoot(parent.getContext(), parent);
            if (convertView == null) {
                // Inflating with attachToRoot false uses parent only for layout params; the list
                // view attaches the row itself.
                convertView = LayoutInflater.from(parent.getContext()).inflate(viewHolder.getLayoutResId(), parent, false);
            }
            viewHolder.bindView(convertView);
            // The tag keeps the holder so a recycled view skips findView.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so updateView must reset every view it changes.
        viewHolder.updateView(mDatas.get(position), position);
        return convertView;
    }

    public abstract BaseViewHolder<T> createViewHolder(int viewType);

    public void setDatas(List<T> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 34841, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setData(List<T> datas) {
        setDatas(datas);
    }
}
