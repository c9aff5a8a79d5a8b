/*
 * Recycler adapter for the publish dialog's grid. Every item type gets a new PublishWorkItemVH, so
 * all cells share one holder class whatever itemType holds.
 */
package com.fz.childmodule.mclass.newClass;

import com.fz.childmodule.mclass.newClass.pages.picBook.PublishWorkItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class PublishWorkDialog$1 extends CommonRecyclerAdapter {

    public PublishWorkDialog$1(PublishWorkDialog dialog) {
    }

    @Override
    public BaseViewHolder createViewHolder(int itemType) {
        // An installed patch may supply the holder instead; otherwise itemType is not looked at.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(itemType)}, this, changeQuickRedirect, false, 9723, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new PublishWorkItemVH();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
