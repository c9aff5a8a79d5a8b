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

import com.fz.childmodule.match.data.javabean.CourseCategory;
import com.fz.childmodule.match.ui.contract.FZPickVideoEntryContract;
import com.fz.childmodule.match.vh.FZVideoCategoryVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 添加视频: the categories videos are picked from (collected videos, collected albums, my
 * textbooks, then the server's course categories). A pick screen that answers RESULT_OK has added
 * videos, and the entry closes.
 */
public class FZPickVideoEntryFragment extends FZBaseFragment<FZPickVideoEntryContract.IPresenter> implements FZPickVideoEntryContract.IView {
    public static final String KEY_INS_ID = "KEY_INS_ID";

    public String instituteId;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public CommonRecyclerAdapter<CourseCategory> adapter;

    public static FZPickVideoEntryFragment newInstance(String instituteId) {
        FZPickVideoEntryFragment fragment = new FZPickVideoEntryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_INS_ID, instituteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            instituteId = getArguments().getString(KEY_INS_ID);
        }
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(mActivity);
        emptyView.setText("暂无视频分类");
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter = new CommonRecyclerAdapter<CourseCategory>(mPresenter.getListData()) {
            @Override
            public BaseViewHolder<CourseCategory> createViewHolder(int viewType) {
                return new FZVideoCategoryVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openCategory(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Collected videos have a screen of their own; every other category opens the filtered course
     * list of its type. The presenter's type is the most videos that can be picked.
     */
    public void openCategory(CourseCategory category) {
        if (category == null) {
            return;
        }
        int maxSize = mPresenter.getType();
        OriginJump jump;
        if (category.isCooectionCourse()) {
            jump = FZPickCollectionActivity.createJump(mActivity, maxSize);
        } else {
            jump = FZPickFilterCourseActivity.buildJump(mActivity, category.title, String.valueOf(category.id), category.type, maxSize);
        }
        jump.startForResult(mActivity, 100, new ActivityOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
            }
        });
    }

    @Override
    public void showTitle(String title) {
        if (getHoldingActivity() != null && getHoldingActivity().mTvTitle != null) {
            getHoldingActivity().mTvTitle.setText(title);
        }
    }

    @Override
    public void showEmptyView() {
        hideProgress();
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showCategories() {
        hideProgress();
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
