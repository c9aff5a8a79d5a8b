/*
 * Adapter for the weak-words list in the AI section; every row is a CorrectSoundVH built with the
 * fragment's activity. showWords gives it only the first word, and the "see more" click gives it
 * the full saved list.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import com.fz.childmodule.mclass.ui.task_detail.vh.CorrectSoundVH;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZDubTaskDetailForClassStudentFragment$5 extends CommonRecyclerAdapter<FZDubReportHandle.Word> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final FZDubTaskDetailForClassStudentFragment fragment;

  /**
   * No list is given at construction; rows arrive later through setDatas.
   */
  public FZDubTaskDetailForClassStudentFragment$5(FZDubTaskDetailForClassStudentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public BaseViewHolder<FZDubReportHandle.Word> createViewHolder(int viewType) {
    // viewType is boxed for the patch proxy; a handled call returns the patched holder instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12835, new Class[]{Integer.TYPE}, BaseViewHolder.class);
    if(result.isSupported) {
      return (BaseViewHolder)result.result;
    }

    return new CorrectSoundVH(FZDubTaskDetailForClassStudentFragment.getCorrectSoundActivity(fragment));
  }
}
