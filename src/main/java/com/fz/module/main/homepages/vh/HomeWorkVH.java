/*
 * Renders one home-feed section: a title, a "more" link and a two-column grid of dubbing shows.
 * updateView on the outer holder reads a ModuleShowWrapper, builds a new CommonRecyclerAdapter
 * over its showList whose rows are HomeVideoSingleShowVH, then installs a two-span
 * GridLayoutManager. The wrapper's type is passed to the child holders, to the show-list screen
 * opened by the "more" link, and into the labels sent by trackCourseClick. Most methods first ask
 * PatchProxy whether a Robust patch handles the call, and return early when it reports
 * isSupported.
 */
package com.fz.module.main.homepages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeShowModule;
import com.fz.module.main.homepages.homework.bean.ModuleShowWrapper;
import com.fz.module.main.homeshowlist.HomeShowsActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class HomeWorkVH extends BaseViewHolder {
    /**
     * Static patch hook passed to each PatchProxy call on this class; each nested and anonymous
     * class declares its own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommonRecyclerAdapter<HomeShowModule.HomeSingleShow> adapter;
    public RecyclerView courseList;
    public TextView titleView, moreView;
    public LinearLayout rootLayout;

    @Override
    public void findView(View view) {
        // When a patch reports isSupported, the patched code has already run in place of this
        // body, so the lookups below are skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33569, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // findView must run before updateView, because updateView dereferences all four of these
        // fields without null checks.
        courseList = view.findViewById(R.id.rv_course);
        titleView = view.findViewById(R.id.tv_title);
        moreView = view.findViewById(R.id.tv_go_more);
        rootLayout = view.findViewById(R.id.layout_root);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_show;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33575, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter must hand this holder a ModuleShowWrapper; any other type throws
        // ClassCastException here.
        final ModuleShowWrapper wrapper = (ModuleShowWrapper) data;
        // A second patch check, keyed on the typed wrapper signature, guards the real binding work
        // separately from the Object-typed entry above.
        if (!PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 33570, new Class[]{ModuleShowWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Sections of type 1 get 12dp of top padding; every other type gets 30dp.
            if (wrapper.type == 1) {
                rootLayout.setPadding(0, FZUtils.dpToPx(mContext,12), 0, 0);
            } else {
                rootLayout.setPadding(0, FZUtils.dpToPx(mContext,30), 0, 0);
            }
            titleView.setText(wrapper.title);
            // A new adapter is built on every bind, so a recycled holder never shows the previous
            // section's shows; createAdapter also assigns the field itself.
            adapter = createAdapter(wrapper);
            courseList.setAdapter(adapter);
            // Keeps the nested grid from taking focus in touch mode.
            courseList.setFocusableInTouchMode(false);

            // Each bind replaces the layout manager with a new two-span grid.
            initLayoutManager();
            moreView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33577, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The list screen opens for the same section type, and the tracked label is
                    // chosen by type: 1, then 2, with every other value falling into the last
                    // branch.
                    openShowList(wrapper.type);
                    if (wrapper.type == 1) {
                        trackCourseClick(HomeWorkVH.this,"系统精选","","","点击","查看更多");
                    }else if (wrapper.type == 2){
                        trackCourseClick(HomeWorkVH.this,"同城配音","","","点击","查看更多");
                    }else {
                        trackCourseClick(HomeWorkVH.this,"最新配音","","","点击","查看更多");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void initLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two spans per row, matching adjustCardSize, which sizes each card to roughly half the
        // screen width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        courseList.setLayoutManager(gridLayoutManager);
    }

    public void openShowList(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 33571, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The section type is the only data handed to the list screen; the intent is built by
            // HomeShowsActivity.createIntent.
            mContext.startActivity(HomeShowsActivity.createIntent(mContext, type));
        }
    }

    /**
     * Builds the adapter, stores it in the adapter field through the assignment inside the
     * parentheses, and returns that same field.
     */
    public CommonRecyclerAdapter<HomeShowModule.HomeSingleShow> createAdapter(final ModuleShowWrapper moduleWrapper) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{moduleWrapper}, this, changeQuickRedirect, false, 33572, new Class[]{ModuleShowWrapper.class}, CommonRecyclerAdapter.class);
        if (proxyResult.isSupported) {
            return (CommonRecyclerAdapter) proxyResult.result;
        }
        (adapter = new CommonRecyclerAdapter<HomeShowModule.HomeSingleShow>(moduleWrapper.showList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HomeShowModule.HomeSingleShow> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33578, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                // Each row holder receives the section type, which decides whether it shows
                // creation time or view count.
                return new HomeVideoSingleShowVH(moduleWrapper.type, moduleWrapper.time);
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, final int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33579, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // If the list or the clicked entry is null, the click does nothing: no screen
                // opens and nothing is tracked.
                if (moduleWrapper.showList != null && moduleWrapper.showList.get(position) != null) {
                    // The show is opened through the dub provider using the entry's show_id, not
                    // its id; the id is sent to tracking instead.
                    mContext.startActivity(ProviderManager.getInstance().mDubProvider.openShow(mContext, moduleWrapper.showList.get(position).show_id));
                    if (moduleWrapper.type == 1) {
                        trackCourseClick(HomeWorkVH.this,"系统精选",moduleWrapper.showList.get(position).id,moduleWrapper.showList.get(position).title,"点击","视频");
                    }else if (moduleWrapper.type == 2){
                        trackCourseClick(HomeWorkVH.this,"系统精选",moduleWrapper.showList.get(position).id,moduleWrapper.showList.get(position).title,"点击","视频");
                    }else {
                        trackCourseClick(HomeWorkVH.this,"系统精选",moduleWrapper.showList.get(position).id,moduleWrapper.showList.get(position).title,"点击","视频");
                    }

                }
            }
        });
        return this.adapter;
    }
    /**
     * 埋点
     */
    public static void trackCourseClick(HomeWorkVH vh,String show_location,String course_id,String course_title,String nterbehavior,String click_location) {
        // Static method, so the first patch check has no target instance; the second check targets
        // vh with a five-string signature and can also end the call early.
        if (PatchProxy.proxy(new Object[]{vh,show_location,course_id,course_title,nterbehavior,click_location}, null, changeQuickRedirect, true, 33576, new Class[]{HomeWorkVH.class, String.class, String.class ,String.class,String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{show_location,course_id,course_title,nterbehavior,click_location}, vh, changeQuickRedirect, false, 33574, new Class[]{String.class, String.class ,String.class,String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception thrown while building or sending the event is caught and ignored, so a
        // tracking failure never breaks the click handling that called it.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("show_location", show_location);
            map.put("course_id", course_id);
            map.put("course_title", course_title);
            map.put("nterbehavior", nterbehavior);
            map.put("click_location", click_location);
            // Sends a "works_page_course" event whose five keys copy the parameters unchanged,
            // including empty strings for the "more" link's course fields.
            ProviderManager.getInstance().mTrackProvider.track("works_page_course", map);
        } catch (Exception e) {
        }
    }

    /**
     * One card in the grid, showing a cover, the author's avatar and frame, the nickname, the
     * title, and either the creation time or the view count.
     */
    public static class HomeVideoSingleShowVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView coverView;
        public ImageView frameView;
        public ImageView headerView;
        public TextView subTitleView;
        public TextView timeView;
        public TextView titleView;
        /**
         * Section type copied from the outer wrapper; the value 3 switches updateView to show the
         * creation time.
         */
        public int type;
        public TextView viewsView;
        public CardView cardView;

        public HomeVideoSingleShowVH(int type, long time) {
            this.type = type;
        }

        @Override
        public void findView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33580, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
            this.coverView = (ImageView) view.findViewById(R.id.iv_cover);
            this.frameView = (ImageView) view.findViewById(R.id.mImgFrame);
            this.headerView = (ImageView) view.findViewById(R.id.iv_header);
            this.viewsView = (TextView) view.findViewById(R.id.tv_look_view);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            cardView = view.findViewById(R.id.mCardView);
            // The card size is fixed once, when the views are found, not on each bind.
            adjustCardSize();
        }

        public void adjustCardSize() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33581, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The cast assumes the card's parent is a LinearLayout; a different parent layout
            // would throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int screenWidth = FZUtils.getScreenWidth(mContext);
            // two columns sharing the width left after three 10dp gaps
            int itemSize = (screenWidth - FZUtils.dpToPx(mContext, 10) * 3) / 2;
            // Height keeps a 168:95 ratio using integer division: 495 * 95 / 168 = 279 (the
            // remainder is dropped).
            int itemHeight = (itemSize * 95) / 168;
            params.width = itemSize;
            params.height = itemHeight;
            cardView.setLayoutParams(params);

        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_show_single;
        }

        @Override
        public void updateView(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33584, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // item.userInfo is dereferenced three times below, so each show must carry user info
            // or binding throws.
            HomeShowModule.HomeSingleShow item = (HomeShowModule.HomeSingleShow) data;
            if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 33582, new Class[]{HomeShowModule.HomeSingleShow.class, Integer.TYPE}, Void.TYPE).isSupported) {
                this.titleView.setText(item.userInfo.nickname);
                this.subTitleView.setText(item.title);
                ChildImageLoader.getInstance().loadImage(mContext, this.coverView, item.pic);
                ChildImageLoader.getInstance().loadAvatar(mContext, this.headerView, item.userInfo.avatar);
                ChildImageLoader.getInstance().loadFrame(mContext, this.frameView, item.userInfo.avatar_frame);
                // Each branch only makes its own view visible and never hides the other one, so
                // the other keeps whatever visibility the layout gives it.
                if (this.type == 3) {
                    this.timeView.setText(item.show_create_time_str);
                    this.timeView.setVisibility(View.VISIBLE);
                } else {
                    this.viewsView.setVisibility(View.VISIBLE);
                    this.viewsView.setText(item.views);
                }
            }
        }
    }
}
