/*
 * Shows a teacher the report of an exercise task. newInstance creates the fragment together with a
 * presenter built for it. bindViews relabels the inherited report layout for time and accuracy and
 * fills two eight-column grids from the presenter's exercise list and student list. showRemindDone
 * then sets the unit name and shows or hides each grid depending on whether its list is empty.
 * showNetError reveals two buttons according to isSubmitted and isEditable, and onClick sends
 * their taps to refreshTask and cancelTask. A tap on the task info opens a web page, and
 * showTaskDetail forwards each loaded detail to an optional listener.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui_institution.AbsInsTeacherTaskDetailFragment;
import com.fz.childmodule.mclass.ui_institution.presenter.FZInsTeacherExerciseTaskPresenter;
import com.fz.childmodule.mclass.vh.ExerciseTchItemVH;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZClassTeacherExerciseTaskFragment extends AbsInsTeacherTaskDetailFragment implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * isFinished travels to the patch hook as a Byte 1 or 0. The presenter is constructed with the
     * new fragment, class id, task id and flag, and its reference is not kept here.
     */
    public static FZClassTeacherExerciseTaskFragment newInstance(String classId, String taskId, boolean isFinished) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{classId, taskId, new Byte(isFinished ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11849, new Class[]{String.class, String.class, Boolean.TYPE}, FZClassTeacherExerciseTaskFragment.class);
        if (patchProxy.isSupported) {
            return (FZClassTeacherExerciseTaskFragment) patchProxy.result;
        }

        FZClassTeacherExerciseTaskFragment fragment = new FZClassTeacherExerciseTaskFragment();
        new FZInsTeacherExerciseTaskPresenter(fragment, classId, taskId, isFinished);
        return fragment;
    }

    public CommonRecyclerAdapter wordsAdapter;
    public CommonRecyclerAdapter sentencesAdapter;
    /**
     * Optional listener. When it is set, each showTaskDetail call passes the loaded detail to it,
     * and when it is null nobody is told.
     */
    public OnGetExerciseTaskListener exerciseTaskListener;

    /**
     * Runs the base binding first, then relabels the study-time and score keys for an exercise
     * task and hides the base more button and the word name and error-rate columns.
     */
    @Override
    public void bindViews(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 11853, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindViews(root);

        ((TextView) (root.findViewById(R.id.tv_study_time_key))).setText("平均用时");
        ((TextView) (root.findViewById(R.id.tv_score_average_key))).setText("平均正确率");
        ((TextView) (root.findViewById(R.id.mTvAvgScore))).setText("正确率");

        errorWordMore.setVisibility(View.GONE);
        root.findViewById(R.id.mTvWordName).setVisibility(View.GONE);
        root.findViewById(R.id.mTvWordErrorRate).setVisibility(View.GONE);

        taskInfo.setOnClickListener(this);

        // Both word and sentence sections are forced visible here. showRemindDone later hides
        // either one when its list turns out empty.
        wordLayout.setVisibility(View.VISIBLE);
        wordLayout.setPadding(FZUtils.dpToPx(mActivity, 12), 0, 0, 0);
        wordRecycler.setVisibility(View.VISIBLE);
        wordRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12), FZUtils.dpToPx(mActivity, 18), 0);
        sentenceLayout.setVisibility(View.VISIBLE);
        sentenceLayout.setPadding(FZUtils.dpToPx(mActivity, 12), 0, 0, 0);
        sentenceRecycler.setVisibility(View.VISIBLE);
        sentenceRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), 0, FZUtils.dpToPx(mActivity, 18), 0);

        // Both grids use ExerciseTchItemVH. The words grid is backed by the presenter's exercise
        // list and the sentences grid by its student list, and showRemindDone refreshes them with
        // notifyDataSetChanged.
        wordsAdapter = new CommonRecyclerAdapter(mPresenter.getExerciseList()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11855, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (patchProxy.isSupported) {
                    return (BaseViewHolder) patchProxy.result;
                }

                return new ExerciseTchItemVH();
            }
        };
        // Eight items per row, so 20 items fill two full rows and half of a third.
        wordRecycler.setLayoutManager(new GridLayoutManager(mActivity, 8));
        wordRecycler.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1));
        wordRecycler.setAdapter(wordsAdapter);

        sentencesAdapter = new CommonRecyclerAdapter(mPresenter.getStudentList()) {

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11856, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (patchProxy.isSupported) {
                    return (BaseViewHolder) patchProxy.result;
                }
                return new ExerciseTchItemVH();
            }
        };
        sentenceRecycler.setLayoutManager(new GridLayoutManager(mActivity, 8));
        sentenceRecycler.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1));
        sentenceRecycler.setAdapter(sentencesAdapter);

        // The remind view is hidden for exercise tasks.
        remindView.setVisibility(View.GONE);
    }

    /**
     * Sets the unit name first. If both lists are empty, the whole error block is hidden and the
     * method stops. Otherwise the block is shown, and each grid is shown and refreshed only when
     * its own list has items. For example, exercises without students show only the words grid.
     */
    @Override
    public void showRemindDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((TextView) (rootView.findViewById(R.id.tv_task_general))).setText(mPresenter.getClassExercise().unit_name);
        if (Utils.isListEmpty(mPresenter.getExerciseList()) && Utils.isListEmpty(mPresenter.getStudentList())) {
            errorWordsLayout.setVisibility(View.GONE);
            return;
        }
        errorWordsLayout.setVisibility(View.VISIBLE);

        if (Utils.isListEmpty(mPresenter.getExerciseList())) {
            wordLayout.setVisibility(View.GONE);
        } else {
            wordLayout.setVisibility(View.VISIBLE);
            wordsAdapter.notifyDataSetChanged();
        }

        if (Utils.isListEmpty(mPresenter.getStudentList())) {
            sentenceLayout.setVisibility(View.GONE);
        } else {
            sentenceLayout.setVisibility(View.VISIBLE);
            sentencesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on the identity of the tapped view. Each of the two buttons hides itself right
     * after calling the presenter, so it acts once until showNetError shows it again.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11854, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == wordMore) {
            mPresenter.refreshTask();
            wordMore.setVisibility(View.GONE);
        } else if (v == sentenceMore) {
            mPresenter.cancelTask();
            sentenceMore.setVisibility(View.GONE);
        } else if (v == taskInfo) {
            // The host gets a test suffix outside release builds. The word and sentense parameters
            // carry the presenter's deadline and task name as given, and non-release builds also
            // add console=1.
            StringBuilder report = new StringBuilder("http://cwap" + (ChildConstants.IS_RELEASE ? "" : "test") + ".learning.example/view/question?");
            report.append("word=" + mPresenter.getDeadline());
            report.append("&sentense=" + mPresenter.getTaskName());
            if (!ChildConstants.IS_RELEASE) {
                report.append("&console=1");
            }
            FZLogger.info("FZInsTeacherExerciseTaskFragment", report.toString());
            GlobalRouter.getInstance().startWebViewActivity(report.toString());
        }


        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the first button only when the task is submitted and the second only when it is
     * editable, with this fragment as the click listener for both. Nothing here hides them, so a
     * button shown earlier stays visible.
     */
    @Override
    public void showNetError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPresenter.isSubmitted()) {
            wordMore.setVisibility(View.VISIBLE);
            wordMore.setOnClickListener(this);
        }
        if (mPresenter.isEditable()) {
            sentenceMore.setVisibility(View.VISIBLE);
            sentenceMore.setOnClickListener(this);
        }
    }

    /**
     * Base handling runs before the listener sees the detail.
     */
    @Override
    public void showTaskDetail(FZTeacherTaskDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 11850, new Class[]{FZTeacherTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showTaskDetail(detail);
        if (exerciseTaskListener != null) {
            exerciseTaskListener.onGetExerciseTask(detail);
        }
    }

    /**
     * Callback for a host that needs the exercise task detail once it loads.
     */
    public interface OnGetExerciseTaskListener {
        void onGetExerciseTask(FZTeacherTaskDetail detail);
    }
}
