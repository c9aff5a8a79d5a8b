package com.fz.childmodule.mclass.ui.newclass.report;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui_institution.AbsInsTeacherTaskDetailFragment;
import com.fz.childmodule.mclass.ui_institution.FZOpenTaskInfoActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZInsTeacherOpenTaskPresenter;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClassTeacherOpenTaskFragment extends AbsInsTeacherTaskDetailFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OnGetOpenTaskListener mOnGetOpenTaskListener;
    public FZTeacherTaskDetail mTaskDetail;

    /**
     * The Interface OnGetOpenTaskListener.
     */
    public interface OnGetOpenTaskListener {

        /**
         * On get task detail.
         *
         * @param task the task
         */
        void onGetTaskDetail(FZTeacherTaskDetail task);
    }

    @Override
    public void bindViews(View view) {
        // Robust patch hook: when a patch handles this call, the whole default binding is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11859, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class binds errorWordMore, wordMore, taskInfo, errorWordsLayout and remindView
        // first; the hiding below depends on those fields being set. Open tasks have no error
        // words, so their links and block are hidden.
        super.bindViews(view);
        errorWordMore.setVisibility(View.GONE);
        wordMore.setVisibility(View.GONE);

        view.findViewById(R.id.mTvWordName).setVisibility(View.GONE);
        view.findViewById(R.id.mTvWordErrorRate).setVisibility(View.GONE);

        view.findViewById(R.id.mLayoutAverage).setVisibility(View.GONE);
        view.findViewById(R.id.mLayoutDuration).setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space of these views, so the row layout doesn't
        // shift.
        view.findViewById(R.id.mTvProgress).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.mTvConsumeTime).setVisibility(View.INVISIBLE);

        ((TextView) view.findViewById(R.id.mTvAvgScore)).setText("进度");

        ((TextView) view.findViewById(R.id.mTvAvgScore)).setTextColor(mActivity.getResources().getColor(R.color.c1));
        ((TextView) view.findViewById(R.id.mTvName)).setTextColor(mActivity.getResources().getColor(R.color.c1));

        taskInfo.setOnClickListener(this);
        errorWordsLayout.setVisibility(View.GONE);

        // Whether a reminder was already recorded for this task decides the button state. If so,
        // the reminder text is disabled and gets no listener, so a reminder can't be sent twice.
        // The task id comes from the presenter, so mPresenter must already be set when views are
        // bound.
        if (ModulePreferenceHelper.getInstance(mActivity).hasRemindRecord(((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).getTaskId())) {
            remindView.setEnabled(false);
        } else {
            remindView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Even on the patched path the click is still reported to Sensors tracking
                    // before returning.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11861, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ((FZInsTeacherTaskDetailContract.IPresenter) mPresenter).remind();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11860, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only taskInfo is routed here, and it dereferences mTaskDetail. A click before
        // showTaskDetail has run finds it null and is ignored.
        if (v == taskInfo && mTaskDetail != null) {
            FZOpenTaskInfoActivity.createJump(mActivity, "", mTaskDetail.public_content).start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * New instance fz class teacher open task fragment.
     *
     * @param taskId    the task id
     * @param className the class name
     * @param isShare   the is share
     * @return the fz class teacher open task fragment
     */
    public static FZClassTeacherOpenTaskFragment newInstance(String taskId, String className, boolean isShare) {
        // The boolean is boxed as a Byte (1 or 0) to fit the patch proxy's Object array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, className, new Byte(isShare ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11857, new Class[]{String.class, String.class, Boolean.TYPE}, FZClassTeacherOpenTaskFragment.class);
        if (proxyResult.isSupported) {
            return (FZClassTeacherOpenTaskFragment) proxyResult.result;
        }
        FZClassTeacherOpenTaskFragment f = new FZClassTeacherOpenTaskFragment();
        // The presenter is created for its side effect; its result is not kept here, and f is
        // returned.
        new FZInsTeacherOpenTaskPresenter(f, taskId, className, isShare);
        return f;
    }

    @Override
    public void showTaskDetail(FZTeacherTaskDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 11858, new Class[]{FZTeacherTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showTaskDetail(detail);
        // Keep the detail so a later taskInfo click can open its public_content.
        mTaskDetail = detail;
        // The listener is optional; with none registered the detail is only shown and stored.
        if (mOnGetOpenTaskListener != null) {
            mOnGetOpenTaskListener.onGetTaskDetail(detail);
        }
    }
}
