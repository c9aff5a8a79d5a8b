package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui.task_detail.FZDubTaskDetailForClassStudentFragment;
import com.fz.childmodule.mclass.ui.task_detail.FZDubTaskDetailForClassStudentFragment$3$1;
import com.fz.childmodule.mclass.ui.task_detail.FZTaskDetailStudentConstract;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DubTaskItemForStudentVH$2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubTaskItemForStudentVH holder;
    public final int position;

    public DubTaskItemForStudentVH$2(DubTaskItemForStudentVH dubTaskItemForStudentVH, int i) {
        this.holder = dubTaskItemForStudentVH;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12920, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        FZDubTaskDetailForClassStudentFragment$3$1 fragmentCallback = (FZDubTaskDetailForClassStudentFragment$3$1) this.holder.callback;
        if (!PatchProxy.proxy(new Object[]{new Integer(this.position)}, fragmentCallback, FZDubTaskDetailForClassStudentFragment$3$1.changeQuickRedirect, false, 12833, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            try {
                FZStudentTaskDetail.TaskDetail taskDetail = (FZStudentTaskDetail.TaskDetail) ((FZTaskDetailStudentConstract.Presenter) FZDubTaskDetailForClassStudentFragment.getPresenter(fragmentCallback.this$0.fragment))
                        .getDataList().get(this.position);
                if (taskDetail.show_id == 0) {
                    // no dubbing work yet: same action as the "do" button
                    fragmentCallback.onScoreDifficultyClick(this.position);
                } else {
                    ClassProviderManager.getInstance().mDubProvider
                            .openShow(fragmentCallback.this$0.fragment.mActivity, String.valueOf(taskDetail.show_id), true,
                                    ((FZTaskDetailStudentConstract.Presenter) fragmentCallback.this$0.fragment.mPresenter).getStudentTaskDetail().isTaskFreeGrade());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
