/*
 * Recycler adapter for the participant list inside a punch-data card. It is built over
 * FZPunchDataVH's joinInfoList, and for every view type it creates an FZPunchDataItemVH to render
 * each JoinInfosBean.
 */
package com.fz.childmodule.match.vh;

import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZPunchDataVH$1 extends CommonRecyclerAdapter<FZPunchDataBean.DataBean.JoinInfosBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZPunchDataVH$1(FZPunchDataVH viewHolder, List list) {
        super(list);
    }

    @Override
    public BaseViewHolder<FZPunchDataBean.DataBean.JoinInfosBean> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 9353, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // viewType is ignored, so all rows use the same item layout.
        return new FZPunchDataItemVH();
    }
}
