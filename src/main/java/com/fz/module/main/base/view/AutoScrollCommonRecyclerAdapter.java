/*
 * Makes a RecyclerView scroll endlessly even when the data is shorter than a screen: it reports
 * Integer.MAX_VALUE rows and maps each position onto datas with a modulo. Subclasses create a
 * BaseViewHolder, which the nested ViewHolder wraps and binding feeds the wrapped item. Clicks are
 * delayed, re-read the holder's position and report the wrapped index to itemClickListener. Each
 * overriding method first lets a Robust patch take over and returns early if one does.
 */
package com.fz.module.main.base.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * 不足一屏幕时也可以无限滚动的curadapter
 */

public abstract class AutoScrollCommonRecyclerAdapter<T> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * setDatas stores the caller's list itself, not a copy; it must be non-empty before any row
     * binds.
     */
    public List<T> datas;
    public CommonRecyclerAdapter.OnItemClickListener itemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder baseHolder;

        public ViewHolder(ViewGroup parent, BaseViewHolder baseViewHolder, View view) {
            // Uses the data-binding root when one is given; on null it inflates the holder's
            // layout unattached, so the parent only supplies layout params, then bindView reads
            // child views from itemView.
            super(view == null ? LayoutInflater.from(parent.getContext()).inflate(baseViewHolder.getLayoutResId(), parent, false) : view);
            this.baseHolder = baseViewHolder;
            baseHolder.bindView(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 32084, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The viewType is passed in even though the parameter is named layoutResId; it stays 0
        // unless a subclass overrides getItemViewType.
        BaseViewHolder<T> viewHolder = createViewHolder(viewType);
        return new ViewHolder(parent, viewHolder, viewHolder.getDataBindingRoot(parent.getContext(), parent));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 32085, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each bind replaces the listener, so a recycled view never keeps the handler of its
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A patched click is still tracked before returning, so analytics records the
                // click on both paths.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32091, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (itemClickListener != null) {
                    // The position is read 100 ms after the tap, not at bind time, so it reflects
                    // where the row sits when the runnable runs.
                    holder.itemView.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32092, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // This is -1 (RecyclerView.NO_POSITION) when the holder is no longer
                            // bound, and the check below drops it.
                            int adapterPosition = holder.getAdapterPosition();
                            // only non-negative positions are dispatched, wrapped onto the current data list
                            boolean positionValid = false;
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(adapterPosition)}, AutoScrollCommonRecyclerAdapter.this, AutoScrollCommonRecyclerAdapter.changeQuickRedirect, false, 32089, new Class[]{Integer.TYPE}, Boolean.TYPE);
                            if (result.isSupported) {
                                positionValid = (Boolean) result.result;
                            } else if (adapterPosition >= 0 && datas.size() > 0) {
                                positionValid = true;
                            }
                            if (positionValid) {
                                itemClickListener.onItemClick(holder.itemView, adapterPosition % datas.size());
                            }
                        }
                    }, 100);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ViewHolder viewHolder = (ViewHolder) holder;
        // With 4 items, position 9 binds datas.get(1) and passes index 1.
        viewHolder.baseHolder.updateView(datas.get(position % datas.size()), position % datas.size());
    }

    @Override
    public int getItemCount() {
        // Positions past datas.size() repeat the data in cycles.
        return Integer.MAX_VALUE;
    }

    /**
     * 创建viewHolder
     */
    public abstract BaseViewHolder<T> createViewHolder(int layoutResId);

    public void setDatas(List<T> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 32086, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.datas = datas;
        notifyDataSetChanged();
    }
}
