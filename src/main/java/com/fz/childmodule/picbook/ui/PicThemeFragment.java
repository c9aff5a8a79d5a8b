/*
 * Shows a theme's picture books as a three-column grid, and tapping a cell opens that book's
 * detail screen. Loading and list data come from the base list fragment and its presenter. This
 * class supplies the layout manager, the row view holder and the click handling. Clicks index
 * straight into the presenter's data list, so adapter positions must line up with it. Each method
 * first offers the call to Robust's PatchProxy and returns early when a loaded patch handles it.
 */
package com.fz.childmodule.picbook.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.picbook.data.bean.PicBookThemeItem;
import com.fz.childmodule.picbook.ui.constract.PicThemeContract;
import com.fz.childmodule.picbook.vh.ThemeListItemVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 绘本主题列表
 */
public class PicThemeFragment extends FZListDataFragment<PicThemeContract.Presenter, PicBookThemeItem> implements PicThemeContract.View {
    /**
     * Robust redirect holder; when no patch is loaded, each guarded method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PicThemeFragment newInstance() {
        return new PicThemeFragment();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 20948, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position is used directly as an index into the presenter's list, so a position
        // outside it throws IndexOutOfBoundsException.
        openBookDetail(mPresenter.getDataList().get(position));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20946, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        return createGridLayoutManager();
    }

    /**
     * 创建网格样式的LayoutManager
     */
    public GridLayoutManager createGridLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20947, new Class[0], GridLayoutManager.class);
        if (result.isSupported) {
            return (GridLayoutManager) result.result;
        }
        // Three spans per row with no span lookup set, so each item takes one span; for example,
        // seven items lay out as rows of 3, 3 and 1.
        return new GridLayoutManager(mActivity, 3);
    }

    /**
     * 查看绘本详情
     */
    public void openBookDetail(PicBookThemeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 20949, new Class[]{PicBookThemeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the book id, its VIP flag and the presenter's category id to the detail screen;
        // start() launches it.
        PicBookDetailActivity.buildJumpWithInstitute(mActivity, item.id, item.isVipBook(), mPresenter.getCategoryId()).start();
    }

    @Override
    public BaseViewHolder<PicBookThemeItem> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20950, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Delegates to createItemViewHolder, so overriding that one method changes the row view.
        return createItemViewHolder();
    }

    /**
     * 创建item view
     *
     * @return 返回主题列表item view.
     */
    public BaseViewHolder<PicBookThemeItem> createItemViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20951, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // A new holder is built on every call.
        return new ThemeListItemVH();
    }
}
