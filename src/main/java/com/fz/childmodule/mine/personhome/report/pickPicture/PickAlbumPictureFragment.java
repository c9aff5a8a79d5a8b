/*
 * Shows the album as a four-column grid with a horizontal strip of chosen pictures, and returns
 * the chosen paths. The grid cells' pick listener toggles selection. Selecting raises
 * selectedCount and stamps the picture's pictureId with it. Deselecting clears the flag and
 * renumbers the pictures that are still selected. Tapping a strip item deselects it, and tapping a
 * grid item opens a read-only preview. The grid is built on the presenter's picture list, the
 * strip on its selected list, and the presenter can set the count through setSelectedCount. The
 * complete button hands the paths back through PickPictureManager and the activity result.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.photopicker.FZPicture;
import com.fz.lib.childbase.photopicker.FZPictureViewer;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickAlbumPictureFragment extends FZBaseFragment<PickAlbumPictureContract.Presenter>
        implements PickAlbumPictureContract.View {
    @BindView(R2.id.srv_picture)
    public SwipeRefreshRecyclerView mSrvPicture;
    @BindView(R2.id.rv_select_picture)
    public RecyclerView mRvSelectPicture;
    @BindView(R2.id.tv_complete)
    public TextView mTvComplete;
    @BindView(R2.id.layout_select_picture)
    public LinearLayout mLayoutSelectPicture;
    private static final int PIC_SPAN_COUNT = 4;
    public CommonRecyclerAdapter<FZPicture> albumAdapter;
    public CommonRecyclerAdapter<FZPicture> selectedAdapter;

    public Unbinder unbinder;

    /**
     * Replaced in onCreateView by the presenter's selected list; new picks are appended, so it
     * keeps selection order.
     */
    public List<FZPicture> selectedPictures = new ArrayList<>();
    //选中的数量
    public int selectedCount;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_fragment_report_pick_album_picture, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each grid cell calls this with its picture; it toggles selection and keeps the counter,
        // the strip and the button text in step.
        PickPictureVH.OnPickPictureListener listener= new PickPictureVH.OnPickPictureListener() {
            @Override
            public void onPictureClick(FZPicture picture, int index) {
                if (picture.selected) {
                    //取消选中
                    selectedPictures.remove(picture);
                    // The strip entry is removed first; deselectPicture then lowers the counter,
                    // renumbers the selection and redraws the grid.
                    selectedAdapter.notifyDataSetChanged();
                    deselectPicture(picture);
                } else {
                    // At the limit the pick is refused with a toast and nothing changes; with max
                    // 9, the tenth pick is rejected.
                    if (selectedCount == mPresenter.getMaxCount()) {
                        FZToast.showShortToast(mActivity, getString(R.string.module_mine_picker_select_max, mPresenter.getMaxCount()));
                        return;
                    }
                    //数量+1
                    selectedCount++;
                    //改变条目状态
                    picture.selected = true;
                    // pictureId holds the 1-based selection number, so the fourth pick gets 4.
                    picture.pictureId = selectedCount;
                    albumAdapter.notifyDataSetChanged();
                    //添加已选条目
                    selectedPictures.add(picture);
                    //切换按钮状态
                    mLayoutSelectPicture.setVisibility(View.VISIBLE);
                    // Only the new last row is announced, because the picture was appended at the
                    // end.
                    selectedAdapter.notifyItemInserted(selectedPictures.size() - 1);
                    updateCompleteText();
                }
            }
        };
        //已选图片适配器
        selectedPictures = ((PickAlbumPictureContract.Presenter) mPresenter).getSelectedPictures();
        selectedAdapter = new CommonRecyclerAdapter<FZPicture>(selectedPictures) {
            @Override
            public BaseViewHolder<FZPicture> createViewHolder(int viewType) {
                return new SelectedPictureVH();
            }
        };
        // Tapping a strip item deselects that picture and removes exactly its row, keeping the
        // grid numbering and the strip consistent.
        selectedAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                FZPicture picture = selectedPictures.get(position);
                //取消选中图片
                deselectPicture(picture);
                //移除Data
                selectedPictures.remove(position);
                //移除View
                selectedAdapter.notifyItemRemoved(position);
            }
        });
        mRvSelectPicture.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvSelectPicture.setAdapter(selectedAdapter);

        //相册图片适配器
        albumAdapter = new CommonRecyclerAdapter<FZPicture>(mPresenter.getAllPictures()) {
            @Override
            public BaseViewHolder<FZPicture> createViewHolder(int viewType) {
                return new PickPictureVH(listener);
            }
        };

        //刷新
        mSrvPicture.setRefreshEnable(false);
        // Pull-to-refresh is disabled, so only the load-more callback does work, asking the
        // presenter for the next page.
        mSrvPicture.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        //每个格子间隔3DP
        mSrvPicture.getRecyclerView().addItemDecoration(new GridItemDecoration());
        // GridItemDecoration reads the span count back from this manager to find the last column.
        mSrvPicture.setLayoutManager(new GridLayoutManager(mActivity, PIC_SPAN_COUNT));
        mSrvPicture.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a preview-only viewer on the presenter's path list, starting at the tapped
                // album position; it does not change the selection.
                FZPictureViewer.getInstance()
                        .setPictures(mPresenter.getPicturePaths())
                        .setPosition(position)
                        .setDeletable(false)
                        .setPreviewOnly(true)
                        .show(mActivity);
            }
        });
        return view;
    }

    @OnClick({R2.id.tv_complete})
    void onViewClicked() {
        //返回结果
        ArrayList<String> result = new ArrayList<>();
        // Paths are collected in strip order, which is the order of selection.
        for (FZPicture fzPicture : selectedPictures) {
            result.add(fzPicture.path);
        }
        // The result is stored in PickPictureManager and also set as the activity result under
        // picture_result before the screen closes.
        PickPictureManager.getInstance().setSelectedPaths(result);
        Intent intent = new Intent();
        intent.putExtra("picture_result", result);
        mActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields are null
        // afterwards.
        unbinder.unbind();
    }

    /**
     * 设置已选数量
     */
    @Override
    public void setSelectedCount(int count) {
        // Only stores the count; the button text is not refreshed here.
        selectedCount = count;
    }

    /**
     * 取消选中图片
     */
    private void deselectPicture(FZPicture picture) {
        picture.selected = false;
        //数量-1
        selectedCount--;
        // Renumbers the selected pictures 1, 2, 3… in album order: with A=1, B=2 and C=3 selected,
        // removing B leaves A at 1 and makes C 2.
        int traceId = 1;
        for (int i = 0; i < mPresenter.getAllPictures().size(); i++) {
            FZPicture data = mPresenter.getAllPictures().get(i);
            if (data.selected) {
                data.pictureId = traceId++;
            }
        }
        albumAdapter.notifyDataSetChanged();
        // The strip and button row are hidden once nothing is selected.
        if (selectedCount == 0) {
            //切换按钮状态
            mLayoutSelectPicture.setVisibility(View.GONE);
        }
        updateCompleteText();
    }

    public final void updateCompleteText() {
        mTvComplete.setText(getString(R.string.module_mine_pick_picture_complete, selectedCount));
    }

    @Override
    public void showLoading() {
        mSrvPicture.showLoading();
    }

    @Override
    public void showList(boolean more) {
        mSrvPicture.showList(more);
        // Strip visibility follows the size of the selected list rather than selectedCount, so
        // pictures already in that list make the strip visible when a page is shown.
        mLayoutSelectPicture.setVisibility((selectedPictures.size() > 0) ? View.VISIBLE : View.GONE);
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        mSrvPicture.showError();
    }

    @Override
    public void showEmpty() {
        mSrvPicture.showEmpty();
    }

    /**
     * 相册格子间多3DP
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every cell gets a 3dp bottom gap and, unless it is in the last column, a 3dp right
            // gap; with 4 spans, positions 3 and 7 get no right gap.
            outRect.set(0, 0, isLastColumn(parent, view) ? 0 : FZUtils.dpToPx(parent.getContext(), 3),
                    FZUtils.dpToPx(parent.getContext(), 3));
        }

        private boolean isLastColumn(RecyclerView parent, View pView) {//item是否处于最后一列
            int pos = parent.getChildAdapterPosition(pView);//item位置
            // (pos + 1) % spanCount == 0 marks the last column: pos 3 gives 4 % 4 == 0.
            return (pos + 1) % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 0;
        }
    }
}
