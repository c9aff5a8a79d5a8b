/*
 * Album row holder. It lays albums out in a four-column grid of HomeAlbumSingleCourse8VH cells. A
 * tapped album is routed by its wrapper's module value to either the dub provider's album screen
 * or the study-park provider's album center. The constructor only hands the refresh listener to
 * the parent.
 */
package com.fz.module.main.landhomepages.vh;

import com.fz.module.main.R;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeAlbumWrapper;
import com.fz.module.main.homepages.vh.HomeAlbumVH;
import com.fz.module.main.homepages.vh.HomeVideo4VH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * @Description : 首页专辑分类
 */
public class LandHomeAlbumVH extends HomeAlbumVH {

    public LandHomeAlbumVH(HomeVideo4VH.OnHomeMoreRefreshListener homeMoreRefreshListener) {
        super(homeMoreRefreshListener);
    }

    @Override
    public void initAdapter() {
        // Four columns match the 4 items used when the card width is computed below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        courseRecycler.setLayoutManager(gridLayoutManager);

        // Created with no initial list, so its data must be supplied later. Every cell uses the
        // same holder.
        adapter = new CommonRecyclerAdapter<FZHomeWrapper.Album>() {
            @Override
            public BaseViewHolder<FZHomeWrapper.Album> createViewHolder(int viewType) {
                return new HomeAlbumSingleCourse8VH();
            }
        };
    }

    @Override
    public void onAlbumItemClick(HomeAlbumWrapper albumWrapper, int position) {
        // equals is called on module, so a null module throws. Any value other than the two
        // handled ones does nothing. position must be a valid index into albumList.
        if (albumWrapper.module.equals("album")) {
            mContext.startActivity(ProviderManager.getInstance().mDubProvider.openLandAlbum(mContext, albumWrapper.albumList.get(position).id, "首页"));
        } else if (albumWrapper.module.equals("album_center")) {
            // The album-center path passes publish_id, album_title and dif_volume rather than id.
            mContext.startActivity(ProviderManager.getInstance().mIStudyParkProvider.openAlbumCenter(mContext, albumWrapper.albumList.get(position).publish_id, albumWrapper.albumList.get(position).album_title, albumWrapper.albumList.get(position).dif_volume));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_land_video8;
    }

    public static class HomeAlbumSingleCourse8VH extends HomeAlbumSingleCourseVH {
        @Override
        public void adjustCardSize() {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int screenWidth = FZUtils.getScreenWidth(mContext);
            // Card width comes from spaceAfterItems with 10, 5, the screen width and 4. Integer
            // math keeps a 168:95 shape; for example, 336 wide gives 190 high.
            int cardWidth = CommonHelper.spaceAfterItems(mContext, 10, 5, screenWidth, 4);
            int cardHeight = cardWidth * 95 / 168;

            lp.width = cardWidth;
            lp.height = cardHeight;
            cardView.setLayoutParams(lp);
        }
    }
}
