/*
 * Adapter for ordinary task items, used by FZTaskDetailFragment when the presenter reports the
 * task as not readable. It mirrors the click-read adapter but passes the task detail's
 * correction_num instead of its book info to each InsTaskDetailItemVH. All values are read from
 * the presenter at the moment a holder is created.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZTaskDetailContract;
import com.fz.childmodule.mclass.vh.InsTaskDetailItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZTaskDetailFragment$3 extends CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailFragment fragment;

    public FZTaskDetailFragment$3(FZTaskDetailFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }


    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // When a patch supports this call, its holder is returned and the presenter is not
        // consulted.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14736, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // getTaskDetail() is dereferenced directly, so holders can only be created once a task
        // detail has loaded; viewType plays no part.
        return new InsTaskDetailItemVH(((FZTaskDetailContract.Presenter) FZTaskDetailFragment.getTaskPresenter(this.fragment)).getTaskName(), ((FZTaskDetailContract.Presenter) this.fragment.mPresenter).getTaskId(), ((FZTaskDetailContract.Presenter) this.fragment.mPresenter).isCompleted(), ((FZTaskDetailContract.Presenter) this.fragment.mPresenter).getTaskCount(), ((FZTaskDetailContract.Presenter) this.fragment.mPresenter).getTaskDetail().correction_num);
    }
}
