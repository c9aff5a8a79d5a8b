/*
 * Recycler adapter over ShareItem entries that builds a ShareItemVH for every view type, so all
 * entries use one row holder.
 */
package com.fz.childmodule.dubbing.dialog;

import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class DubbingShareDialog$3 extends CommonRecyclerAdapter<ShareItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The given list is handed to CommonRecyclerAdapter as its data.
     */
    DubbingShareDialog$3(List list) {
        super(list);
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 3444, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        // A patched implementation, when present, supplies the holder instead; otherwise viewType
        // is ignored.
        return proxy.isSupported ? (BaseViewHolder) proxy.result : new ShareItemVH();
    }
}
