/*
 * Adapter for the error-words list, built in onCreateView on the presenter's getReportWords list.
 * Each holder is an FZErrorWordsItemVH given the presenter's task id at creation time. Its
 * callback's onWordClicked does nothing, so word clicks cause no action in the fragment.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZErrorWordsAdapter;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZErrorWordsItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZTaskDetailForClassTeacherFragment$4 extends CommonRecyclerAdapter<FZTaskReportDetail.WordsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;

    public FZTaskDetailForClassTeacherFragment$4(FZTaskDetailForClassTeacherFragment fragment, List datas) {
        super(datas);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<FZTaskReportDetail.WordsBean> createViewHolder(int i) {
        // When PatchProxy handles creation, its holder is returned unchanged. Otherwise a new
        // FZErrorWordsItemVH is made for every call, whatever the view type i.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12437, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            // The task id comes through getPresenterForErrorWords, which is the fragment's
            // mPresenter, and is read afresh for each holder.
            return new FZErrorWordsItemVH(((FZTaskDetailForClassTeacherContract.Presenter) FZTaskDetailForClassTeacherFragment.getPresenterForErrorWords(this.fragment)).getTaskId(), new FZErrorWordsAdapter.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onWordClicked() {
                }
            });
        }
    }
}
