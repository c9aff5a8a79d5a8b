/*
 * Shows ranking cards in a horizontal strip with a scroll indicator line below it. findView builds
 * an adapter that creates a FZNewFmTopRankVH for every card and attaches it to a horizontal
 * RecyclerView. It also adds a scroll listener that slides indicatorLine across indicatorLayout in
 * step with the scroll position. updateView only hands the wrapper's itemWrappers to that adapter,
 * so each FZTopRankFmItemWrapper becomes one card. The adapter is created in findView, so findView
 * must run before updateView.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.homepages.newFm.model.FZTopRankFmItemWrapper;
import com.fz.module.main.homepages.newFm.model.FZTopRankFmWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZNewFmTopRankRvVH<D extends FZTopRankFmWrapper> extends BaseViewHolder<D> {
    public RecyclerView rankRecycler;
    public View indicatorLayout;
    public View indicatorLine;
    public CommonRecyclerAdapter<FZTopRankFmItemWrapper> adapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33418, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rankRecycler = view.findViewById(R.id.rv_fm_rank);
        indicatorLayout = view.findViewById(R.id.layout_indicator);
        indicatorLine = view.findViewById(R.id.indicator_line);
        // setPadding sets all four sides, so any left, top or right padding from the layout
        // becomes 0 and only a 16dp bottom padding remains.
        view.setPadding(0,0,0,FZUtils.dpToPx(mContext, 16));
        adapter = new CommonRecyclerAdapter<FZTopRankFmItemWrapper>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZTopRankFmItemWrapper> createViewHolder(int viewType) {
                // viewType is not used here, so every card gets the same holder type.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33421, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZNewFmTopRankVH();
            }
        };
        // Horizontal and not reversed, so offset 0 is the leftmost card and the indicator starts
        // at the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rankRecycler.setLayoutManager(layoutManager);
        rankRecycler.setAdapter(adapter);
        rankRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 33422, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 33423, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                //可见宽度
                int scrollRange = recyclerView.computeHorizontalScrollExtent();
                //滑动总范围
                int scrollX = recyclerView.computeHorizontalScrollRange();
                //当前滑动偏移量
                int scrollOffset = recyclerView.computeHorizontalScrollOffset();

                // Progress is the offset divided by how far the strip can move. For example,
                // visible width 1000, total range 3000 and offset 500 give 500 / (3000 - 1000) =
                // 0.25. It reaches 1 at the right end.
                float progress = (float) scrollOffset / (scrollX - scrollRange);
                //indicatorLine的最大移动范围
                int range = indicatorLayout.getWidth() - indicatorLine.getWidth();
                indicatorLine.setTranslationX(range * progress);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_fm_rv_hot_rank;
    }

    @Override
    public void updateView(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33419, new Class[]{FZTopRankFmWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the whole card list on each bind, so a recycled strip shows only the new
        // wrapper's cards.
        adapter.setDatas(data.itemWrappers);
    }
}
