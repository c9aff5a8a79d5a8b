/*
 * Shows one themed album row on the square hot page: a title, a horizontal strip of album cards
 * and a "more" button. The constructor injects the dub and tracking providers. findView then sets
 * up the inherited list. Each updateView builds a fresh adapter over the wrapper's album list and
 * wires the clicks. Both click handlers first send a tracking event and then start the next
 * screen, so they depend on the injected providers being present.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperThemeAlbumBean;
import com.fz.childmodule.square.ui.themeVideo.ThemeVideoListActivity;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

/**
 * 专辑
 */
public class ThemeAlbumVH extends GenenalVH<Object> {

    /**
     * This route string must match the one the injector resolves, or the field stays unset and
     * album clicks fail.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public CommonRecyclerAdapter<ThemeAlbumBean> albumAdapter;

    /**
     * Injection runs here, before any bind, so both providers are already set by the time a click
     * handler can fire.
     */
    public ThemeAlbumVH() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void findView(View view) {
        // The superclass runs first so the inherited views exist before this method sets up the
        // list.
        super.findView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Each divider is 3 dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mContext, 3), 0));


    }

    @Override
    public void updateView(Object data, int position) {
        // Any data that is not a WrapperThemeAlbumBean throws here; null returns early and leaves
        // the previous row contents in place.
        final WrapperThemeAlbumBean wrapper = (WrapperThemeAlbumBean) data;
        if (wrapper == null) {
            return;
        }
        // An empty title keeps whatever text the title view already shows, which on a reused
        // holder may be an earlier row's title.
        if (!TextUtils.isEmpty(wrapper.title)) {
            titleView.setText(wrapper.title);
        }

        // A new adapter is made on every bind. Each card is the screen width divided by 2.4, so on
        // a 1080 px screen it is 450 px and about 2.4 cards show at once.
        albumAdapter = new CommonRecyclerAdapter<ThemeAlbumBean>(wrapper.albumList) {
            @Override
            public BaseViewHolder<ThemeAlbumBean> createViewHolder(int viewType) {
                //获取屏幕宽度
                final int itemWidth = (int) (FZUtils.getScreenWidth(ThemeAlbumVH.this.mContext) / 2.4F);
                return new ThemeAlbumItemVH<>(itemWidth);
            }
        };
        recyclerView.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("topic_name", wrapper.title);
                data.put("nterbehavior", "点击");
                data.put("show_location", "广场热门推荐");
                data.put("commend_type", "系统随机推荐");
                // The position indexes the albumList captured at bind time, so it has to line up
                // with what the adapter shows.
                data.put("album_id", wrapper.albumList.get(position).id);
                data.put("album_title", wrapper.albumList.get(position).album_title);

                mITrackProvider.track("square_hot_album", data);

                // The dub provider builds the album intent; the extra records the hot-recommend
                // entry point before the activity starts.
                Intent intent = mIDubProvider.openAlbum(mContext, wrapper.albumList.get(position).id);
                intent.putExtra("key_jump_from", "广场热门推荐");
                mContext.startActivity(intent);
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("topic_name", wrapper.title);
                mITrackProvider.track("square_hot_more", data);

                // Opens the theme list for the whole row, passing the wrapper's id, title and
                // type.
                ThemeVideoListActivity.buildJump(mContext, wrapper.id, wrapper.title, wrapper.type, "广场热门推荐").start();
            }
        });
    }

}
