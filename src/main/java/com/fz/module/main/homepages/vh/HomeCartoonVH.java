/*
 * Binds a home-page module that shows cartoon-star albums in a three-column grid, with a title, an
 * icon, a more button and a refresh button. The first updateView builds the adapter, the click
 * handlers and a scroll listener that tracks exposure. Later binds only swap the grid data; when
 * the wrapper's isVisible flag is set, they clear it and check for fully visible cells after 100
 * ms. Exposure and click events go through CommonHelper's track provider. More and refresh taps go
 * to the listener from the constructor, and album taps open the cartoon detail page.
 */
package com.fz.module.main.homepages.vh;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.base.view.FZInterceptRecyclerview;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeCartoonWrapper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 *
 * 首页 N 宫格
 */
public class HomeCartoonVH extends FZBaseViewHolder<Object> {

    /**
     * Filled by the generated ARouter syringe when the constructor calls inject.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public TextView titleView;
    public TextView moreView;

    public ImageView iconView;
    public FZInterceptRecyclerview recyclerView;

    public LinearLayout refreshLayout;

    public CommonRecyclerAdapter<FZHomeWrapper.CartoonStarsAlbum> adapter;

    public GridLayoutManager layoutManager;
    public HomeCartoonWrapper wrapper;
    /**
     * Receives more and refresh taps, each with the module, id and title of the current wrapper;
     * refresh also gets the icon.
     */
    public HomeVideo4VH.OnHomeMoreRefreshListener listener;

    /**
     * Set to the wrapper's list on every bind; item clicks index into it by adapter position.
     */
    public List<FZHomeWrapper.CartoonStarsAlbum> albums = new ArrayList<>();

    /**
     * Created on the first bind only, and shared by the scroll listener and checkVisibleItems.
     */
    public OnItemExposeListener exposeListener;

    public HomeCartoonVH(HomeVideo4VH.OnHomeMoreRefreshListener listener) {
        // inject has to run before mITrackProvider is read, since the generated syringe is what
        // fills that field.
        ARouter.getInstance().inject(this);
        this.listener = listener;
    }

    /**
     * Sends app_video_impression with fixed page labels plus the album id and title; the
     * moduleName argument does not enter the map.
     */
    public final void trackExpose(FZHomeWrapper.CartoonStarsAlbum album, String moduleName) {
        HashMap map = CommonHelper.hashMapOfTwo("page_module", "动画明星", "page", "首页");
        map.put("page_tab", "首页");
        map.put("album_id", album.id);
        map.put("title", album.title);
        CommonHelper.putPairsAndGetProvider(map, "comment_type", "动画明星", "event_type", "曝光")
                .mTrackProvider.track("app_video_impression", map);
    }

    /**
     * Walks the visible grid positions from first to last and reports only cells whose on-screen
     * rectangle matches their measured size. A 300 px tall cell with 200 px on screen gives a rect
     * height of 200, which is not 300, so that cell is skipped.
     */
    public final void checkVisibleItems() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        for (int i = first; i <= last; i++) {
            View view = layoutManager.findViewByPosition(i);
            // The loop stops at the first position with no attached view, so positions after it
            // are not checked.
            if (view == null) {
                break;
            }
            Rect rect = new Rect();
            boolean globalVisible = view.getGlobalVisibleRect(rect);
            boolean yVisible = rect.height() == view.getMeasuredHeight();
            boolean xVisible = rect.width() == view.getMeasuredWidth();
            boolean isExpose = globalVisible && (yVisible && xVisible);
            if (isExpose) {
                exposeListener.onItemViewVisible(true, i);
            }
        }
    }

    /**
     * Builds the same map as trackExpose, except that page_module takes moduleName and the event
     * sent is app_video_click.
     */
    private void trackClick(FZHomeWrapper.CartoonStarsAlbum album,
                            String moduleName) {
        HashMap map = CommonHelper.hashMapOfTwo("page_module", moduleName, "page", "首页");
        map.put("page_tab", "首页");
        map.put("album_id", album.id);
        map.put("title", album.title);
        CommonHelper.putPairsAndGetProvider(map, "comment_type", "动画明星", "event_type", "点击")
                .mTrackProvider.track("app_video_click", map);
    }

    public void initAdapter() {
        // Built around the current albums list; later binds pass new data through setDatas instead
        // of building a new adapter.
        adapter = new CommonRecyclerAdapter<FZHomeWrapper.CartoonStarsAlbum>(albums) {
            @Override
            public BaseViewHolder<FZHomeWrapper.CartoonStarsAlbum> createViewHolder(int viewType) {
                return new CartoonStarItemVH();
            }
        };
        int spanCount = 3;
        layoutManager = new GridLayoutManager(mContext, spanCount);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void findView(View parent) {
        titleView = parent.findViewById(R.id.mTvTitle);
        moreView = parent.findViewById(R.id.mTvMore);
        iconView = parent.findViewById(R.id.mImgIcon);
        recyclerView = parent.findViewById(R.id.mRecyclerView);
        refreshLayout = parent.findViewById(R.id.layout_refresh);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_cartoon_star;
    }

    @Override
    public void updateView(Object data, int position) {
        wrapper = ((HomeCartoonWrapper) data);
        this.albums = wrapper.starsAlbumList;
        // Every album is reported as exposed on every bind, before any visibility check runs.
        for (int i = 0; i < albums.size(); i++) {
            trackExpose(albums.get(i), wrapper.title);
        }
        // A null adapter marks this holder's first bind. The title, the icon and all listeners are
        // set only in this branch.
        if (adapter == null) {
            titleView.setText(wrapper.title);
            ChildImageLoader.getInstance().loadImage(mContext, iconView, wrapper.icon);
            albums = wrapper.starsAlbumList;
            initAdapter();
            exposeListener = new OnItemExposeListener() {
                @Override
                public void onItemViewVisible(boolean s, int idx) {
                    // A null item at the reported position ends the callback without any exposure
                    // handling.
                    OnItemExposeListener.ExposeItem exposeItem = adapter.getItem(idx);
                    if (exposeItem == null) {
                        return;
                    }
                    onExposeItemVisible(exposeItem, s, idx);//具体曝光逻辑
                }

                @Override
                public void onItemExpose(boolean visible, int idx) {
                    // Only items becoming visible are tracked; an item becoming hidden sends
                    // nothing.
                    if (visible) {
                        FZHomeWrapper.CartoonStarsAlbum album = adapter.getItem(idx);
                        if (album == null) {
                            return;
                        }
                        // The wrapper is read when the callback fires, so the title comes from the
                        // most recent bind.
                        String moduleName = HomeCartoonVH.this.wrapper.title;
                        trackExpose(album, moduleName);
                    }

                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Indexes the albums field, which each bind sets to the current wrapper's
                    // list.
                    FZHomeWrapper.CartoonStarsAlbum album = albums.get(position);
                    onAlbumClick(album);
                }
            });

            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The wrapper is read at tap time, so the most recently bound module is
                    // reported.
                    listener.onMoreClick(wrapper.module,wrapper.id,wrapper.title, "");
                }
            });

            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));
            refreshLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRefreshClick(wrapper.module,wrapper.id,wrapper.icon,wrapper.title);
                }
            });
        } else {
            adapter.setDatas(wrapper.starsAlbumList);
            if (wrapper.isVisible) {
                // The flag is cleared before the check is scheduled, so each time it is set it
                // triggers one delayed visibility pass.
                wrapper.isVisible = false;
                // The 100 ms delay gives the grid time to lay out the new data before cell sizes
                // are compared.
                recyclerView.postDelayed(()->{
                    checkVisibleItems();
                },100);
            }
        }
    }

    public void onAlbumClick(FZHomeWrapper.CartoonStarsAlbum album) {
        String moduleName = wrapper.title;
        trackClick(album, moduleName);

        // The album id is passed for both id arguments, together with the title and the 首页 source
        // label.
        ProviderManager.getInstance().mISquareServiceProvider.openCartoonDetail(mContext, album.id, album.id, album.title, "首页");//进动画详情
    }

    /**
     * Grid cell holder in which a value of -1 leaves the inflated size, text size or padding
     * unchanged. initAdapter uses the no-argument constructor, so all three fields stay -1 there.
     */
    public class CartoonStarItemVH extends FZBaseViewHolder {
        public int imageSize = -1;

        public int textSize = -1;

        public ImageView coverView;
        public TextView nameView;

        public int bottomPadding = -1;

        public CartoonStarItemVH() {
        }

        public CartoonStarItemVH(int imageSize) {
            this.imageSize = imageSize;
        }


        @Override
        public void findView(View parent) {
            coverView = parent.findViewById(R.id.mImageIcon);
            nameView = parent.findViewById(R.id.mTvName);
            // imageSize is in dp and is applied to both width and height, which makes the cover
            // square; the cast requires the cover's parent to be a LinearLayout.
            if (imageSize != -1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coverView.getLayoutParams();
                layoutParams.width = FZUtils.dpToPx(mContext, imageSize);
                layoutParams.height = FZUtils.dpToPx(mContext, imageSize);
                coverView.setLayoutParams(layoutParams);
            }
            if (textSize != -1) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }

            if (bottomPadding != -1) {
                // Applies bottomPadding in dp and sets the other three paddings to 0.
                mItemView.setPadding(0, 0, 0, FZUtils.dpToPx(mContext, bottomPadding));
            }

        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_cartoon_star_single;
        }

        @Override
        public void updateView(Object data, int position) {
            // The data must be a CartoonStarsAlbum; the cover is loaded from its pic and the name
            // shows its title.
            FZHomeWrapper.CartoonStarsAlbum item = (FZHomeWrapper.CartoonStarsAlbum) data;
            ChildImageLoader.getInstance().loadFrame(mContext, coverView, item.pic);
            nameView.setText(item.title);
        }
    }
}
