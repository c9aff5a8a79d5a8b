/*
 * Recycler adapter for the topic-word selection list. It picks a row kind from the class of each
 * item in the presenter's list data, then builds the matching view holder wired to a listener
 * class that calls back into the same presenter. getItemViewType and createViewHolder must agree
 * on the numbers 1 to 3; any other value falls through to a placeholder holder.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.FZKnowledgePointBean;
import com.fz.childmodule.mclass.data.bean.TopicExerciseTypeBean;
import com.fz.childmodule.mclass.data.bean.TopicSelectBean;
import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicWordContract;
import com.fz.childmodule.mclass.vh.FZKnowledgePointVH;
import com.fz.childmodule.mclass.vh.FZKnowledgeTypeVH;
import com.fz.childmodule.mclass.vh.FZTopicSelectAllVH;
import com.fz.lib.childbase.common.UnKnowVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZSelectTopicWordFragment$2 extends CommonRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment whose presenter supplies both the item classes and the target of every row
     * listener.
     */
    public final FZSelectTopicWordFragment fragment;

    public FZSelectTopicWordFragment$2(FZSelectTopicWordFragment fragment, List listData) {
        super(listData);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // PatchProxy is consulted first; when it reports isSupported, its boxed Integer replaces
        // the lookup below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14664, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The item is fetched from the presenter's list at this position, so position must be
        // within that list. For example, a TopicSelectBean at position 0 yields type 1, and
        // createViewHolder then builds a select-all row for it.
        Object data = ((FZSelectTopicWordContract.Presenter) FZSelectTopicWordFragment.getPresenterI(this.fragment)).getListData().get(position);
        if (data instanceof TopicSelectBean) {
            return 1;
        }
        if (data instanceof FZKnowledgePointBean) {
            return 2;
        }
        if (data instanceof TopicExerciseTypeBean) {
            return 3;
        }
        // An item of any other class gets the base adapter's type. That type reaches the default
        // branch of createViewHolder unless it happens to be 1, 2 or 3.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        BaseViewHolder knowledgeTypeVH;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14663, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Each row kind gets its own listener instance holding this adapter, so callbacks from any
        // row can reach the fragment's presenter.
        switch (viewType) {
            case 1:
                knowledgeTypeVH = new FZTopicSelectAllVH(new FZSelectTopicWordFragment$2$1(this));
                break;
            case 2:
                knowledgeTypeVH = new FZKnowledgePointVH(new FZSelectTopicWordFragment$2$2(this));
                break;
            case 3:
                knowledgeTypeVH = new FZKnowledgeTypeVH(new FZSelectTopicWordFragment$2$3(this));
                break;
            default:
                // Any type outside 1 to 3 gets UnKnowVH, so an unexpected item class still yields
                // a holder instead of failing.
                knowledgeTypeVH = new UnKnowVH();
                break;
        }
        return knowledgeTypeVH;
    }
}
