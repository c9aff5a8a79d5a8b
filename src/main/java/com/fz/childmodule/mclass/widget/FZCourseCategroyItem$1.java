/*
 * Grid adapter for category value beans. For any view type it creates a new
 * FZCourseCategoryGirdVH, unless the PatchProxy check at the start supplies the holder.
 */
package com.fz.childmodule.mclass.widget;

import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.vh.FZCourseCategoryGirdVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZCourseCategroyItem$1 extends CommonAdapter<FZCourseFilterCategoryBean.FZCatagoryValueBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCourseCategroyItem owner;

    @Override
    public BaseViewHolder<FZCourseFilterCategoryBean.FZCatagoryValueBean> createViewHolder(int viewType) {
        // The view type is boxed into the argument array that PatchProxy receives.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16242, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // viewType is not consulted, so every cell gets the same holder type.
        return new FZCourseCategoryGirdVH();
    }


    public FZCourseCategroyItem$1(FZCourseCategroyItem owner) {
        super();
        this.owner = owner;
    }

}
