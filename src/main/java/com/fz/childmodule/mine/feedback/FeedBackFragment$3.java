/*
 * An adapter of String items. Its createViewHolder builds no holder itself and returns only the
 * holder that PatchProxy supplies as the patch result.
 */
package com.fz.childmodule.mine.feedback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FeedBackFragment$3 extends CommonRecyclerAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder<String> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 17945, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (!result.isSupported) {
            throw null;
        }
        return (BaseViewHolder) result.result;
    }
}
