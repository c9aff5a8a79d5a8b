/*
 * Adapter for the student list, built in onCreateView on the presenter's getStudentInfos list.
 * Each view holder is an FZTaskSurveyItemVH given the presenter's current task id and task type.
 * Its callback routes item events back to the fragment: a removed star opens showSetStarDialog, an
 * awarded star opens showStarDialogWithFlag, and opening an item records a homework click.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZTaskSurveyItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZTaskDetailForClassTeacherFragment$2 extends CommonRecyclerAdapter<FZTeacherTaskDetail.FZStudentInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;

    public FZTaskDetailForClassTeacherFragment$2(FZTaskDetailForClassTeacherFragment fragment, List datas) {
        super(datas);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // PatchProxy may supply the holder. Its result is then returned as is, and no
        // FZTaskSurveyItemVH is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12433, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            // Task id and type are read from the presenter each time a holder is created, so
            // holders made after a reload get the values current at that time. The third argument
            // is passed as null.
            return new FZTaskSurveyItemVH(((FZTaskDetailForClassTeacherContract.Presenter) FZTaskDetailForClassTeacherFragment.getPresenterForTask(this.fragment)).getTaskId(), ((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).getTaskType(), null, new FZTaskSurveyItemVH.CallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStarRemoved(FZTeacherTaskDetail.FZStudentInfo studentInfo) {
                    if (!PatchProxy.proxy(new Object[]{studentInfo}, this, changeQuickRedirect, false, 12434, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
                        // The student passed by the holder goes straight to the dialog, whose
                        // confirm saves it through saveDraft.
                        FZTaskDetailForClassTeacherFragment.showSetStarDialog(FZTaskDetailForClassTeacherFragment$2.this.fragment, studentInfo);
                    }
                }

                @Override
                public void onStarAwarded(FZTeacherTaskDetail.FZStudentInfo studentInfo) {
                    if (!PatchProxy.proxy(new Object[]{studentInfo}, this, changeQuickRedirect, false, 12436, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
                        // Same flow, but through the dialog variant whose confirm calls
                        // updateComment.
                        FZTaskDetailForClassTeacherFragment.showStarDialogWithFlag(FZTaskDetailForClassTeacherFragment$2.this.fragment, studentInfo);
                    }
                }

                @Override
                public void onItemOpened() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12435, new Class[0], Void.TYPE).isSupported) {
                        FZTaskDetailForClassTeacherFragment$2.this.fragment.trackHomeworkClick("");
                    }
                }
            });
        }
    }
}
