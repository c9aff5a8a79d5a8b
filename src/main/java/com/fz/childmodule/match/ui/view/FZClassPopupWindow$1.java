/*
 * Adapter for the class-choosing popup. It shows each FZGroupBean row through FzClassSelectVH.
 * When a clicked row ends up selected, it clears the isSelect flags of the popup's other groups
 * and then redraws the list.
 */
package com.fz.childmodule.match.ui.view;

import com.fz.childmodule.match.data.javabean.FZGroupBean;
import com.fz.childmodule.match.vh.FzClassSelectVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZClassPopupWindow$1 extends CommonRecyclerAdapter<FZGroupBean> {
    /**
     * Owning popup; the click callback reads its groups list and clears flags in it.
     */
    public final FZClassPopupWindow window;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZClassPopupWindow$1(FZClassPopupWindow window, List<FZGroupBean> data) {
        super(data);
        this.window = window;
    }

    @Override
    public BaseViewHolder<FZGroupBean> createViewHolder(int viewType) {

        // When PatchProxy reports the call as supported, its result is returned and the holder
        // below is never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 9232, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Every row uses FzClassSelectVH whatever the viewType.
        return new FzClassSelectVH(new FzClassSelectVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void itemClick(FZGroupBean bean) {
                // One class at a time: choosing a class clears the others.
                if (bean.isSelect) {
                    // Compares by reference, so only the clicked instance keeps its flag, and
                    // every other bean in the list is cleared even if it looks equal.
                    for (FZGroupBean group : window.groups) {
                        if (group != bean) {
                            group.isSelect = false;
                        }
                    }
                }
                // Redraws every row, not just the clicked one, so the cleared flags show too.
                notifyDataSetChanged();
            }
        });
    }
}
