/*
 * Adapter over the presenter's PicbookDetailItemData list for the student picbook task screen,
 * creating each row holder from state read off the owning fragment at creation time. The fragment
 * builds it in initViews right after itemHeight is computed, so every holder gets the final row
 * height together with the user's VIP flag, the presenter's task id and the institute id taken
 * from the hosting activity's intent extras.
 */
package com.fz.childmodule.mclass.ui_picbook;

import com.fz.childmodule.mclass.data.impl.PicbookDetailItemData;
import com.fz.childmodule.mclass.ui_picbook.contract.PicbookTaskDetailForStudentContract;
import com.fz.childmodule.mclass.vh.PicbookDetailItemVH;
import com.fz.lib.childbase.utils.FZInstituteUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PicbookTaskDetailForStudentFragment$2 extends CommonRecyclerAdapter<PicbookDetailItemData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicbookTaskDetailForStudentFragment fragment;

    public PicbookTaskDetailForStudentFragment$2(PicbookTaskDetailForStudentFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int i) {
        // When a patch is installed the proxy returns its own holder and the body below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15340, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new PicbookDetailItemVH(this.fragment.itemHeight, 1, this.fragment.isVip(), ((PicbookTaskDetailForStudentContract.Presenter) this.fragment.mPresenter).getTaskId(), FZInstituteUtil.getInstituteId(this.fragment.mActivity.getIntent().getExtras()));
    }
}
