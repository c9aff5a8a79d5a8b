/*
 * Shows a teacher's view of one open task by reusing the base task-detail fragment and hiding its
 * word-error, average, duration and comment views. newInstance builds the fragment and constructs
 * a FZInsTeacherOpenTaskPresenter with it, the class id, the task id and the grade-free flag. When
 * showTaskDetail receives a detail, the fragment caches it in taskDetail3 and passes it to an
 * optional listener. Tapping taskInfo then opens FZOpenTaskInfoActivity with that detail's
 * public_content. Each method first asks the Robust PatchProxy whether a patch replaces it, and
 * returns early if so.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui_institution.presenter.FZInsTeacherOpenTaskPresenter;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZInsTeacherOpenTaskFragment extends AbsInsTeacherTaskDetailFragment implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when the proxy reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional callback that the host sets directly; it receives each detail passed to
     * showTaskDetail, and when it is null no one is told.
     */
    public OnGetOpenTaskListener listener;

    /**
     * Last detail shown; it stays null until showTaskDetail runs, and onClick checks it before
     * opening the content page.
     */
    public FZTeacherTaskDetail taskDetail3;

    @Override
    public void bindViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 14319, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindViews(rootView);
        errorWordMore.setVisibility(View.GONE);
        errorWordsLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.mTvWordName).setVisibility(View.GONE);
        rootView.findViewById(R.id.mTvWordErrorRate).setVisibility(View.GONE);
        rootView.findViewById(R.id.mLayoutAverage).setVisibility(View.GONE);
        rootView.findViewById(R.id.mLayoutDuration).setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space of the progress and time views, so the
        // neighbouring views keep their positions.
        rootView.findViewById(R.id.mTvProgress).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.mTvConsumeTime).setVisibility(View.INVISIBLE);
        ((TextView)rootView.findViewById(R.id.mTvAvgScore)).setText("\u8fdb\u5ea6");
        ((TextView)rootView.findViewById(R.id.mTvAvgScore)).setTextColor(mActivity.getResources().getColor(R.color.c1));
        ((TextView)rootView.findViewById(R.id.mTvName)).setTextColor(mActivity.getResources().getColor(R.color.c1));
        // Taps on taskInfo go to onClick below, which opens the content page only once a detail
        // has arrived.
        taskInfo.setOnClickListener(this);
        sendComment.setVisibility(View.GONE);

        // If a remind is already recorded for this task id in the module preferences, the remind
        // button is disabled and gets no listener; otherwise each tap asks the presenter to
        // remind.
        if (ModulePreferenceHelper.getInstance(mActivity).hasRemindRecord(mPresenter.getTaskId())) {
            remindView.setEnabled(false);
        } else {
            remindView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The patched path also records the click, so analytics sees the tap on both
                    // paths.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14321, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mPresenter.remind();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Handles only taskInfo; clicks from any other view sent to this listener are just tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14320, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == taskInfo && taskDetail3 != null) {
            // taskDetail3 is set only by showTaskDetail, so a tap before the detail has loaded
            // is only tracked.
            FZOpenTaskInfoActivity.createJump(mActivity, "", taskDetail3.public_content).jump();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The presenter is built only for its effect on the fragment, so the caller keeps only the
     * returned fragment. isGradeFree is boxed as a Byte 1 or 0 just for the proxy's argument
     * array.
     */
    public static FZInsTeacherOpenTaskFragment newInstance(String classId, String taskId, boolean isGradeFree) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classId, taskId, new Byte(isGradeFree?(byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14317, new Class[]{String.class, String.class, Boolean.TYPE}, FZInsTeacherOpenTaskFragment.class);
        if (result.isSupported) {
            return (FZInsTeacherOpenTaskFragment) result.result;
        }
        FZInsTeacherOpenTaskFragment fragment = new FZInsTeacherOpenTaskFragment();
        new FZInsTeacherOpenTaskPresenter(fragment, classId, taskId, isGradeFree);
        return fragment;
    }

    /**
     * The base class renders the detail first; the detail is then cached for onClick and handed to
     * the listener. A later load overwrites the cache and notifies the listener again.
     */
    @Override
    public void showTaskDetail(FZTeacherTaskDetail taskDetail) {
        if (PatchProxy.proxy(new Object[]{taskDetail}, this, changeQuickRedirect, false, 14318, new Class[]{FZTeacherTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showTaskDetail(taskDetail);
        taskDetail3 = taskDetail;
        if (listener != null) {
            listener.getTaskDetail(taskDetail);
        }
    }

    /**
     * Implemented by the host of this fragment to receive the task detail once it loads.
     */
    public interface OnGetOpenTaskListener {
        void getTaskDetail(FZTeacherTaskDetail taskDetail);
    }
}
