/*
 * Adapter for the detail fragment's list of click-read items. It shows the list passed in from the
 * presenter, and it builds each row's view holder from the book id and JSON URL in the presenter's
 * current book info.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadWorkContract;
import com.fz.childmodule.mclass.vh.FZLessonClickReadItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class ClickReadWorkDetailFragment$1 extends CommonRecyclerAdapter<FZStudentTaskDetail.ClickReadItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkDetailFragment fragment;

    /**
     * data is the list from the presenter's getListData, so rows change only when that list
     * changes and the adapter is notified.
     */
    public ClickReadWorkDetailFragment$1(ClickReadWorkDetailFragment fragment, List data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                new Integer(position)
        }, this, changeQuickRedirect, false, 13316, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // Book info is read again for every new holder, so a holder uses the id and json_url
        // current at creation; a null book info at that point throws.
        return new FZLessonClickReadItemVH(((ClickReadWorkContract.Presenter) fragment.mPresenter).getBookInfo().id, ((ClickReadWorkContract.Presenter) fragment.mPresenter).getBookInfo().json_url);
    }
}
