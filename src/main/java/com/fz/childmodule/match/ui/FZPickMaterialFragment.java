package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.match.ui.contract.FZPickMaterialContract;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.childmodule.match.vh.FZCourseVideoVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 选择素材 (我的教材): the user's textbook albums; tapping one opens its courses to pick videos
 * from. When the album screen answers RESULT_OK this screen answers RESULT_OK too.
 */
public class FZPickMaterialFragment extends FZBaseFragment<FZPickMaterialContract.Presenter>
        implements FZPickMaterialContract.View, FZBaseCourseVideoVH.OnSelectListener {
    /**
     * A contest takes at most this many videos.
     */
    public static final int MAX_VIDEOS = 10;

    public TextView titleView;
    public TextView tipView;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter<FZICourseVideo> adapter;
    public boolean hasMore;

    public static FZPickMaterialFragment newInstance() {
        return new FZPickMaterialFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(mActivity);
        titleView.setTextSize(17);
        root.addView(titleView);
        tipView = new TextView(mActivity);
        tipView.setVisibility(View.GONE);
        root.addView(tipView);
        recyclerView = new RecyclerView(mActivity);
        final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZCourseVideoVH(FZPickMaterialFragment.this);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openAlbum(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Near the end of the list the next page is asked for, once per page.
                if (hasMore && dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    hasMore = false;
                    mPresenter.loadMore();
                }
            }
        });
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Opens the album's courses; as many videos can be picked as the contest still has room for.
     */
    public void openAlbum(FZICourseVideo album) {
        if (album == null) {
            return;
        }
        int room = Math.max(0, MAX_VIDEOS - FZPickVideoHelper.getInstance().videos.size());
        FZPickAlbumCourseActivity.createJump(mActivity, album.getId(), room)
                .startForResult(mActivity, 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            mActivity.setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onItemSelected(int position, boolean selected) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public String getLearningTag() {
        return "正在学习";
    }

    @Override
    public String getStatusTag() {
        return "更新中";
    }

    @Override
    public void showList(boolean hasMore) {
        this.hasMore = hasMore;
        tipView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        tipView.setText("您还没有添加教材");
        tipView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        tipView.setText("加载中...");
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        tipView.setText(getString(com.fz.childmodule.match.R.string.lib_childbase_common_request_error));
        tipView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
