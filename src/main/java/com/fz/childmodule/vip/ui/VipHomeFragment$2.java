/*
 * Adapter for the four-column VIP privilege grid that initPrivilegeList builds. Each of its rows
 * is a VipHomeHeaderPrivilegeVH, whatever the view type, and bindData fills it with the privileges
 * the presenter picks for the user.
 */
package com.fz.childmodule.vip.ui;

import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.vh.VipHomeHeaderPrivilegeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipHomeFragment$2 extends CommonRecyclerAdapter<VipPrivilege> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment argument is not stored, so this adapter holds no reference back to the
     * fragment.
     */
    public VipHomeFragment$2(VipHomeFragment fragment) {
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // A supported PatchProxy result supplies the view holder in place of the default below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26252, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Every view type gets the same privilege cell, built with false as its only argument.
        return new VipHomeHeaderPrivilegeVH(false);
    }
}
