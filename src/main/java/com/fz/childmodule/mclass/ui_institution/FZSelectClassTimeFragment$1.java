/*
 * List adapter for the left column of the class-time screen, showing ClassTimeMeta rows built from
 * FZSelectClassTimeLeftVH. It is built on the presenter's class-time list, and the fragment
 * refreshes it with notifyDataSetChanged in showClassList rather than handing it a new list.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.ClassTimeMeta;
import com.fz.childmodule.mclass.vh.FZSelectClassTimeLeftVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZSelectClassTimeFragment$1 extends CommonRecyclerAdapter<ClassTimeMeta> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment argument is not used; only datas is passed to the base adapter.
     */
    public FZSelectClassTimeFragment$1(FZSelectClassTimeFragment fragment, List datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 14634, new Class[]{int.class}, BaseViewHolder.class);
        // Every view type gets the same left-column holder unless a patch supplies one.
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new FZSelectClassTimeLeftVH();
    }
}
