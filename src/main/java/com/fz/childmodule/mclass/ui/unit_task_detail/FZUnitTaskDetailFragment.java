package com.fz.childmodule.mclass.ui.unit_task_detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZTaskPlanDetail;
import com.fz.childmodule.mclass.vh.FZCourseSelectVH;
import com.fz.childmodule.mclass.widget.FZGroupTaskNextView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * One task plan: its title and description over the list of its lessons. Checked lessons are
 * added to the task being made (ModuleClassGlobalData) with the next button, which closes the
 * screen with RESULT_OK.
 */
public class FZUnitTaskDetailFragment extends FZBaseFragment<FZUnitTaskDetailContract.Presenter>
        implements FZUnitTaskDetailContract.View, FZBaseCourseVideoVH.OnSelectListener {
    public TextView titleView;
    public TextView descView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public FZGroupTaskNextView nextView;
    public CommonRecyclerAdapter<FZICourseVideo> adapter;

    public static FZUnitTaskDetailFragment newInstance() {
        return new FZUnitTaskDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(mActivity);
        descView = new TextView(mActivity);
        progressBar = new ProgressBar(mActivity);
        recyclerView = new RecyclerView(mActivity);
        nextView = new FZGroupTaskNextView(mActivity);
        root.addView(titleView);
        root.addView(descView);
        root.addView(progressBar);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(nextView);

        adapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getCourseVideos()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZCourseSelectVH<>(FZUnitTaskDetailFragment.this);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCheckedLessons();
            }
        });
        return root;
    }

    @Override
    public void onItemSelected(int position, boolean isSelected) {
        mPresenter.setLessonSelected(position, isSelected);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the checked lessons to the task being made and closes with RESULT_OK; with none checked
     * it only says so.
     */
    public final void addCheckedLessons() {
        int added = 0;
        for (FZICourseVideo video : mPresenter.getCourseVideos()) {
            if (video.isSelected() && !ModuleClassGlobalData.getInstance().contains(video)) {
                ModuleClassGlobalData.getInstance().add(video);
                added++;
            }
        }
        if (added == 0) {
            showToast("还没有选择课程!");
            return;
        }
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetail(FZTaskPlanDetail data) {
        progressBar.setVisibility(View.GONE);
        if (data != null) {
            titleView.setText(data.title);
            descView.setText(data.desc);
        }
        adapter.notifyDataSetChanged();
        nextView.refreshText();
    }
}
