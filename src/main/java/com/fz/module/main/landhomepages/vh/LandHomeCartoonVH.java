/*
 * Adapts the cartoon-star row to the landscape home list. It builds its own adapter over the
 * inherited albums list, lays the items out in a six-column grid and uses its own row layout. An
 * album click first records an app_video_click event with the album id, then opens the landscape
 * cartoon detail page through the square service provider.
 */
package com.fz.module.main.landhomepages.vh;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.homepages.vh.HomeCartoonVH;
import com.fz.module.main.homepages.vh.HomeVideo4VH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class LandHomeCartoonVH extends HomeCartoonVH {

    public LandHomeCartoonVH(HomeVideo4VH.OnHomeMoreRefreshListener moreRefreshListener) {
        super(moreRefreshListener);
    }

    @Override
    public void initAdapter() {
        // Replaces the inherited adapter and layout manager on the inherited recyclerView.
        adapter = new CommonRecyclerAdapter<FZHomeWrapper.CartoonStarsAlbum>(albums) {
            @Override
            public BaseViewHolder<FZHomeWrapper.CartoonStarsAlbum> createViewHolder(int viewType) {
                return new CartoonStarItemVH(128);
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_land_cartoon_star;
    }

    @Override
    public void onAlbumClick(FZHomeWrapper.CartoonStarsAlbum album) {
        sendEvent(album, "点击");
        // The album id is passed in both id positions, with the home-page location string last.
        ProviderManager.getInstance().mISquareServiceProvider.openLandCartoonDetail(mContext, album.id, album.id, album.title, "首页");
    }

    /**
     * Logs the star id with location and behaviour pairs under app_video_click.
     */
    private void sendEvent(FZHomeWrapper.CartoonStarsAlbum album, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("star_id", album.id);
        CommonHelper.putPairsAndGetProvider(map,
                "show_location", "首页",
                "nterbehavior", type)
                .mTrackProvider.track("app_video_click", map);
    }
}
