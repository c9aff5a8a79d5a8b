/*
 * Adapts the task detail screen inherited from AbsInsTeacherTaskDetailFragment to an exercise
 * task. bindViews relabels the inherited statistics, hides the per-word error columns and fills
 * the word and sentence sections with 8-column grids of ExerciseTchItemVH, built over two lists
 * owned by the presenter. showRemindDone later refreshes those grids and hides empty sections. The
 * presenter's isSubmitted and isEditable decide which of the two more controls showNetError
 * reveals, and clicking them calls refreshTask or cancelTask. Each method first offers the call to
 * PatchProxy and skips its body when PatchProxy reports the call as supported.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;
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

public class FZInsTeacherExerciseTaskFragment extends AbsInsTeacherTaskDetailFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonRecyclerAdapter firstItemAdapter;
    public CommonRecyclerAdapter secondItemAdapter;
    /**
     * Receives each loaded task after the inherited handling. It stays null unless a caller
     * assigns it, and then nothing is notified.
     */
    public OnGetExerciseTaskListener exerciseTaskListener;

    public static FZInsTeacherExerciseTaskFragment newInstance(String taskId, String classId, boolean isFromOutside) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, classId, new Byte(isFromOutside ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 14309, new Class[]{String.class, String.class, boolean.class},
                FZInsTeacherExerciseTaskFragment.class);
        if (result.isSupported) {
            return (FZInsTeacherExerciseTaskFragment) result.result;
        }
        FZInsTeacherExerciseTaskFragment fragment = new FZInsTeacherExerciseTaskFragment();
        // The constructed presenter is not kept here, and every later method reaches it only
        // through mPresenter.
        new FZInsTeacherExerciseTaskPresenter(fragment, taskId, classId, isFromOutside);
        return fragment;
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14313, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The inherited binding runs before the parent's views are adjusted below.
        super.bindViews(view);
        ((TextView) view.findViewById(R.id.tv_study_time_key)).setText("平均用时");
        ((TextView) view.findViewById(R.id.tv_score_average_key)).setText("平均正确率");
        ((TextView) view.findViewById(R.id.mTvAvgScore)).setText("正确率");
        // Hides the per-word name and error-rate columns and their more link.
        errorWordMore.setVisibility(View.GONE);
        view.findViewById(R.id.mTvWordName).setVisibility(View.GONE);
        view.findViewById(R.id.mTvWordErrorRate).setVisibility(View.GONE);
        // Tapping the task info opens the question web page that onClick builds.
        taskInfo.setOnClickListener(this);

        wordLayout.setVisibility(View.VISIBLE);
        // Each section is indented 12dp on the left, and each grid gets 18dp of side padding; only
        // the word grid also gets 12dp at the top.
        wordLayout.setPadding(FZUtils.dpToPx(mActivity, 12), 0, 0, 0);
        wordRecycler.setVisibility(View.VISIBLE);
        wordRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12), FZUtils.dpToPx(mActivity, 18), 0);
        sentenceLayout.setVisibility(View.VISIBLE);
        sentenceLayout.setPadding(FZUtils.dpToPx(mActivity, 12), 0, 0, 0);
        sentenceRecycler.setVisibility(View.VISIBLE);
        sentenceRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), 0, FZUtils.dpToPx(mActivity, 18), 0);


        // Built over whatever list getExerciseList returns at bind time. showRemindDone only calls
        // notifyDataSetChanged, so changes are seen only if the presenter alters that same list.
        firstItemAdapter = new CommonRecyclerAdapter(((FZInsTeacherTaskDetailContract.IPresenter)mPresenter).getExerciseList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect,
                        false, 14315, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new ExerciseTchItemVH();
            }
        };
        // Eight columns per row, with a 12dp vertical divider decoration.
        wordRecycler.setLayoutManager(new GridLayoutManager(mActivity, 8));
        wordRecycler.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 12), RecyclerView.VERTICAL));
        wordRecycler.setAdapter(firstItemAdapter);

        // Same setup as the first grid, using the same row holder, but over the list that
        // getStudentList returns.
        secondItemAdapter = new CommonRecyclerAdapter(((FZInsTeacherTaskDetailContract.IPresenter)mPresenter).getStudentList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect,
                        false, 14316, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new ExerciseTchItemVH();
            }
        };
        sentenceRecycler.setLayoutManager(new GridLayoutManager(mActivity, 8));
        sentenceRecycler.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 12), RecyclerView.VERTICAL));
        sentenceRecycler.setAdapter(secondItemAdapter);
        remindView.setVisibility(View.GONE);
    }

    @Override
    public void showNetError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14311, new Class[0], void.class).isSupported) {
            return;
        }
        // Each more control gets its click listener only when it is revealed.
        if (((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).isSubmitted()) {
            wordMore.setVisibility(View.VISIBLE);
            wordMore.setOnClickListener(this);
        }
        if (((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).isEditable()) {
            sentenceMore.setVisibility(View.VISIBLE);
            sentenceMore.setOnClickListener(this);
        }
    }

    @Override
    public void showTaskDetail(FZTeacherTaskDetail task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 14310,
                new Class[]{FZTeacherTaskDetail.class}, void.class).isSupported) {
            return;
        }
        super.showTaskDetail(task);
        // The listener runs after the inherited display, so it receives a task that is already
        // shown.
        if (exerciseTaskListener != null) {
            exerciseTaskListener.onGetExerciseTask(task);
        }
    }

    @Override
    public void showRemindDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14312, new Class[0], void.class).isSupported) {
            return;
        }
        ((TextView) rootView.findViewById(R.id.tv_task_general)).setText(((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).getClassExercise().unit_name);
        // 两个列表都为空时隐藏整块
        if (Utils.isListEmpty(((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).getExerciseList())
                && Utils.isListEmpty(((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).getStudentList())) {
            errorWordsLayout.setVisibility(View.GONE);
        } else {
            // Otherwise each section is shown or hidden according to its own list, and only
            // visible grids are refreshed. Example: three exercises and no students show the word
            // section and refresh firstItemAdapter, while the sentence section is hidden.
            errorWordsLayout.setVisibility(View.VISIBLE);
            if (Utils.isListEmpty(((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).getExerciseList())) {
                wordLayout.setVisibility(View.GONE);
            } else {
                wordLayout.setVisibility(View.VISIBLE);
                firstItemAdapter.notifyDataSetChanged();
            }
            if (Utils.isListEmpty(((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).getStudentList())) {
                sentenceLayout.setVisibility(View.GONE);
            } else {
                sentenceLayout.setVisibility(View.VISIBLE);
                secondItemAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14314, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each more control is hidden right after its presenter call, so another tap cannot repeat
        // the request until showNetError reveals the control again.
        if (v == wordMore) {
            ((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).refreshTask();
            wordMore.setVisibility(View.GONE);
        } else if (v == sentenceMore) {
            ((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).cancelTask();
            sentenceMore.setVisibility(View.GONE);
        }else if(v == taskInfo){
            // Builds the question page address. The host gains a test segment outside release
            // builds, the presenter's deadline goes in the word parameter and the task name in the
            // sentense parameter, and non-release builds also add console=1.
            StringBuilder url = new StringBuilder(CommonHelper.appendTwoString(CommonHelper.newBuilderOf("http://cwap"),
                    ChildConstants.IS_RELEASE? "": "test",".learnweb.example/view/question?"));
            url.append(CommonHelper.newBuilderOf("word=").append(((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).getDeadline()).toString());
            url.append("&sentense=" + ((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).getTaskName());
            if(!ChildConstants.IS_RELEASE) {
                url.append("&console=1");
            }
            FZLogger.info(FZInsTeacherExerciseTaskFragment.class.getSimpleName(), url.toString());
            GlobalRouter.getInstance().startWebViewActivity(url.toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callback for a host that needs the task detail once it is loaded; showTaskDetail calls it.
     */
    public interface OnGetExerciseTaskListener{
        void onGetExerciseTask(FZTeacherTaskDetail task);
    }
}
