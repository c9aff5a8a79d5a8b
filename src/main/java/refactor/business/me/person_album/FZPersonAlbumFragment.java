/*
 * Shows a user's album as a three-column grid with load-more paging and no pull-to-refresh. The
 * adapter is built over the presenter's own photo list. The presenter appends each page to that
 * list, so the fragment only redraws when it is told how paging stands. Tapping a cell opens a
 * full-screen viewer at that position, with the whole list converted to Photo objects.
 */
package refactor.business.me.person_album;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.activity.space.photo.PicViewActivity;

import refactor.common.utils.DensityUtil;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.RefreshView.RefreshListener;

/**
 * @描述 用户相册Fragment
 */
public class FZPersonAlbumFragment extends FZBaseRecyclerFragment<FZPersonAlbumContract.Presenter> implements FZPersonAlbumContract.View2 {

    BaseRecyclerAdapter<FZPhotoAlbum.FZPhoto> adapter;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh is turned off, so the empty onRefresh never runs; only onLoadMore asks
        // the presenter for the next page.
        refreshView.setRefreshEnable(false);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMorePhotos();
            }
        });
        // mPresenter must be set before onCreateView runs, because the adapter is given the
        // presenter's photo list here.
        adapter = new BaseRecyclerAdapter<FZPhotoAlbum.FZPhoto>(mPresenter.getPhotoList()) {
            @Override
            public AdapterViewHolder<FZPhotoAlbum.FZPhoto> createHolder(int i) {
                return new FZPhotoVH();
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The viewer opens at the position the adapter reports for the clicked item. It
                // receives a new converted list of every photo loaded so far.
                startActivity(PicViewActivity.createIntent(mActivity, adapter.getItemPosition(i), FZPhotoAlbum.changeToPhotoList(mPresenter.getPhotoList()), false));
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        refreshView.setLayoutManager(layoutManager);
        refreshView.setAdapter(adapter);
        refreshView.getRecyclerView().setPadding(0, 0, DensityUtil.dip2px(mActivity, 3), 0);
        // The cast requires the empty view to sit inside a RelativeLayout, or it throws
        // ClassCastException. The empty view is then set to wrap its content and align to the
        // parent's top.
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) refreshView.getEmptyView().getView().getLayoutParams());
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        refreshView.getEmptyView().getView().setLayoutParams(params);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading shows as soon as the view exists; the presenter's first result then reports
        // data, the empty state or the error state.
        showLoading();
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        super.setHasMoreData(hasMoreData);
        // Every successful page reaches the view through this call, so the redraw here is what
        // makes appended photos appear.
        adapter.notifyDataSetChanged();
    }
}
