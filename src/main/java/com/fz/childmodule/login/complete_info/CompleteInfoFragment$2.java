/*
 * Handles taps in the grade popup: a grade row sets gradeLevel to pos + 1 and copies its label
 * into mTvGrade, so pos 0 gives level 1 and pos 6 gives level 7, and every tap dismisses the
 * popup.
 */
package com.fz.childmodule.login.complete_info;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class CompleteInfoFragment$2 implements CommonRecyclerAdapter.OnItemClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	public final CompleteInfoFragment fragment;

	public CompleteInfoFragment$2(CompleteInfoFragment fragment) {
	  this.fragment = fragment;
	}

	@Override
	public void onItemClick(View v, int pos) {
  if (PatchProxy.proxy(new Object[] { v, new Integer(pos) }, this, changeQuickRedirect, false, 7864, new Class[] { View.class, Integer.TYPE }, Void.TYPE).isSupported) {
  return;
}

// The last item is "cancel" and leaves the grade unchanged.
if (pos != this.fragment.gradeList.size() - 1) {
  this.fragment.gradeLevel = pos + 1;
  // Changing this text fires the fragment's inputWatcher, which can enable the complete button.
  this.fragment.mTvGrade.setText(this.fragment.gradeList.get(pos));
}
this.fragment.gradePopup.dismiss();
}
}
