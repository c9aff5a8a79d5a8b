/*
 * RecyclerView adapter for the comment list that keeps a reference to the fragment so every row
 * holder can reach its presenter. It creates one FZInsCommontItemVH per row and forwards the
 * holder's recall callback, with the comment id, to the presenter's replyComment.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.FZCommentItem;
import com.fz.childmodule.mclass.ui_institution.contract.FZTaskCommentContract;
import com.fz.childmodule.mclass.vh.FZInsCommontItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZTaskCommentFragment$1 extends CommonRecyclerAdapter<FZCommentItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskCommentFragment fragment;

    /**
     * The list passed in is the presenter's own getComments list (see the fragment's
     * onCreateView), so presenter changes appear after notifyDataSetChanged.
     */
    public FZTaskCommentFragment$1(FZTaskCommentFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override // com.pelbelor.commonadapter.CommonRecyclerAdapter
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14723, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        // Each holder is given the presenter's hasMoreComments flag and show id as they stand when
        // the holder is created; viewType is ignored, so every row uses the same holder class.
        return new FZInsCommontItemVH(((FZTaskCommentContract.Presenter) FZTaskCommentFragment.getAdapterPresenter(this.fragment)).hasMoreComments(), ((FZTaskCommentContract.Presenter) this.fragment.mPresenter).getShowId(), new FZInsCommontItemVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemReCall(String id) {
                // The presenter's replyComment revokes the comment with this id
                // (group/revokeTaskComment).
                ((FZTaskCommentContract.Presenter) fragment.mPresenter).replyComment(id);
            }
        });
    }
}
