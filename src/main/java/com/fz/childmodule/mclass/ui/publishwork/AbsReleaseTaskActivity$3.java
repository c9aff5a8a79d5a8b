/*
 * Lists classes for the task-release screen. It wraps a list of FZClassBean items and gives each
 * row a FZReleaseTaskClazzVH whose listener sets or clears that item's isSelected flag. The
 * selection state lives on the beans in the list passed in, not in the adapter, so any holder of
 * that list can read which classes were picked.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.publishwork.vh.FZReleaseTaskClazzVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

public class AbsReleaseTaskActivity$3 extends CommonAdapter<FZClassBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from the constructor; the list itself goes to the CommonAdapter superclass.
     */
    public final AbsReleaseTaskActivity activity;

    public AbsReleaseTaskActivity$3(AbsReleaseTaskActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11975, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Each view holder gets its own listener. notifyDataSetChanged here is this adapter's
        // method, so one toggle rebinds every row, not only the touched one.
        return new FZReleaseTaskClazzVH(new FZReleaseTaskClazzVH.OnItemSelectedListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(FZClassBean fzClassBean) {
                // The listener owns the change: mark the class and redraw its row.
                fzClassBean.isSelected = true;
                notifyDataSetChanged();
            }

            @Override
            public void onItemUnSelected(FZClassBean fzClassBean) {
                fzClassBean.isSelected = false;
                // Unselecting mirrors selecting: the flag is cleared on the bean and all rows are
                // redrawn.
                notifyDataSetChanged();
            }
        });
    }
}
