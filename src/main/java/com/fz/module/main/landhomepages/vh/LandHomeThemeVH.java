/*
 * Shows a theme card in landscape form. bindVideos builds a four-column grid whose cells are
 * ThemeSingleVideo8VH, and bindTheme then hooks item clicks on that adapter. A click on a theme of
 * type "1" opens the landscape course screen, and any other type opens the landscape album screen.
 * Either path first sends a click event through trackThemeClick. Each cell sizes its card from the
 * screen width so that four cards fit in a row.
 */
package com.fz.module.main.landhomepages.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.fz.module.main.homepages.vh.HomeThemeVH;
import com.fz.module.main.homepages.vh.HomeVideo4VH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横屏主题
 */
public class LandHomeThemeVH extends HomeThemeVH {

    public LandHomeThemeVH(HomeVideo4VH.OnHomeMoreRefreshListener refreshListener) {
        super(refreshListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_land_video8;
    }

    @Override
    public void bindVideos(List<HomeThemeBagWrapper.VideoSingle> themes) {
        // Four spans here match the item count of 4 that ThemeSingleVideo8VH passes when it
        // computes the card width.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter replaces the field on each call, so a listener set earlier by bindTheme is
        // lost until bindTheme runs again.
        adapter = new CommonRecyclerAdapter<HomeThemeBagWrapper.VideoSingle>(themes) {
            @Override
            public BaseViewHolder<HomeThemeBagWrapper.VideoSingle> createViewHolder(int viewType) {
                return new ThemeSingleVideo8VH();
            }
        };
    }

    @Override
    public void bindTheme(final HomeThemeBagWrapper.HomeSingleTheme singleTheme) {
        // The listener is attached to whatever adapter is in the field at this moment, so this
        // must run after bindVideos for clicks on the shown list to respond.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 主题卡：微课
                if ("1".equals(singleTheme.type)) {
                    FZHomeWrapper.Course course = singleTheme.theme.get(position).course;
                    // Tracking is sent before the activity starts. Because trackThemeClick
                    // swallows exceptions, a tracking failure cannot block the navigation.
                    trackThemeClick(LandHomeThemeVH.this,"点击", course.id, course.title, singleTheme.title);
                    mContext.startActivity(ProviderManager.getInstance().mDubProvider
                            .openLandCourse(mContext, singleTheme.theme.get(position).course.id)
                            .putExtra("key_jump_from", "新首页"));  // 跳转来源
                } else {
                    FZHomeWrapper.Album album = singleTheme.theme.get(position).album;
                    trackThemeClick(LandHomeThemeVH.this,"点击", album.id, album.album_title, singleTheme.title);
                    mContext.startActivity(ProviderManager.getInstance().mDubProvider
                            .openLandAlbum(mContext, singleTheme.theme.get(position).album.id));
                }
            }
        });
    }

    public static class ThemeSingleVideo8VH extends ThemeSingleVideoVH {

        @Override
        public void adjustCardSize() {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int deviceW = FZUtils.getScreenWidth(mContext);
            int cardWidth = CommonHelper.spaceAfterItems(mContext, 10, 5, deviceW, 4);
            // Keeps a 168:95 width-to-height ratio using integer division: a width of 336 gives
            // 336*95/168 = 190, and a width of 200 gives 113 after truncation.
            int cardHeight = cardWidth * 95 / 168;
            params.width = cardWidth;
            params.height = cardHeight;
            cardView.setLayoutParams(params);
        }
    }

    /**
     * 横屏主题卡点击跟踪
     *
     * @param videoId     作品id
     * @param videoTitle  作品名称
     * @param moduleTitle 主题名称
     */
    public static void trackThemeClick(LandHomeThemeVH vh, String type, String videoId, String videoTitle, String moduleTitle) {
        // Any exception from building or sending the event is caught and dropped, so callers never
        // see a failure from tracking.
        try {
            Map<String, Object> trackParams = new HashMap<>();
            trackParams.put("nterbehavior", type);  // 用户行为
            trackParams.put("video_id", videoId);   // 作品id
            trackParams.put("video_title", videoTitle); // 作品名称
            trackParams.put("module_title", moduleTitle);   //主题名称
            trackParams.put("show_location", "首页");// 展示位置
            ProviderManager.getInstance().mTrackProvider.track("new_home_page_video_modules", trackParams);
        } catch (Exception ignore) {
        }
    }

}
