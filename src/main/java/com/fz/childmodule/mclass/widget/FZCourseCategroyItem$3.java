/*
 * FZCourseCategroyItem.setData creates this adapter and hands it the group's option list. Each
 * option cell gets a new FZWordVH.
 */
package com.fz.childmodule.mclass.widget;

import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.childmodule.mclass.vh.FZWordVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

// 分类选项的表格适配器
public class FZCourseCategroyItem$3 extends CommonAdapter<FZGroupCategory.ChooseBean.ListBeanX> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCourseCategroyItem owner;

    @Override
    public BaseViewHolder<FZGroupCategory.ChooseBean.ListBeanX> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16244, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // viewType is ignored; only the PatchProxy check above can return a different holder.
        return new FZWordVH();
    }


    public FZCourseCategroyItem$3(FZCourseCategroyItem owner) {
        super();
        this.owner = owner;
    }

}
