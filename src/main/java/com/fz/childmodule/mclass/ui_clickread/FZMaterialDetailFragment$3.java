/*
 * An adapter for the material detail unit list that builds every row with an FZCollationLessonVH,
 * whatever the view type. Only the list is handed to the base adapter, so the rows follow whatever
 * that list holds.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.ui_clickread.vh.FZCollationLessonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZMaterialDetailFragment$3 extends CommonRecyclerAdapter<FZMaterialUnitInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZMaterialDetailFragment$3(FZMaterialDetailFragment fragment, List list) {
        super(list);
    }

    @Override
    public BaseViewHolder<FZMaterialUnitInfo> createViewHolder(int viewType) {
        // A Robust redirect can supply the holder; when it reports isSupported, its result is
        // returned in place of the default.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 13534, new Class[]{int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new FZCollationLessonVH();
    }
}
