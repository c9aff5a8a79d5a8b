/*
 * Handles a tap on a row of the detail fragment's list. It opens ClickReadWorkActivity for that
 * item's catalogue and pages, unless the material JSON has not arrived yet or isRenJiao is true;
 * in both of those cases it only shows a toast.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadWorkContract;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class ClickReadWorkDetailFragment$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkDetailFragment fragment;

    public ClickReadWorkDetailFragment$2(ClickReadWorkDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{
                view, new Integer(i)
        }, this, changeQuickRedirect, false, 13317, new Class[]{
                View.class,
                Integer.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        // A null material JSON means the textbook is not loaded yet, so the tap shows a
        // downloading message and nothing else.
        if (((ClickReadWorkContract.Presenter) fragment.mPresenter).getMaterialJson() == null) {
            FZToast.showShortToast(fragment.mActivity, "教材下载中...");
            return;
        }
        // Position i indexes the same presenter list the adapter shows, so both must stay in step.
        FZStudentTaskDetail.ClickReadItem item = (FZStudentTaskDetail.ClickReadItem) fragment.mPresenter.getListData().get(i);
        if (fragment.mPresenter.getBookInfo().isRenJiao()) {
            FZToast.showShortToast(fragment.mActivity, "暂不支持人教教材哦");
        } else {
            // catalogue_id is passed as the lesson id and hasComplete is always false; building
            // the intent also resets the shared click-read timer.
            this.fragment.startActivity(ClickReadWorkActivity.newIntent(fragment.mActivity, fragment.mPresenter.getMaterialJson().book, fragment.mPresenter.getBookInfo(), item.catalogue_id, item.getPageIds(), item.page_id, fragment.mPresenter.getTaskId(), fragment.mPresenter.getBookId(), false));
        }
    }
}
