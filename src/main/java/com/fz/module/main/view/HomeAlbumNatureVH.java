/*
 * Shows a feed entry's category list as a three-column grid and opens the matching album page when
 * an item is tapped. findView builds the grid layout once per holder. updateView takes the
 * album_nature list from the bound HomeFeeds and keeps it in natureItems. When that list has
 * items, updateView builds a fresh adapter over it. The click listener reads natureItems when the
 * click happens, so it always indexes the list that was bound last.
 */
package com.fz.module.main.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeAlbumNatureItem;
import com.fz.module.main.data.bean.HomeFeeds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class HomeAlbumNatureVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter<HomeAlbumNatureItem> adapter;
    /**
     * Shared by updateView, createAdapter and the click listener. findView sets it to null, so a
     * new holder starts with no list.
     */
    public List<HomeAlbumNatureItem> natureItems;

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_album_nature_vh;
    }

    @Override
    public void findView(View view) {
        // When PatchProxy reports that a patch handled the call, the method returns without
        // running its own body. The same guard opens every method in these files.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34305, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        natureItems = null;
        recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three equal columns, with 3dp handed to the decoration after conversion to pixels, e.g.
        // 9px at density 3.
        recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mContext, 3), 0));
    }

    @Override
    public void updateView(Object data, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{data, adapterPosition}, this, changeQuickRedirect, false, 34306, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            HomeFeeds homeFeeds = (HomeFeeds) data;
            if (homeFeeds != null && homeFeeds.album_nature != null) {
                // If the bound data has no album_nature list, natureItems keeps whatever it held
                // before, which is null right after findView.
                natureItems = homeFeeds.album_nature;
            }
        }
        // An empty or missing list leaves the RecyclerView's current adapter in place rather than
        // clearing it.
        if (natureItems != null && natureItems.size() > 0) {
            // Each bind that has items gets a brand-new adapter, which also replaces the adapter
            // field.
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    public CommonRecyclerAdapter<HomeAlbumNatureItem> createAdapter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34307, new Class[0], CommonRecyclerAdapter.class);
        if (proxy.isSupported) {
            return (CommonRecyclerAdapter<HomeAlbumNatureItem>) proxy.result;
        }
        // The adapter wraps natureItems itself, and createViewHolder returns the same item holder
        // type for every position.
        adapter = new CommonRecyclerAdapter<HomeAlbumNatureItem>(natureItems) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HomeAlbumNatureItem> createViewHolder(int position) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34308, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder<HomeAlbumNatureItem>) proxy.result;
                }
                return new AlbumNatureVh();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34309, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The position indexes natureItems, the list the adapter shows. The item's id and
                // nature_title go to the provider, which returns the Intent to start, together
                // with a fixed source label.
                mContext.startActivity(ProviderManager.getInstance().mDubProvider.openNaturtAlbumActivity(mContext, natureItems.get(position).id, natureItems.get(position).nature_title, "首页分类推荐"));
            }
        });
        return adapter;
    }
}
