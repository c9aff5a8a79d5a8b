/*
 * Adapter for click-read task items, created by FZTaskDetailFragment when its presenter reports
 * the task as readable. Each new view holder is built from the presenter's current task name, id,
 * completion flag, task count and the book info of the loaded task detail. The presenter must
 * therefore already hold a task detail before the list asks for holders.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZTaskDetailContract;
import com.fz.childmodule.mclass.vh.InsClickReadDetailItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZTaskDetailFragment$2 extends CommonRecyclerAdapter<FZStudentTaskDetail.ClickReadItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailFragment fragment;

    public FZTaskDetailFragment$2(FZTaskDetailFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }


    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // A patch result, when present, replaces the holder built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14735, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // viewType is ignored, so every holder made here is the same click-read holder type.
        return new InsClickReadDetailItemVH(((FZTaskDetailContract.Presenter) FZTaskDetailFragment.getClickReadPresenter(this.fragment)).getTaskName(), ((FZTaskDetailContract.Presenter) this.fragment.mPresenter).getTaskId(), ((FZTaskDetailContract.Presenter) this.fragment.mPresenter).isCompleted(), ((FZTaskDetailContract.Presenter) this.fragment.mPresenter).getTaskCount(), ((FZTaskDetailContract.Presenter) this.fragment.mPresenter).getTaskDetail().book_info);
    }
}
