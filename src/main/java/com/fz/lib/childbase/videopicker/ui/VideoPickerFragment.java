/*
 * Shows videos in a four-column grid and sends a picked video on to a cutting screen. The view
 * starts in a loading state until the presenter calls showEmpty or onVideosLoaded. The first
 * onVideosLoaded builds the adapter over the presenter's video list, and later calls only refresh
 * it. A tap on a valid video opens VideoCutActivity with the presenter's selection settings, and
 * an OK result from it becomes this activity's result before the activity finishes.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.utils.VideoClipUtils;
import com.fz.lib.childbase.vh.VideoPickerItemVH;
import com.fz.lib.childbase.videopicker.VideoInfo;
import com.fz.lib.childbase.videopicker.contract.VideoPickerContract$Presenter;
import com.fz.lib.childbase.videopicker.contract.VideoPickerContract$View;
import com.fz.lib.childbase.videopicker.presenter.VideoPickerPresenter;
import com.fz.lib.childbase.widget.FCPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.GridItemDecoration;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VideoPickerFragment extends FZBaseFragment<VideoPickerContract$Presenter> implements VideoPickerContract$View {

    public RecyclerView recyclerView;
    public CommonRecyclerAdapter<VideoInfo> adapter;

    public FCPlaceHolderView placeHolderView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_childbase_fragment_video_picker, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        // The placeholder covers the inflated layout and shows loading until the presenter reports
        // either no videos or a loaded list.
        placeHolderView = new FCPlaceHolderView(mActivity);
        placeHolderView.attachTo(view);
        placeHolderView.showLoading();
        return view;
    }

    @Override
    public void showEmpty() {
        placeHolderView.emptyText = "没有发现任何视频";
        placeHolderView.showEmpty();
    }

    @Override
    public void onVideosLoaded() {
        placeHolderView.hide();
        // Setup runs only on the first load, and later loads just notify, so the layout manager
        // and the decoration are never added twice, which would stack the gaps.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<VideoInfo>(mPresenter.getVideos()) {
                @Override
                public BaseViewHolder<VideoInfo> createViewHolder(int viewType) {
                    return new VideoPickerItemVH(getItemSize(VideoPickerFragment.this));
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The clicked position indexes the presenter's list. A null entry, or a path
                    // that fails isValidVideoFile, goes to the toast branch instead of opening the
                    // cut screen.
                    VideoInfo videoInfo = mPresenter.getVideos().get(position);
                    if (videoInfo != null && VideoClipUtils.isValidVideoFile(videoInfo.path)) {
                        VideoCutActivity.buildJump(mActivity, videoInfo.path,
                                mPresenter.isMultiSelect(), mPresenter.getMinCount(), mPresenter.getMaxCount())
                                .startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                                            // The output path is copied into a fresh intent under
                                            // the same KEY_OUTPUT_PATH key, so whoever started
                                            // this activity reads it the same way.
                                            String path = data.getStringExtra("KEY_OUTPUT_PATH");
                                            Intent intent = new Intent();
                                            intent.putExtra("KEY_OUTPUT_PATH", path);
                                            mActivity.setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                    } else {
                        FZToast.showShortToast(mActivity, "请选取400MB以内的视频");
                    }
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            // This 2dp spacing is the same value that getItemSize subtracts for each gap when it
            // sizes a cell.
            GridItemDecoration decoration = new GridItemDecoration(FZUtils.dpToPx(mActivity, 2), true);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    // Four columns separated by three 2dp gaps
    public static int getItemSize(VideoPickerFragment context) {
        // Example: on a 1080px-wide screen where 2dp is 6px, (1080 - 18) / 4 gives 265 after
        // integer division, so a few pixels of the row stay unused.
        return (Utils.getScreenWidth(context.mActivity) - FZUtils.dpToPx(context.mActivity, 2) * 3) / 4;
    }

    public static VideoPickerFragment newInstance(boolean needCut, int durationLimit, int sizeLimit) {
        VideoPickerFragment fragment = new VideoPickerFragment();
        // The presenter is not kept here. The fragment is passed to its constructor, which is the
        // only link this method makes between the two.
        new VideoPickerPresenter(fragment, needCut, durationLimit, sizeLimit);
        return fragment;
    }
}
