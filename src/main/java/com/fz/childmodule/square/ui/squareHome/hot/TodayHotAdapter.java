/*
 * Adapter for the today-hot cells. setData stores a list of DailyHotBean and refreshes, and
 * onCreateViewHolder inflates a TodayHotItemVH per cell. bindItemView fills each cell's title and
 * image and attaches a TodayHotAdapter$1 that forwards the keyword to listener. The list is held
 * by reference, and the item count is capped at six.
 */
package com.fz.childmodule.square.ui.squareHome.hot;

import com.fz.childmodule.square.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.square.ui.squareHome.hot.bean.DailyHotBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 热门话题
 **/
public class TodayHotAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public List<DailyHotBean> items;


    public TodayHotAdapter(Activity context) {
        this.activity = context;
    }

    public void setData(List<DailyHotBean> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 21775, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // The caller's list is kept as is; later changes to it show only after another
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Two hooks are tried in turn, and either can supply the holder; the layout is inflated
        // only when neither does.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 21779, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 21776, new Class[]{ViewGroup.class, int.class}, TodayHotItemVH.class);
        if (createResult.isSupported) {
            return (TodayHotItemVH) createResult.result;
        }
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new TodayHotItemVH(LayoutInflater.from(activity).inflate(R.layout.child_square_item_today_hot_inner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21778,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Every holder comes from onCreateViewHolder, so this cast to TodayHotItemVH holds.
        bindItemView((TodayHotItemVH) holder, position);
    }
    
    private void bindItemView(TodayHotItemVH holder, int position){
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21777,
                new Class[]{TodayHotItemVH.class, int.class}, void.class).isSupported) {
            return;
        }
        // When items is null, nothing is bound and no click listener is attached, so the cell
        // keeps its inflated content.
        if (items != null){
            DailyHotBean bean = items.get(position);
            if (bean != null){
                // An empty keyword or pic leaves that view's previous content, which on a recycled
                // holder can belong to an earlier item.
                if (!TextUtils.isEmpty(bean.keyword)){
                    holder.title.setText(bean.keyword);
                }
                if (!TextUtils.isEmpty(bean.pic)){
                    ChildImageLoader.getInstance().loadImage(activity, holder.image, bean.pic);
                }
                // Each bind creates a new listener that captures this position's bean and replaces
                // any listener from an earlier bind.
                holder.itemView.setOnClickListener(new TodayHotAdapter$1(this, bean));
            }
        }
    }
    
    /**
     * The count is at most six and never exceeds the size of items. Binding calls
     * items.get(position) only for positions that exist.
     */
    @Override
    public int getItemCount() {
        // at most six cells
        return items == null ? 6 : Math.min(6, items.size());
    }
    
    /**
     * Receives the keyword of a clicked cell. While it is null, clicks reach only the analytics
     * call.
     */
    public OnClickHotListener listener;

    public interface OnClickHotListener {
        void onHotClick(String title);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    public class TodayHotItemVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView title;
        public ImageView image;

        /**
         * Views are looked up once per holder, so binding does not repeat findViewById.
         */
        public TodayHotItemVH(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
