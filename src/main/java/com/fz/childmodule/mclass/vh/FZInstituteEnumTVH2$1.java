/*
 * Adapter for the channel grid of FZInstituteEnumTVH2. It wraps the channel list that bindData
 * passes in and builds one FZInstituteEnumTItemVH per item, handing on the owner's sourceTag.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZInstituteEnumTVH2$1 extends CommonRecyclerAdapter<FZInsMainWorkInfo.Channel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZInstituteEnumTVH2 owner;

    public FZInstituteEnumTVH2$1(FZInstituteEnumTVH2 holder, List list) {
        super(list);
        this.owner = holder;
    }

    @Override
    public BaseViewHolder<FZInsMainWorkInfo.Channel> createViewHolder(int viewType) {
        // PatchProxy.proxy lets a Robust patch registered in changeQuickRedirect replace this
        // method; when isSupported is true, the patch's result is returned and the normal body is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 15922, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }

        // Every view type gets the same item holder, so viewType has no effect on the result.
        return (BaseViewHolder<FZInsMainWorkInfo.Channel>) new FZInstituteEnumTItemVH2(owner.sourceTag);
    }
}
