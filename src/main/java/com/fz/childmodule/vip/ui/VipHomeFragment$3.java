/*
 * Item-click listener that initPrivilegeList attaches to the privilege grid adapter; the
 * constructor keeps no reference to the fragment.
 */
package com.fz.childmodule.vip.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipHomeFragment$3 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VipHomeFragment$3(VipHomeFragment fragment) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
