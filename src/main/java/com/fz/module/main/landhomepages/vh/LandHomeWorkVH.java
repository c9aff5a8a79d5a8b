/*
 * Shows works in landscape form. It replaces the parent's layout with a four-column grid, builds
 * an adapter whose cells are LandHomeVideoSingleShowVH sized four per row, and sends item clicks
 * to the landscape show screen. createAdapter stores the adapter in the inherited field and wires
 * its click listener in one step, carrying the wrapper's type and time into each cell. The
 * see-more action opens LandHomeShowsActivity for the given type, and trackCourseClick records
 * clicks under the works_page_course event.
 */
package com.fz.module.main.landhomepages.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeShowModule;
import com.fz.module.main.homepages.homework.bean.ModuleShowWrapper;
import com.fz.module.main.homepages.vh.HomeWorkVH;
import com.fz.module.main.landhomeshowlist.LandHomeShowsActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 横屏作品展示
 */
public class LandHomeWorkVH extends HomeWorkVH {


    /**
     * 重写这个方法  系统展示那里不是单列的 需要重新设置布局方式
     */
    @Override
    public void initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        courseList.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_land_show;
    }

    @Override
    public CommonRecyclerAdapter<HomeShowModule.HomeSingleShow> createAdapter(final ModuleShowWrapper showWrapper) {
        (adapter = new CommonRecyclerAdapter<HomeShowModule.HomeSingleShow>(showWrapper.showList) {
            @Override
            public BaseViewHolder<HomeShowModule.HomeSingleShow> createViewHolder(int viewType) {
                return new LandHomeVideoSingleShowVH(showWrapper.type, showWrapper.time);
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checks for a null list or a null entry at the clicked position before reading
                // show_id; a click on such an entry does nothing.
                if (showWrapper.showList != null && showWrapper.showList.get(position) != null) {
                    // The show is opened by show_id, while the tracking below reports the entry's
                    // id field instead.
                    mContext.startActivity(ProviderManager.getInstance().mDubProvider
                            .openLandShow(mContext, showWrapper.showList.get(position).show_id, false));
                    // Each branch passes the same values, so the tracked event is identical
                    // whatever the wrapper type.
                    if (showWrapper.type == 1) {
                        trackCourseClick(LandHomeWorkVH.this, "系统精选", showWrapper.showList.get(position).id, showWrapper.showList.get(position).title, "点击", "视频");
                    } else if (showWrapper.type == 2) {
                        trackCourseClick(LandHomeWorkVH.this, "系统精选", showWrapper.showList.get(position).id, showWrapper.showList.get(position).title, "点击", "视频");
                    } else {
                        trackCourseClick(LandHomeWorkVH.this, "系统精选", showWrapper.showList.get(position).id, showWrapper.showList.get(position).title, "点击", "视频");
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public void openShowList(int type) {
        // The given type is forwarded into LandHomeShowsActivity's intent, so the list screen
        // opens for that type.
        mContext.startActivity(LandHomeShowsActivity.createIntent(mContext, type));
    }
    /**
     * 作业系统微课点击跟踪
     *
     * @param courseId     微课id
     * @param courseTitle  微课名称
     * @param moduleTitle  模块名称
     * @param type         用户行为
     * @param clickLocation 点击位置
     */
    public static void trackCourseClick(LandHomeWorkVH landHomeWorkVH, String moduleTitle, String courseId, String courseTitle, String type, String clickLocation) {
        // Exceptions are caught and ignored so that a tracking failure never disrupts the click
        // handling that called it.
        try {
            Map<String, Object> trackParams = new HashMap<>();
            trackParams.put("show_location", moduleTitle);  // 模块名称
            trackParams.put("course_id", courseId);  // 微课-->作品id
            trackParams.put("course_title", courseTitle);   // 微课-->作品title
            trackParams.put("nterbehavior", type);// 用户行为
            trackParams.put("click_location", clickLocation);// 点击位置
            ProviderManager.getInstance().mTrackProvider.track("works_page_course", trackParams);
        } catch (Exception ignore) {
        }
    }

    public static class LandHomeVideoSingleShowVH extends HomeWorkVH.HomeVideoSingleShowVH {

        public LandHomeVideoSingleShowVH(int type, long time) {
            super(type, time);
        }

        @Override
        public void adjustCardSize() {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int deviceW = FZUtils.getScreenWidth(mContext);
            int cardWidth = CommonHelper.spaceAfterItems(mContext, 10, 5, deviceW, 4);
            // Same sizing as the other landscape cells: the width comes from four items per row,
            // and the height is width*95/168, truncated.
            int cardHeight = cardWidth * 95 / 168;
            params.width = cardWidth;
            params.height = cardHeight;
            cardView.setLayoutParams(params);
        }
    }

}
