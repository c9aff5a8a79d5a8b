/*
 * Adapter for the task item list. It is built in initView from the presenter's getTaskDetailList,
 * and every row uses a DubTaskItemForStudentVH. Each row's callback looks up its position in that
 * presenter list and either opens the course so the student can do the activity, or opens the
 * finished dubbed show. A course launch carries the class id, the task id, the score difficulty,
 * the free-grade flag, and whether the whole task was completed before, all read from the
 * presenter.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import com.fz.childmodule.dubbing.service.InstituteCourseExtra;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.vh.DubTaskItemForStudentVH;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZDubTaskDetailForClassStudentFragment$3 extends CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final FZDubTaskDetailForClassStudentFragment fragment;

  /**
   * datas is the presenter's task detail list, which initView passes to the base adapter.
   */
  public FZDubTaskDetailForClassStudentFragment$3(FZDubTaskDetailForClassStudentFragment fragment, List datas) {
    super(datas);
    this.fragment = fragment;
  }

  @Override
  public BaseViewHolder<FZStudentTaskDetail.TaskDetail> createViewHolder(int viewType) {
    // viewType is boxed for the patch proxy; a handled call returns the patched holder instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12832, new Class[]{Integer.TYPE}, BaseViewHolder.class);
    if(result.isSupported) {
      return (BaseViewHolder)result.result;
    }

    // Every view type gets the same holder class and a fresh callback bound to this adapter's
    // fragment.
    return new DubTaskItemForStudentVH(new DubTaskItemForStudentVH.Callback() {
      public static ChangeQuickRedirect changeQuickRedirect;

      // Builds the launch extras for the task item at position and opens that course through the
      // dub provider, with "活动列表" as the source label.
      public void onScoreDifficultyClick(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12834, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return ;

        FZLogger.debug(FZDubTaskDetailForClassStudentFragment.getLogTag(FZDubTaskDetailForClassStudentFragment$3.this.fragment), "做活动打分难度:"
                + ((FZTaskDetailStudentConstract.Presenter)FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter).getScoreDifficulty());
        // position indexes the presenter's list, so a position outside it throws
        // IndexOutOfBoundsException.
        FZStudentTaskDetail.TaskDetail taskDetail = FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter.getTaskDetailList().get(position);
        InstituteCourseExtra extra = new InstituteCourseExtra();
        extra.courseId = taskDetail.course_id;
        // is_freebook is an int flag; only the value 1 marks a free book.
        extra.isFreeBook = taskDetail.is_freebook == 1;
        extra.classId = FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter.getClassId();
        extra.courseIndex = taskDetail.course_index;
        extra.classTaskId = FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter.getTaskId();
        // insId is fixed to "0" for every launch from this list.
        extra.insId = "0";
        extra.isFreeGrade = FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter.getStudentTaskDetail().isTaskFreeGrade();
        extra.typeThres = FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter.getScoreDifficulty();
        // all_complete is compared as a string: only exactly "1" counts as completed before, so
        // null or any other value gives false.
        extra.hasCompleteBefore = "1".equals(FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter.getStudentTaskDetail().all_complete);
        ClassProviderManager.getInstance().mDubProvider.openCourseInsClass(FZDubTaskDetailForClassStudentFragment$3.this.fragment.mActivity, extra, "活动列表");
      }

      // A row without a dubbed show (show_id 0) acts like the "do" button; otherwise the show opens.
      public void onItemClick(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12833, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return ;

        // Only NumberFormatException is caught; any other exception, such as one from a bad
        // position, propagates to the caller.
        try {
          FZStudentTaskDetail.TaskDetail taskDetail = FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter.getTaskDetailList().get(position);
          if (taskDetail.show_id == 0) {
            onScoreDifficultyClick(position);
          } else {
            // show_id is passed as a decimal string together with true and the task's free-grade
            // flag.
            ClassProviderManager.getInstance().mDubProvider
                    .openShow(FZDubTaskDetailForClassStudentFragment$3.this.fragment.mActivity, String.valueOf(taskDetail.show_id), true,
                            FZDubTaskDetailForClassStudentFragment$3.this.fragment.mPresenter.getStudentTaskDetail().isTaskFreeGrade());
          }
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    });
  }
}
