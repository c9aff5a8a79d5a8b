/*
 * Shows a paged coupon list on top of FZListDataFragment's refresh view and presenter. initViews
 * runs the base setup, then adds vertical spacing between rows through an item decoration.
 * createViewHolder builds one FZCouponItemVH per row, passing the presenter's coupon type.
 */
package com.fz.childmodule.mine.coupon;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCouponListFragment extends FZListDataFragment<FZCouponContract.IPresenter, FZCoupon> implements
        FZCouponContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initViews(ViewGroup layoutRoot) {
        if (PatchProxy.proxy(new Object[]{layoutRoot}, this, changeQuickRedirect, false, 17040, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initViews(layoutRoot);
        refreshView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 17042, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no
                // adapter position, and that case falls to the else branch.
                int itemPosition = parent.getChildAdapterPosition(view);
                // The first row gets 15dp above and 13dp below, and every other row only 13dp
                // below. For example, rows 0, 1 and 2 get tops of 15, 0 and 0dp and bottoms of
                // 13dp each.
                if (itemPosition == 0) { //top
                    outRect.set(0, FZUtils.dpToPx(parent.getContext(), 15), 0, FZUtils.dpToPx(parent.getContext(), 13));
                } else { //bottom
                    outRect.set(0, 0, 0, FZUtils.dpToPx(parent.getContext(), 13));
                }
            }
        });
    }

    @Override
    public BaseViewHolder<FZCoupon> createViewHolder() {
        // When a patch reports isSupported, its result is returned as the holder instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17041, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // mPresenter must be set by now; when it is an FZCouponPresenter, getType returns the type
        // given to its constructor.
        return new FZCouponItemVH(mPresenter.getType());
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
