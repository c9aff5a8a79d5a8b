/*
 * Adapter for the weak-sentences list in the sentence-pattern section; every row is a ForeignVH
 * built with the fragment's activity. showSentences gives it only the first sentence, and the "see
 * more" click gives it the full saved list.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import com.fz.childmodule.mclass.ui.task_detail.vh.ForeignVH;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZDubTaskDetailForClassStudentFragment$7 extends CommonRecyclerAdapter<FZDubReportHandle.Sentence> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final FZDubTaskDetailForClassStudentFragment fragment;

  /**
   * No list is given at construction; rows arrive later through setDatas.
   */
  public FZDubTaskDetailForClassStudentFragment$7(FZDubTaskDetailForClassStudentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public BaseViewHolder<FZDubReportHandle.Sentence> createViewHolder(int viewType) {
    // viewType is boxed for the patch proxy; a handled call returns the patched holder instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12836, new Class[]{Integer.TYPE}, BaseViewHolder.class);
    if(result.isSupported) {
      return (BaseViewHolder)result.result;
    }

    return new ForeignVH(FZDubTaskDetailForClassStudentFragment.getForeignActivity(fragment));
  }
}
