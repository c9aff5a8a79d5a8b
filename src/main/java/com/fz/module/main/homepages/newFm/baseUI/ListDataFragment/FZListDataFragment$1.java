/*
 * Adapter for the list fragment whose rows are single-audio items. createViewHolder first lets a
 * patch hook on the adapter, then one on the owning fragment, supply a holder. Otherwise it builds
 * a new FZNewFmSingleAudioVH.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import com.fz.module.main.homepages.newFm.view.FZNewFmSingleAudioFragment;
import com.fz.module.main.homepages.newFm.view.viewholder.FZNewFmSingleAudioVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZListDataFragment$1 extends CommonRecyclerAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment, passed in by initRecyclerView together with its presenter's data list; it
     * is cast to FZNewFmSingleAudioFragment when holders are made.
     */
    public final FZListDataFragment fragment;

    public FZListDataFragment$1(FZListDataFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33190, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        FZNewFmSingleAudioFragment singleAudioFragment = (FZNewFmSingleAudioFragment) this.fragment;
        PatchProxyResult viewHolderResult = PatchProxy.proxy(new Object[0], singleAudioFragment, FZNewFmSingleAudioFragment.changeQuickRedirect, false, 33359, new Class[0], BaseViewHolder.class);
        if (viewHolderResult.isSupported) {
            return (BaseViewHolder) viewHolderResult.result;
        }
        // The viewType argument is not used here, so every row gets the same holder class.
        return new FZNewFmSingleAudioVH<>();
    }
}
