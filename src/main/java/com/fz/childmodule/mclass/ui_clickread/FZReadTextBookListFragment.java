/*
 * Shows FZbookList items in a three-column grid with pull-to-refresh turned off. When a screen it
 * launched returns RESULT_OK, it closes its host activity with RESULT_OK as well.
 * FZListDataFragment does the list loading, adapter handling and presenter wiring; this class
 * supplies the layout manager, the view holder and a few lifecycle hooks. Every method first
 * passes its call to Robust's PatchProxy under its own numeric id. If the proxy reports the call
 * as supported, the method returns the proxy's result, or simply returns, and skips its own body.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.childmodule.mclass.ui_clickread.contract.FZReadTextBookListContract;
import com.fz.childmodule.mclass.ui_clickread.vh.FZbookListVH;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZReadTextBookListFragment extends FZListDataFragment<FZReadTextBookListContract.Presenter, FZbookList>
        implements FZReadTextBookListContract.View {
    /**
     * Shared by every PatchProxy call in this class; the Robust runtime uses it to decide whether
     * a method call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13646, new Class[0], RecyclerView.LayoutManager.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.LayoutManager) proxyResult.result;
        }
        // Three spans per row, so items fill rows of three; mActivity comes from the base
        // fragment.
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    public void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs after super.setupList(), so the white background and the disabled refresh override
        // whatever the base setup configured for mRefreshView.
        super.setupList();
        mRefreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
        mRefreshView.setRefreshEnable(false);
    }

    @Override
    public FZBaseViewHolder createViewHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13645, new Class[0], FZBaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (FZBaseViewHolder) proxyResult.result;
        }
        return new FZbookListVH();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13648, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, leaves this screen open. On success the OK
        // result goes to the host activity's caller and the host finishes.
        if (resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 13644, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A tap only shows a fixed short toast; it does not navigate anywhere.
        FZToast.showShortToast(mActivity, "专辑详情，带操作");
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing beyond the base behaviour apart from the patch check.
        super.showEmpty();
    }

}
