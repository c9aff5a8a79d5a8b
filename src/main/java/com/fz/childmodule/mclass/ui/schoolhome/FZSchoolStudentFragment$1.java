/*
 * Supplies the task list adapter for the student school screen, and every row gets an FZTaskItemVH
 * built with 1, whatever its view type. Creation first asks the Robust patch proxy, and when a
 * patch supports this method, its holder is returned instead.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZTaskItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSchoolStudentFragment$1 extends CommonRecyclerAdapter<FZTask> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment argument is not stored, so the adapter keeps no link back to the fragment.
     */
    public FZSchoolStudentFragment$1(FZSchoolStudentFragment fragment) {
    }

    @Override
    public BaseViewHolder<FZTask> createViewHolder(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12127, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new FZTaskItemVH(1);
    }
}
