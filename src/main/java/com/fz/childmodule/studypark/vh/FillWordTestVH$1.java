/*
 * Adapter for the option row of the fill-in-word test. It takes the test's FillOption list and
 * builds a FillOptionVH for each row, unless the patch redirect returns a holder. The owning view
 * holder passed to the constructor is not stored.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.FillOption;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FillWordTestVH$1 extends CommonRecyclerAdapter<FillOption> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FillWordTestVH$1(FillWordTestVH viewHolder, List<FillOption> data) {
        super(data);
    }

    @Override
    public BaseViewHolder<FillOption> createViewHolder(int viewType) {
        // viewType is passed only to the patch redirect; otherwise every row uses the same holder
        // type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 25431, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            return new FillOptionVH<>();
        }
    }
}
