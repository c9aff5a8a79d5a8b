package com.fz.childmodule.dubbing.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.album.view.AlbumItemVH;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.landscape.landalbum.LandAlbumDetailActivity;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

/**
 * Albums of one album nature (category), paged 20 at a time; a tapped album opens its detail
 * (the landscape detail when the fragment was made for the landscape activity).
 */
public class NatureAlbumFragment extends FZListDataFragment<NatureAlbumContract.Presenter, AlbumDetail> implements NatureAlbumContract.View {
    public static final String MODE_LAND = "land";

    public String natureId;
    public String natureTitle;
    public String insId;
    public String insAlbumCate;
    public String jumpType;
    public String mode;

    public static NatureAlbumFragment newInstance(String natureId, String natureTitle, String insId, String insAlbumCate, String jumpType, String mode) {
        Bundle args = new Bundle();
        args.putString("nature_id", natureId);
        args.putString("nature_title", natureTitle);
        args.putString("ins_id", insId);
        args.putString("ins_album_cate", insAlbumCate);
        args.putString("jump", jumpType);
        args.putString("mode", mode);
        NatureAlbumFragment fragment = new NatureAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        natureId = args.getString("nature_id");
        natureTitle = args.getString("nature_title");
        insId = args.getString("ins_id");
        insAlbumCate = args.getString("ins_album_cate");
        jumpType = args.getString("jump");
        mode = args.getString("mode");
        AlbumNature nature = new AlbumNature();
        nature.nature_id = natureId;
        nature.nature_title = natureTitle;
        nature.mInstituteId = insId;
        nature.mInsAlbumCate = insAlbumCate;
        // The list is built over the presenter's albums, so the presenter must exist before the
        // view is created.
        setPresenter(new NatureAlbumPresenter(this, nature, new DubModel(), "", insAlbumCate));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.refresh();
    }

    @Override
    protected BaseViewHolder<AlbumDetail> createItemViewHolder() {
        return new AlbumItemVH();
    }

    @Override
    protected void onItemClick(View view, int position) {
        List<AlbumDetail> albums = mPresenter.getDataList();
        if (position < 0 || position >= albums.size()) {
            return;
        }
        AlbumDetail album = albums.get(position);
        if (MODE_LAND.equals(mode)) {
            startActivity(LandAlbumDetailActivity.createIntentWithInsIdAndCate(mActivity, album.id, insId, insAlbumCate, jumpType));
        } else {
            startActivity(AlbumDetailActivity.createIntentWithInsIdAndCate(mActivity, album.id, insId, insAlbumCate, jumpType));
        }
    }

    @Override
    public void showAlbums(List<AlbumDetail> albums) {
        mAdapter.notifyDataSetChanged();
        // A full page suggests there may be more to load.
        showList(albums.size() % 20 == 0);
    }

    @Override
    public void showAlbumNature(AlbumNature albumNature) {
        if (albumNature != null && !TextUtils.isEmpty(albumNature.nature_title)) {
            mActivity.setTitle(albumNature.nature_title);
        }
    }
}
