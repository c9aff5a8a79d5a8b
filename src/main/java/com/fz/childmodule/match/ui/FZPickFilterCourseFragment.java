/*
 * Shows a two-column grid of course videos for picking, with a filter-tag bar on top and, in
 * course select mode, a next-step bar at the bottom. The adapter draws directly from the
 * presenter's course list, and refresh, load-more and placeholder taps all go back to the
 * presenter's requestList. Picked videos are kept in the shared FZPickVideoHelper list, capped at
 * the presenter's max count, and the next-step bar's button is refreshed whenever that list
 * changes. Album items open a nested picker, and when it returns RESULT_OK the hosting activity
 * also finishes with RESULT_OK.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.ui.contract.FZPickFilterCourseContract;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.childmodule.match.vh.FZCourseVideoVH;
import com.fz.childmodule.match.vh.FZFilterTagTipVH;
import com.fz.childmodule.match.vh.FZFilterTagVH;
import com.fz.childmodule.match.widget.FZGroupTaskNextView;
import com.fz.lib.childbase.FZBaseRecyclerFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FZPickFilterCourseFragment extends FZBaseRecyclerFragment<FZPickFilterCourseContract.IPresenter> implements FZPickFilterCourseContract.IView, FZFilterTagVH.FilterTagListener {
    public CommonRecyclerAdapter adapter;
    public RecyclerView recyclerView;
    public FZGroupTaskNextView groupTaskNextView;
    public RelativeLayout contentLayout;
    public FZFilterTagTipVH filterTagTipVH;
    /**
     * Is false until the first onResume, so the re-sync in onResume is skipped on the first
     * showing right after the view is built.
     */
    public boolean hasResumed;

    public static FZPickFilterCourseFragment newInstance() {
        return new FZPickFilterCourseFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is cast to RelativeLayout because both the filter tag bar and the
        // next-step bar are attached to it as overlays.
        contentLayout = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = refreshView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        // The adapter is backed by the presenter's own list, so data the presenter loads shows up
        // once the adapter is notified.
        adapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getCourseVideos()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZCourseVideoVH(new FZBaseCourseVideoVH.OnSelectListener() {
                    @Override
                    public void onItemSelected(int position, boolean isSelected) {
                        // Without the next-step bar (not in course select mode), taps on the
                        // select control do not change the shared selection.
                        if (groupTaskNextView == null) {
                            return;
                        }
                        final FZICourseVideo courseVideo = (FZICourseVideo) adapter.getItem(position);
                        if (isSelected) {
                            // At the cap, the item's flag is reverted and a toast shows the limit.
                            // For example, with a max of 3 and three videos already picked, a
                            // fourth pick is undone.
                            if (FZPickVideoHelper.getInstance().videos.size() >= mPresenter.getMaxCount()) {
                                courseVideo.setIsSelected(false);
                                FZToast.showShortToast(mActivity, CommonHelper.newBuilderOf("最多只能选择").append(mPresenter.getMaxCount()).append("个视频!").toString());
                            } else {
                                FZPickVideoHelper.getInstance().videos.add(courseVideo);
                                groupTaskNextView.refreshButton();
                            }
                            // Redraws the row in both branches, so a rejected pick shows as
                            // unselected again.
                            adapter.notifyItemChanged(position);
                        } else {
                            FZPickVideoHelper.getInstance().removeVideo(courseVideo);
                            groupTaskNextView.refreshButton();
                        }
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    FZICourseVideo data = (FZICourseVideo) adapter.getItem(position);
                    if (data == null) return;
                    if (data.isAlbum()) {
                        // An album opens its own picker with request code 100 and the same max
                        // count. A RESULT_OK from it is passed up, so the whole pick flow closes
                        // at once.
                        FZPickAlbumCourseActivity.createJump(mActivity, data.getId(), mPresenter.getMaxCount()).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                                if (resultCode == Activity.RESULT_OK) {
                                    mActivity.setResult(Activity.RESULT_OK);
                                    mActivity.finish();
                                }
                            }
                        });
                    } else {
                        // A single course is not picked on tap; its id goes to the dub provider's
                        // preview screen instead.
                        MatchProviderManager.getInstance().mDubProvider.startCourseSrtPreviewActivity(data.getId(), null);
                    }
                } catch (Exception e) {
                }
            }
        });
        refreshView.setAdapter(adapter);
        // The presenter gets false for a pull-to-refresh and true for load-more.
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestList(false);
            }

            @Override
            public void onLoadMore() {
                mPresenter.requestList(true);
            }
        });
        refreshView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Tapping the empty or error placeholder retries the first load.
        refreshView.getPlaceHolderView().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestList(false);
            }
        });
        recyclerView.setBackgroundResource(R.color.module_match_c9);
        return contentLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check comes first so that equals is never called on a missing course type. The
        // bar exists only in select mode with type "course".
        if (mPresenter.getCourseType() != null && mPresenter.isSelectMode() && mPresenter.getCourseType().equals("course")) {
            groupTaskNextView = FZGroupTaskNextView.createAndAttach(mActivity, contentLayout, refreshView);
            groupTaskNextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            });
        }
        // The first load starts after the optional bar is attached.
        mPresenter.requestList(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // On later resumes, this re-syncs the checkmarks and the button with the shared
            // selection list, which may have changed while this screen was hidden.
            if (hasResumed && mPresenter.isSelectMode() && mPresenter.getCourseType().equals("course")) {
                adapter.notifyDataSetChanged();
                groupTaskNextView.refreshButton();
            }
            hasResumed = true;
        } catch (Exception e) {
        }
    }

    /**
     * Called by the filter tag listener. It shows the chosen tags, merges the filter params into
     * the presenter, then reloads the list.
     */
    @Override
    public void onConfirm(ArrayList<String> tips, HashMap<String, String> filterParams) {
        updateFilterTags(tips);
        mPresenter.addParams(filterParams);
        mPresenter.requestList(false);
    }

    @Override
    public void showFilterTags(ArrayList<String> tips) {
        updateFilterTags(tips);
    }

    /**
     * The tag bar is created and attached on first use. When tags exist, 40dp of top padding keeps
     * the first grid row from being hidden under the bar; a null or empty list sets the padding
     * back to 0.
     */
    public final void updateFilterTags(ArrayList<String> tips) {
        if (filterTagTipVH == null) {
            filterTagTipVH = new FZFilterTagTipVH();
            filterTagTipVH.attachTo(contentLayout);
        }
        filterTagTipVH.setTips(tips, 0);
        if (tips != null && tips.size() > 0) {
            recyclerView.setPadding(0, FZUtils.dpToPx(mActivity, 40), 0, 0);
        } else {
            recyclerView.setPadding(0, 0, 0, 0);
        }
    }
}
