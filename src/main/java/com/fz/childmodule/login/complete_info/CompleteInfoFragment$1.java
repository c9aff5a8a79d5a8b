/*
 * Recycler adapter for the grade popup list; createViewHolder ignores viewType and builds each
 * GradeSelectVH from the fragment's current gradeList size, 8 for the shown grade names.
 */
package com.fz.childmodule.login.complete_info;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class CompleteInfoFragment$1 extends CommonRecyclerAdapter<String> {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Outer fragment; initGradePopup sets its gradeList before constructing this adapter, so the
	 * list exists when holders are created.
	 */
	public final CompleteInfoFragment fragment;

	public CompleteInfoFragment$1(CompleteInfoFragment fragment, List list) {
	  super(list);
	  this.fragment = fragment;
	}

	@Override
	public BaseViewHolder createViewHolder(int viewType) {
	  PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(viewType) }, this, changeQuickRedirect, false, 7863, new Class[] { Integer.TYPE }, BaseViewHolder.class);
	  if (result.isSupported) {
    return (BaseViewHolder) result.result;
  }

  return new GradeSelectVH(this.fragment.gradeList.size());
}
}
