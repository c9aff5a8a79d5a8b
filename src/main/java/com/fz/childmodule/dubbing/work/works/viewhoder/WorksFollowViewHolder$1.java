/*
 * Adapter for the horizontal medal strip of a work row: it wraps the medal list it is given and
 * builds one medalVh row per medal.
 */
package com.fz.childmodule.dubbing.work.works.viewhoder;

import com.fz.childmodule.dubbing.work.works.data.WorkNetEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class WorksFollowViewHolder$1 extends CommonRecyclerAdapter<WorkNetEntity.MedalsBean> {
	 public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The enclosing holder is accepted but not kept; only the list reaches the base adapter.
	 */
	public WorksFollowViewHolder$1(WorksFollowViewHolder holder, List list) {
		super(list);
	}

	 @Override
    public BaseViewHolder<WorkNetEntity.MedalsBean> createViewHolder(int viewType) {
        // PatchProxy is asked first, and when it reports isSupported, the holder it returns is
        // used instead of a new medalVh.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 7706, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new WorksFollowViewHolder.medalVh();
    }
}
