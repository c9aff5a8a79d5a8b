/*
 * Renders one home-page module as a horizontally scrolling row of course and album cards,
 * reporting card impressions and routing taps. On the first bind the outer holder builds the inner
 * adapter, the horizontal layout manager, a scroll listener that checks which cards are visible,
 * and the click handler. Later binds only swap the data and recheck visible cards after a short
 * delay. SingleVideoVH draws each card and switches to a "more" layout when the item's tag is
 * "more", and SpacesItemDecoration puts a gap between cards. Tapping a "more" card opens a theme
 * video list, and any other tap goes to the listener along with the module's title, subtitle and
 * icon.
 */
package com.fz.module.main.homepages.vh.bag;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZHomeBagCourseWrapper;
import com.fz.module.main.homepages.vh.FZHomeCourseVH2;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class FZBagModuleCourseVH<D extends FZHomeBagCourseWrapper> extends FZBaseViewHolder {

    public RecyclerView recyclerView;
    public CommonRecyclerAdapter<FZICourseVideo> adapter;
    public FZHomeCourseVH2.OnHomeCourseListener listener;
    public LinearLayoutManager layoutManager;
    /**
     * Replaced on every bind, and the click handler reads it, so a click after a rebind reports
     * the module that is bound now.
     */
    private FZHomeBagCourseWrapper mWrapper;

    public FZBagModuleCourseVH(FZHomeCourseVH2.OnHomeCourseListener listener) {
        this.listener = listener;
    }

    /**
     * Created only on the first bind, and checkVisibleItems calls it directly, so that method
     * needs a prior first bind.
     */
    public OnItemExposeListener exposeListener;

    /**
     * Every inner item uses SingleVideoVH whatever its view type, so "more" cards and normal cards
     * share one layout.
     */
    public void initAdapter() {
        adapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new SingleVideoVH();
            }
        };
    }

    @Override
    public void findView(View view) {
        recyclerView = view.findViewById(R.id.rv_course);
        // Added once per inflated view, because findView runs once per holder while updateView can
        // run many times.
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_home_bag_course;
    }

    @Override
    public void updateView(Object data, int pos) {
        FZHomeBagCourseWrapper wrapper = (FZHomeBagCourseWrapper) data;
        updateViewInternal(wrapper, pos);
    }

    public void updateViewInternal(FZHomeBagCourseWrapper wrapper, int pos) {
        mItemView.setVisibility(View.VISIBLE);
        mWrapper = wrapper;
        // A null adapter marks the first bind, so listeners and the layout manager are attached to
        // the RecyclerView once and not stacked on each rebind.
        if (adapter == null) {
            exposeListener = new OnItemExposeListener() {
                @Override
                public void onItemViewVisible(boolean isVisible, int pos) {
                    OnItemExposeListener.ExposeItem item = adapter.getItem(pos);
                    if (item != null) {
                        onExposeItemVisible(item, isVisible, pos);
                    }
                }

                @Override
                public void onItemExpose(boolean isVisible, int pos) {
                    // Only exposures that become visible are tracked, and positions with no item
                    // are skipped.
                    if (isVisible) {
                        FZICourseVideo courseVideo = adapter.getItem(pos);
                        if (courseVideo != null) {
                            trackExpose(courseVideo, wrapper.subTitle, wrapper.icon);
                        }
                    }
                }
            };
            initAdapter();
            recyclerView.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter.setOnItemClickListener((itemView, position) -> {
                FZICourseVideo courseVideo = adapter.getItem(position);
                if (courseVideo != null) {
                    // The "more" tag marks a sentinel item that opens a full list instead of
                    // playing a course.
                    if ("more".equals(courseVideo.getTag())) {
                        openMore(courseVideo);
                    } else {
                        listener.onCourseClick(mWrapper.title, mWrapper.subTitle, courseVideo, position, mWrapper.icon);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.setDatas(wrapper.courses);
        } else {
            adapter.setDatas(wrapper.courses);
            // The 100 ms delay lets the RecyclerView lay out the new cards before their on-screen
            // bounds are measured.
            recyclerView.postDelayed(this::checkVisibleItems, 100);
        }
    }

    /**
     * A card counts as visible only when all of it is on screen. For example, a card 300 px wide
     * clipped to 200 px at the row's edge fails the width check and is not reported. The loop
     * stops at the first position that has no attached view.
     */
    public final void checkVisibleItems() {
        int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
        for (int index = firstVisibleItemIndex; index <= lastVisibleItemIndex; index++) {
            View firstViewVisible = layoutManager.findViewByPosition(index);
            if (firstViewVisible == null) {
                break;
            }
            Rect rect = new Rect();
            boolean isVisible = firstViewVisible.getGlobalVisibleRect(rect);
            boolean verticalVisible = rect.height() == firstViewVisible.getMeasuredHeight();
            boolean horizontalVisible = rect.width() == firstViewVisible.getMeasuredWidth();
            isVisible = isVisible && verticalVisible && horizontalVisible;
            if (isVisible) {
                exposeListener.onItemViewVisible(true, index);
            }
        }
    }

    public void openMore(FZICourseVideo item) {
        // The "more" item supplies the id, title and cover that the square service uses to build
        // the theme list screen.
        mContext.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toThemeVideoList(mContext, "首页", item.getId(), item.getTitle(), item.getCover()));
    }

    // Reports an impression of a course or album shown in this module
    private void trackExpose(FZICourseVideo item, String subTitle, String icon) {
        // Fixed page, module and event labels, so every impression from this module is grouped
        // under the same page context.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_module", "主题广场");
        map.put("page", "首页");
        map.put("page_tab", "首页");
        map.put("event_type", "曝光");
        // Albums and single courses are told apart by isAlbum, which decides whether the id goes
        // under album_id or course_id and sets the matching content type.
        if (item.isAlbum()) {
            map.put("album_id", item.getId());
            map.put("title", item.getTitle());
            map.put("comment_type", "专辑");
        } else {
            map.put("course_id", item.getId());
            map.put("title", item.getTitle());
            map.put("comment_type", "配音视频");
        }
        ProviderManager.getInstance().mTrackProvider.track("app_video_impression", map);
    }

    public static class SingleVideoVH extends BaseViewHolder<FZICourseVideo> {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView coverView;
        public RelativeLayout moreLayout;

        @Override
        public void findView(View view) {
            titleView = view.findViewById(R.id.tv_title);
            subtitleView = view.findViewById(R.id.tv_sub_title);
            coverView = view.findViewById(R.id.iv_cover);
            moreLayout = view.findViewById(R.id.layout_more);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_bag_video_single;
        }

        @Override
        public void updateView(FZICourseVideo data, int pos) {
            // Holders are recycled, so both views are reset to the normal-card state before the
            // "more" check and don't keep a previous card's layout.
            subtitleView.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.GONE);
            if ("more".equals(data.getTag())) {
                titleView.setText("更多视频");
                subtitleView.setVisibility(View.GONE);
                moreLayout.setVisibility(View.VISIBLE);
            } else if (data.isAlbum()) {
                titleView.setText(data.getTitle());
                subtitleView.setText(data.getSubTitle());
                ChildImageLoader.getInstance().loadImage(mContext, coverView, data.getCover());
            } else {
                titleView.setText(data.getTitle());
                subtitleView.setText(data.getSubTitle());
                ChildImageLoader.getInstance().loadImage(mContext, coverView, data.getCover());
            }
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the first card gets no left offset, so the row starts flush. With three cards
            // the left offsets are 0, 10 and 10 px.
            int pos = parent.getChildPosition(view);
            if (pos != 0) {
                outRect.left = spacing;
            }
        }
    }
}
