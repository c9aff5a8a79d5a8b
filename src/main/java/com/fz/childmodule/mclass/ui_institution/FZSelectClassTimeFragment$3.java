/*
 * List adapter for the right column of the class-time screen, with every row built from
 * FZSelectClassTimeRightVH. It starts without data, and showMaterials fills it later through
 * setDatas.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.vh.FZSelectClassTimeRightVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSelectClassTimeFragment$3 extends CommonRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSelectClassTimeFragment$3(FZSelectClassTimeFragment fragment) {
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 14636, new Class[]{int.class}, BaseViewHolder.class);
        // Every view type gets the same right-column holder unless a patch supplies one.
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new FZSelectClassTimeRightVH();
    }
}
