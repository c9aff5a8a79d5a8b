/*
 * Recycler adapter for the publish-work grid that gives every item a PublishWorkItemVH, whatever
 * the view type.
 */
package com.fz.childmodule.mclass.widget.dialog;

import com.fz.childmodule.mclass.vh.PublishWorkItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class PublishWorkDialog$1 extends CommonRecyclerAdapter {

    public PublishWorkDialog$1(PublishWorkDialog dialog) {
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // A Robust patch may supply the holder instead, and its result is returned as it is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16417, new Class[]{int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            return new PublishWorkItemVH();
        }
    }
}
