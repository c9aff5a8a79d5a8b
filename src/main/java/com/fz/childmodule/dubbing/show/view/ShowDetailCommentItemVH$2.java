/*
 * Adapter for the nested reply list inside one comment row. Every reply row is built as an inner
 * CommentReplyItemVH of the owning holder, so reply rows share that holder's listeners, parent
 * comment and position.
 */
package com.fz.childmodule.dubbing.show.view;

import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class ShowDetailCommentItemVH$2 extends CommonRecyclerAdapter<ShowDetailComment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ShowDetailCommentItemVH holder;

    public ShowDetailCommentItemVH$2(ShowDetailCommentItemVH vh) {
        this.holder = vh;
    }

    @Override
    public BaseViewHolder<ShowDetailComment> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 6264, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // viewType is not consulted, so all reply rows get the same holder type. The qualified
        // inner-class creation ties each one to this outer holder.
        return holder.new CommentReplyItemVH();
    }
}
