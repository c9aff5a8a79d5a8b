/*
 * Adapter for the class list, built over the presenter's getClasses() result, with one
 * FZPublishInsWorkClassItemVH per row. Each holder reports a class being ticked or unticked, and
 * this adapter passes that straight to the presenter's setSelected. The presenter keeps the
 * selection, and the release check in the activity later reads it through getSelectedIds.
 */
package com.fz.childmodule.mclass.newClass.pages.dubWork;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.vh.FZPublishInsWorkClassItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

public class FZPublishInsWorkActivity$4 extends CommonAdapter<FZClassBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZPublishInsWorkActivity activity;

    public FZPublishInsWorkActivity$4(FZPublishInsWorkActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 9887, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) return (BaseViewHolder) result.result;
        return new FZPublishInsWorkClassItemVH(new FZPublishInsWorkClassItemVH.OnSelectedChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectedChanged(int classId, boolean isSend) {
                // The boolean is boxed as a Byte of 1 or 0 for the patch dispatch. A patch that
                // reports isSupported skips the forward to the presenter. getPresenter returns
                // mPresenter typed as IBasePresenter, which is why the contract cast follows.
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(classId), new Byte(isSend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9888, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZPublishInsWorkContract.IPresenter) FZPublishInsWorkActivity.getPresenter(activity)).setSelected(classId, isSend);
            }
        });
    }
}
