/*
 * Adapter for the fragment's unmastered-word list, built over the list the fragment passes in from
 * the presenter's getWorkItems(). getItemViewType looks up the item at a position in that
 * presenter list and returns type 1 for a ShrinkBean row; other rows use the base type.
 * createViewHolder turns type 1 into a shrink toggle row and any other type into a review row. The
 * fragment is held only so the static accessors can reach its presenter when a type is chosen or a
 * toggle fires.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.ShrinkBean;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudentPunchWorkContract;
import com.fz.childmodule.mclass.vh.FZInstituteReviewUnHolderVH;
import com.fz.childmodule.mclass.vh.FZInstituteShrinkVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZStudentPunchWorkFragment$2 extends CommonRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so the view-type lookup and the shrink callback can fetch the presenter through the
     * fragment's static accessors.
     */
    public final FZStudentPunchWorkFragment fragment;

    public FZStudentPunchWorkFragment$2(FZStudentPunchWorkFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // When PatchProxy reports the call as supported, its result replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false,
                14691, new Class[]{int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Type 1 is the value getItemViewType returns for ShrinkBean rows, so those rows get the
        // expand/collapse holder.
        if (viewType == 1) {
            return new FZInstituteShrinkVH(new FZInstituteShrinkVH.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onShrinkChanged(boolean isShrink) {
                    if (PatchProxy.proxy(new Object[]{Byte.valueOf(isShrink ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14693, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    ((FZStudentPunchWorkContract.Presenter) FZStudentPunchWorkFragment.getPresenterForShrinkClick(FZStudentPunchWorkFragment$2.this.fragment)).playAudio();
                }
            });
        }
        // Every other type becomes a review row, and its source clicks are ignored.
        return new FZInstituteReviewUnHolderVH(new FZInstituteReviewUnHolderVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSourceClick(String videoId) {
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                14692, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The position indexes the presenter's getWorkItems(), so that list must hold the same
        // items, in the same order, as the adapter's list; for example a ShrinkBean at position 4
        // yields type 1.
        return ((FZStudentPunchWorkContract.Presenter) FZStudentPunchWorkFragment.getPresenterForUnHolderType(this.fragment)).getWorkItems().get(position) instanceof ShrinkBean ? 1 : super.getItemViewType(position);
    }
}
