/*
 * Recycler adapter for VIP privileges that builds an FZVipPrivilegeGridVH for every view type.
 */
package com.fz.childmodule.vip.ui;

import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.vh.FZVipPrivilegeGridVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZVipPrivilegeAdapter extends CommonRecyclerAdapter<VipPrivilege> {

    @Override
    public BaseViewHolder<VipPrivilege> createViewHolder(int viewType) {
        return new FZVipPrivilegeGridVH();
    }
}
