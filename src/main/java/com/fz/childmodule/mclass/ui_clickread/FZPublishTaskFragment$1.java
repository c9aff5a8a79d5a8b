/*
 * Supplies the row views for the class list of the publish-task fragment. createViewHolder first
 * asks the Robust PatchProxy whether a patch handles the call. Only when no patch does it build a
 * holder from the fragment's presenter, with a selection listener whose two callbacks do nothing.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPublishTaskContract;
import com.fz.childmodule.mclass.ui_clickread.vh.FZReadReleaseTaskClazzVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZPublishTaskFragment$1 extends CommonAdapter<FZClassBean> {

    /**
     * Static redirect passed to PatchProxy.proxy; the method runs its own body only when the proxy
     * result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPublishTaskFragment fragment;

    public FZPublishTaskFragment$1(
            final FZPublishTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<FZClassBean> createViewHolder(int position) {
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(position);
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[1];
        paramTypes[0] = Integer.TYPE;
        // The numeric id and the parameter types identify this method to the proxy; a supported
        // result is returned as the holder in place of a new one.
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 13632, paramTypes, BaseViewHolder.class);
        BaseViewHolder holder;
        if (result.isSupported)
        {
            holder = (BaseViewHolder) result.result;
        }
        else
        {
            // The position argument is not used, so every row gets the same holder type; the
            // presenter is read through the fragment's static accessor.
            holder = new FZReadReleaseTaskClazzVH((FZPublishTaskContract.Presenter) FZPublishTaskFragment.getPresenter(this.fragment), new FZReadReleaseTaskClazzVH.OnItemSelectedListener()
            {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onItemSelected(FZClassBean classBean) {}

                public void onItemUnSelected(FZClassBean classBean) {}
            });
        }
        return holder;
    }
}
