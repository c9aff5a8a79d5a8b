/*
 * Task-list adapter that builds every row holder as an FZTaskItemVH constructed with the argument
 * 2. The fragment passed to its constructor is not kept.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZTaskItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSchoolTeacherFragment$2 extends CommonRecyclerAdapter<FZTask> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSchoolTeacherFragment$2(FZSchoolTeacherFragment fragment) {
    }

    @Override
    public BaseViewHolder<FZTask> createViewHolder(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12338, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // The view-type argument is only passed to the patch check, so every row gets the same
        // holder kind.
        return new FZTaskItemVH(2);
    }
}
