/*
 * Turns a finite list into an endless one: onCreateViewHolder wraps a subclass-supplied
 * BaseViewHolder in a RecyclerView holder, onBindViewHolder maps each position onto datas by
 * modulo and attaches a click listener, and setDatas swaps the list and refreshes. Each of these
 * methods first offers the call to PatchProxy and returns the patch's result when it handles the
 * call. The click classes read datas and its size when a click fires.
 */
package com.fz.childmodule.dubbing.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Adapter that, once datas holds items, reports Integer.MAX_VALUE items and wraps each position
 * onto datas, so the list appears to repeat without end; with no data it reports none.
 */
public abstract class AutoScrollCommonRecyclerAdapter<T> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<T> datas;
    public CommonRecyclerAdapter.OnItemClickListener itemClickListener;

    /**
     * The row view is the data-binding root when one is given; otherwise it is inflated from the
     * BaseViewHolder's layout without being attached to parent, then bound once.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder baseHolder;

        public ViewHolder(ViewGroup parent, BaseViewHolder viewHolder, View superDataBindingRoot) {
            super(superDataBindingRoot != null ? superDataBindingRoot : LayoutInflater.from(parent.getContext()).inflate(viewHolder.getLayoutResId(), parent, false));
            baseHolder = viewHolder;
            baseHolder.bindView(itemView);
        }
    }


    /**
     * Gives a new BaseViewHolder for each holder that RecyclerView creates.
     */
    public abstract BaseViewHolder<T> createViewHolder(int viewType);


    @Override
    public int getItemCount() {

        // Reports no items until datas holds something; then a near-unbounded count, so positions
        // never run out while scrolling; the real item is chosen by position modulo datas.size().
        if (datas == null || datas.isEmpty()) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 2073, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        BaseViewHolder holder = createViewHolder(viewType);
        return new ViewHolder(parent, holder, holder.getDataBindingRoot(parent.getContext(), parent));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2074,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Each bind replaces the previous listener.
        holder.itemView.setOnClickListener(new AutoScrollCommonRecyclerAdapter$1(this, holder));
        ((ViewHolder) holder).baseHolder.updateView(datas.get(position % datas.size()), position % datas.size());
    }

    public void setDatas(List<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2075, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // The list is kept as given, not copied.
        datas = data;
        notifyDataSetChanged();
    }

}
