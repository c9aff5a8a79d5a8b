/*
 * Binds a CartoonStarsWrapper into a titled section that holds a four-column grid of star albums,
 * each drawn by CartoonStarItemVH. findView wires the "more" link once. updateView stores the
 * wrapper and its album list in fields, and both click handlers read those fields only when
 * tapped, so the section bound last decides where taps lead. Each click first opens an album list
 * or a theme video list, then reports a tracking event through the provider that the constructor
 * injects.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.cartoonalbum.CartoonAlbumListActivity;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsAlbum;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsWrapper;
import com.fz.childmodule.square.ui.themeVideo.ThemeVideoListActivity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.logger.FZLogger;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 动漫明星
 */

public class CartoonStarVH extends FZBaseViewHolder<Object> {

    public TextView titleView;
    public TextView moreView;
    public RecyclerView recyclerView;

    /**
     * The section bound last; the more link and the item click handler read it at click time, not
     * at bind time.
     */
    public CartoonStarsWrapper wrapper;
    public CommonRecyclerAdapter<CartoonStarsAlbum> adapter;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;


    @Override
    public int getLayoutResId() {
        return R.layout.child_square_vh_cartoon_star;
    }

    public List<CartoonStarsAlbum> albums = new ArrayList<>();

    public CartoonStarVH() {
        super();
        // Fills mITrackProvider from the route path on that field; both click handlers call it
        // later.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void findView(View itemView) {
        titleView = itemView.findViewById(R.id.mTvTitle);
        moreView = itemView.findViewById(R.id.mTvMore);
        recyclerView = itemView.findViewById(R.id.mRecyclerView);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump starts before the try block, so a failing track call cannot stop it,
                // and any exception thrown while tracking is ignored.
                CartoonAlbumListActivity.createJump(mContext, wrapper.id, "内容广场").start();
                try {
                    FZLogger.debug("square_hot_more");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("topic_name", wrapper.title);
                    mITrackProvider.track("square_hot_more", map);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void updateView(Object data, int position) {
        // Any other data type changes nothing, so the views keep whatever was bound before.
        if (data instanceof CartoonStarsWrapper) {
            wrapper = (CartoonStarsWrapper) data;
            titleView.setText(wrapper.title);
            // The item click handler indexes this field with the adapter position, so the list
            // bound here must be the one the adapter was given.
            albums = wrapper.album_bag;
            // A new adapter is built on every bind and replaces the earlier one on the
            // RecyclerView.
            adapter = new CommonRecyclerAdapter<CartoonStarsAlbum>(albums) {
                @Override
                public BaseViewHolder<CartoonStarsAlbum> createViewHolder(int viewType) {
                    return new CartoonStarItemVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    CartoonStarsAlbum album = albums.get(position);
                    ThemeVideoListActivity.buildJumpWithContentId(mContext, album.id, wrapper.id, album.title, "4", "广场热门推荐").start();

                    HashMap<String, Object> map = new HashMap<>();
                    try {
                        FZLogger.debug("square_hot_star");
                        map.put("nterbehavior", "点击");
                        map.put("show_location", "广场热门推荐");
                        map.put("star_id", album.id);
                        map.put("star_name", album.title);
                        mITrackProvider.track("square_hot_star", map);
                    } catch (Exception e) {
                    }
                }
            });
            // A new four-column layout manager is set on each bind before the adapter, so every
            // row of the grid holds four albums.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(adapter);
        }
    }
}
