/*
 * Binds one home-page theme module: a titled row with an icon, a refresh button, a "more" link and
 * a horizontal RecyclerView of course or album cards. updateView casts the item to HomeSingleTheme
 * and fills the title. It then lets bindVideos and bindTheme prepare the row, attaches the adapter
 * field to the list, wires both clicks to the shared OnHomeMoreRefreshListener, sends one exposure
 * event per card through trackModuleVideo, and finally loads the icon. The nested
 * ThemeSingleVideoVH binds each card, picking course or album fields by theme_type. Each method
 * first offers its call to a Robust patch through changeQuickRedirect and skips its own body when
 * the patch handles it.
 */
package com.fz.module.main.homepages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Abstract holder whose bindVideos and bindTheme are meant to be overridden. findView must run
 * before updateView, because updateView writes to the view fields that findView sets.
 */
public abstract class HomeThemeVH extends BaseViewHolder<Object> {
    /**
     * Robust patch hook shared by all instances; when a patch supports a method, that method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView moreView;

    public LinearLayout refreshLayout;
    public ImageView iconView;
    public RecyclerView recyclerView;
    /**
     * Handed to recyclerView on every updateView. It is read after bindVideos and bindTheme run,
     * so those calls may replace it first.
     */
    public CommonRecyclerAdapter<HomeThemeBagWrapper.VideoSingle> adapter;
    /**
     * Must be non-null by the time a row is clicked, since both click handlers call it without a
     * check.
     */
    public HomeVideo4VH.OnHomeMoreRefreshListener listener;

    /**
     * The refresh and "more" clicks go to this listener (HomeMainFragment's).
     */
    public HomeThemeVH(HomeVideo4VH.OnHomeMoreRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33535, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = itemView.findViewById(R.id.rv_course);
        titleView = itemView.findViewById(R.id.tv_title);
        refreshLayout = itemView.findViewById(R.id.layout_refresh);
        moreView = itemView.findViewById(R.id.tv_go_more);
        iconView = itemView.findViewById(R.id.mImgIcon);

    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 33536, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException unless the adapter feeds this holder HomeSingleTheme
        // items.
        HomeThemeBagWrapper.HomeSingleTheme homeTheme = (HomeThemeBagWrapper.HomeSingleTheme) o;

        titleView.setText(homeTheme.title);
        bindVideos(homeTheme.theme);
        bindTheme(homeTheme);
        // Set after the two bind calls, so the list uses whatever adapter they left in the field.
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when a patch handles the click, the Sensors Data click is still recorded
                // before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33541, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Each bind creates new handlers that capture the current homeTheme, so a recycled
                // row always reports the theme it was last bound to; refresh passes snum.
                listener.onRefreshClick(homeTheme.module, homeTheme.id, homeTheme.snum, homeTheme.title);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33542, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Unlike refresh, the more link sends the module type instead of snum.
                listener.onMoreClick(homeTheme.module, homeTheme.id, homeTheme.title, homeTheme.type);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // track exposure of every item in the module
        for (int i = 0; i < homeTheme.theme.size(); i++) {
            HomeThemeBagWrapper.VideoSingle single = homeTheme.theme.get(i);
            // Constant-first equals lets a null theme_type fall to the album branch. Type "1"
            // reads course, and any other value reads album; the chosen object must be non-null.
            if ("1".equals(single.theme_type)) {
                FZHomeWrapper.Course course = homeTheme.theme.get(i).course;
                trackModuleVideo("曝光", course.id, course.title, homeTheme.title);
            } else {
                FZHomeWrapper.Album dic = homeTheme.theme.get(i).album;
                trackModuleVideo("曝光", dic.id, dic.album_title, homeTheme.title);
            }
        }
        // The module icon loads only after all exposure events have been sent.
        ChildImageLoader.getInstance().loadImage(mContext,iconView,homeTheme.icon);
    }

    public void bindVideos(List<HomeThemeBagWrapper.VideoSingle> courses) {
        throw null;
    }
    public void bindTheme(HomeThemeBagWrapper.HomeSingleTheme homeTheme) {
        throw null;
    }
    /**
     * Builds the property map for the new_home_page_video_modules event. navig becomes the
     * behavior field, and show_location is always the home-page label.
     */
    public final void trackModuleVideo(String navig, String course_id, String course_title, String module_title) {
        if (PatchProxy.proxy(new Object[]{navig, course_id, course_title, module_title}, this, changeQuickRedirect, false, 33539, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from building or sending the event is swallowed, so a tracking failure
        // does not interrupt row binding.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("nterbehavior", navig);
            properties.put("video_id", course_id);
            properties.put("video_title", course_title);
            properties.put("module_title", module_title);
            properties.put("show_location", "首页");
            ProviderManager.getInstance().mTrackProvider.track("new_home_page_video_modules", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Card holder created by HomeThemeVH$3. A VideoSingle carries either a course or an album, and
     * theme_type picks which one to show.
     */
    public static class ThemeSingleVideoVH extends BaseViewHolder<HomeThemeBagWrapper.VideoSingle> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public TextView subTitleView;
        public ImageView coverView;
        public CardView cardView;

        @Override
        public void findView(View itemView) {
            if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33545, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            titleView = itemView.findViewById(R.id.tv_title);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            coverView = itemView.findViewById(R.id.iv_cover);
            cardView = itemView.findViewById(R.id.mCardView);
            // Must follow the cardView lookup, since the resize reads that view's layout params.
            adjustCardSize();
        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_video_single;
        }

        public void adjustCardSize() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33546, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // This cast holds only while the card's parent in the layout is a LinearLayout;
            // otherwise it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int screenWidth = FZUtils.getScreenWidth(mContext);
            int spaceDp = 10;
            // Card width is derived by CommonHelper.spaceAfterItems from the screen width, 10 dp
            // spacing and the counts 3 and 2.
            int width = CommonHelper.spaceAfterItems(mContext, spaceDp, 3, screenWidth, 2);
            // Height keeps a 168:95 aspect ratio, and multiplying before dividing keeps precision.
            // For example, width 336 gives 95*336/168 = 190, and width 100 gives 56 rather than 0.
            int height = 95 * width / 168;
            layoutParams.width = width;
            layoutParams.height = height;
            cardView.setLayoutParams(layoutParams);
        }

        @Override
        public void updateView(HomeThemeBagWrapper.VideoSingle course, int position) {
            if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 33548, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Delegates to bindCourse, which has its own patch check, so a patch can intercept
            // either step.
            bindCourse((HomeThemeBagWrapper.VideoSingle) course, position);
        }

        public void bindCourse(HomeThemeBagWrapper.VideoSingle singles, int position) {
            if (PatchProxy.proxy(new Object[]{singles, new Integer(position)}, this, changeQuickRedirect, false, 33547, new Class[]{HomeThemeBagWrapper.VideoSingle.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Calling equals on theme_type requires it to be non-null. "1" binds the course
            // fields; any other value binds the album fields, which must then be present.
            if (singles.theme_type.equals("1")) {
                titleView.setText(singles.course.title);
                subTitleView.setText(singles.course.sub_title);
                ChildImageLoader.getInstance().loadImage(mContext, coverView, singles.course.pic);
            } else {
                titleView.setText(singles.album.album_title);
                subTitleView.setText(singles.album.sub_title);
                ChildImageLoader.getInstance().loadImage(mContext, coverView, singles.album.pic);
            }
        }
    }
}
