/*
 * Adapter for FZInstituteFeatureVH's grid. It wraps the course_after list passed in by bind and
 * creates a new FZInstituteFeatureItemVH for every view type.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZInstituteFeatureVH$1 extends CommonRecyclerAdapter<FZInsMainWorkInfo.FeatureItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder argument is not stored; only the list reaches the base adapter.
     */
    public FZInstituteFeatureVH$1(FZInstituteFeatureVH holder, List list) {
        super(list);
    }

    @Override
    public BaseViewHolder<FZInsMainWorkInfo.FeatureItem> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 15930, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }

        // The item holder takes no arguments, so nothing from the owner reaches the items.
        return (BaseViewHolder<FZInsMainWorkInfo.FeatureItem>) new FZInstituteFeatureItemVH();
    }
}
