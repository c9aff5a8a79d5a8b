/*
 * Adapts the channel row to the landscape home list. It keeps the parent's channel binding but
 * builds its items with LandChannelSingleVH, which only swaps in a landscape layout, in a
 * six-column vertical grid. The rank and album-category entries are redirected to their landscape
 * screens: the rank opens FZLandRankActivity directly, and the category passes an empty string and
 * the page type to the square service provider.
 */
package com.fz.module.main.landhomepages.vh;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.homepages.vh.HomeChannelVH;
import com.fz.module.main.rank.FZLandRankActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 首页channel
 */
public class LandHomeChannelVH extends HomeChannelVH {

    public LandHomeChannelVH(String pageType) {
        super(pageType);
    }

    @Override
    public void initAdapter() {
        adapter = new CommonRecyclerAdapter<FZHomeWrapper.Channel>(channels) {
            @Override
            public BaseViewHolder<FZHomeWrapper.Channel> createViewHolder(int viewType) {
                return new LandChannelSingleVH();
            }
        };
        // GridLayoutManager is a LinearLayoutManager, so it can be held as one; setting vertical
        // orientation matches the grid's own default.
        LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Inherits all binding from ChannelSingleVH and only changes which layout is inflated.
     */
    public class LandChannelSingleVH extends ChannelSingleVH {

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_land_item_channel_single;
        }
    }

    @Override
    public void openRank() {
        mContext.startActivity(new Intent(mContext, FZLandRankActivity.class));
    }

    @Override
    public void openAlbumCategory() {
        ProviderManager.getInstance().mISquareServiceProvider.startLandAlbumCategoryActivity(mContext, "", pageType);
    }
}
