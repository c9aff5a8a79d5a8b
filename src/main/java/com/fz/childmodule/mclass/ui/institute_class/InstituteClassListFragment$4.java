/*
 * Adapts the fragment's class list to a RecyclerView. Each view holder it creates carries
 * callbacks that open the class detail screen or the fragment's share dialog for the tapped class,
 * plus the fragment's item type, so the row and the detail screen use the same value.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.vh.InstituteClassItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class InstituteClassListFragment$4 extends CommonRecyclerAdapter<FZClassBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteClassListFragment fragment;

    public InstituteClassListFragment$4(final InstituteClassListFragment fragment, final List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<FZClassBean> createViewHolder(final int n) {
        // When the Robust PatchProxy reports the call as supported, its result is returned in
        // place of the body below.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(n)}, this, InstituteClassListFragment$4.changeQuickRedirect, false, 11425, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder<FZClassBean>) proxy.result;
        }
        // The view type n plays no part below, so every row gets the same kind of holder.
        return new InstituteClassItemVH(new InstituteClassItemVH.Callback() {
            @Override
            public void toClassDetail(String classId) {
                // The item type is the view the list is for: 1 teacher, 2 student.
                InstituteClassDetailActivity.buildJump(fragment.mActivity, fragment.getItemType(), classId).start();
            }

            @Override
            public void shareClass(final FZClassBean bean) {
                InstituteClassListFragment.showShareDialog(fragment, bean);
            }
        }, this.fragment.getItemType());
    }
}
