/*
 * Adapter for the picked-courses grid. It holds the FZICourseVideo list it is built with and gives
 * each row an FZCourseVideoVH. When a row's selection changes, the holder's listener passes the
 * position and selected flag to the fragment's presenter through setChecked, so the presenter, not
 * the adapter, keeps the selection state.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZPickedCoursesContract;
import com.fz.childmodule.mclass.vh.FZCourseVideoVH;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZPickedCoursesFragment$4 extends CommonRecyclerAdapter<FZICourseVideo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment, read when a selection event arrives so that its presenter can be reached.
     */
    public final FZPickedCoursesFragment fragment;

    public FZPickedCoursesFragment$4(FZPickedCoursesFragment fzPickedCoursesFragment, List list) {
        super(list);
        this.fragment = fzPickedCoursesFragment;
    }

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder(int i) {
        // If a Robust patch handles this method, PatchProxy returns the patch's holder and the
        // normal one is not created.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 14388, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        return new FZCourseVideoVH(new FZBaseCourseVideoVH.OnSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int position, boolean isSelected) {
                // The boolean goes to the patch as a Byte, 1 for selected and 0 otherwise.
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isSelected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 14389, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZPickedCoursesContract.IPresenter) FZPickedCoursesFragment.getPresenterForSelect(FZPickedCoursesFragment$4.this.fragment)).setChecked(position, isSelected);
            }
        });
    }
}
