package com.fz.childmodule.square.ui.albumList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.ui.search.result.video.vh.FZAlbumResultVH;
import com.fz.childmodule.square.ui.search.result.video.vh.FZLandAlbumResultVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * The full album list for a search keyword. With layout mode "land" the albums show as landscape
 * cards four to a row and open the landscape album page; otherwise two to a row.
 */
public class AlbumListFragment extends FZListDataFragment<AlbumListConstract.Presenter, VideoSearch.Album> implements AlbumListConstract.View {
    public static final String KEY_LAYOUT_MODE = "layout_mode";

    public String layoutMode;
    public IDubProvider mIDubProvider;

    public static AlbumListFragment newInstance(String layoutMode) {
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(CommonHelper.bundleOf(KEY_LAYOUT_MODE, layoutMode));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        if (getArguments() != null) {
            layoutMode = getArguments().getString(KEY_LAYOUT_MODE);
        }
    }

    public boolean isLand() {
        return "land".equals(layoutMode);
    }

    @Override
    protected BaseViewHolder<VideoSearch.Album> createItemViewHolder() {
        if (isLand()) {
            return new FZLandAlbumResultVH();
        }
        return new FZAlbumResultVH(mPresenter.getKeyword(), null);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // FZLandAlbumResultVH sizes each card to a quarter of the screen width, FZAlbumResultVH to
        // a half.
        return new GridLayoutManager(mActivity, isLand() ? 4 : 2);
    }

    @Override
    protected void onItemClick(View view, int position) {
        VideoSearch.Album album = mPresenter.getDataList().get(position);
        if (album == null || mIDubProvider == null) {
            return;
        }
        Intent intent = isLand() ? mIDubProvider.openLandAlbum(mActivity, album.id)
                : mIDubProvider.openAlbum(mActivity, album.id);
        intent.putExtra("key_jump_from", "搜索结果页");
        mActivity.startActivity(intent);
    }
}
