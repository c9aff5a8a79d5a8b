/*
 * Supplies the adapter for the tag grid inside one filter group: it wraps the group's list of tag
 * values and builds a TagItemVH for every row, so all cells share one layout and one binding.
 */
package com.fz.childmodule.vip.vh;

import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZSearchFilterTagVH$1 extends CommonRecyclerAdapter<FZCourseFilterTag.FZTagValue> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSearchFilterTagVH holder;

    public FZSearchFilterTagVH$1(FZSearchFilterTagVH holder, List list) {
        super(list);
        this.holder = holder;
    }

    @Override
    public BaseViewHolder<FZCourseFilterTag.FZTagValue> createViewHolder(int viewType) {
        // A supported PatchProxy result replaces the holder; otherwise viewType is ignored, and
        // the inner class is built through holder.new because TagItemVH needs an enclosing
        // instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26873, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return holder.new TagItemVH();
    }
}
