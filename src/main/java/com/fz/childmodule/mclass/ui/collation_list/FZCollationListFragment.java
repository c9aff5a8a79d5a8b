/*
 * Shows a two-column grid of FZMyCollation items and turns taps into calls on the
 * FZCollationListPresenter that the host activity attaches. Tapping an item that is not showing
 * progress calls the presenter's deleteCollation and opens the item's material detail screen.
 * Tapping one that shows progress and is not yet downloading posts a download event and tells the
 * presenter. When a detail screen, or any result delivered to this fragment, comes back with
 * RESULT_OK, the host activity passes RESULT_OK on and closes. The institute id travels through
 * the fragment arguments from newInstance to setupList.
 */
package com.fz.childmodule.mclass.ui.collation_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.data.eventbus.FZEventDownloadCollation;
import com.fz.childmodule.mclass.ui_clickread.FZMaterialDetailActivity;
import com.fz.childmodule.mclass.ui_clickread.vh.FZMangerItemVH;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class FZCollationListFragment extends FZListDataFragment<FZCollationListContract.Presenter, FZMyCollation>
        implements FZCollationListContract.View {
    /**
     * Consulted through PatchProxy.proxy at the start of each method here, including the result
     * callback; a result with isSupported set takes the place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setupList reads it from the arguments; afterwards it is passed to every detail
     * screen opened from this list.
     */
    public String instituteId;

    public static FZCollationListFragment newInstance(String instituteId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{instituteId}, null, changeQuickRedirect, true, 10792, new Class[]{String.class}, FZCollationListFragment.class);
        if (patchProxyResult.isSupported) {
            return (FZCollationListFragment) patchProxyResult.result;
        }
        // Stored under key_id, the same key that setupList reads back.
        Bundle bundle = CommonHelper.bundleOf("key_id", instituteId);
        FZCollationListFragment fragment = new FZCollationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10793, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupList();
        // getArguments() is null unless the fragment was built through newInstance, in which case
        // this line throws.
        instituteId = getArguments().getString("key_id");
        refreshView.getRecyclerView().setBackgroundColor(0xffffffff);
        // Pull-to-refresh is turned off, so the user cannot trigger a reload by swiping.
        refreshView.setRefreshEnable(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10794, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZMyCollation item = adapter.getItem(position);
        // If the adapter has no item at this position, the tap is ignored.
        if (item == null) {
            return;
        }
        // Items not showing progress open directly; the others go to the download branch below.
        if (!item.isShowProgress) {
            ((FZCollationListContract.Presenter) mPresenter).deleteCollation(item, position);
            // The second argument is 1 for a RenJiao item and 0 otherwise, and the result of the
            // detail screen is delivered to the callback below.
            FZMaterialDetailActivity.createJump(mActivity, item.id, item.isRenJiao() ? 1 : 0, instituteId)
                    .startForResult(getHoldingActivity(), 0, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, final Intent data) {
                            if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10801, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            CommonHelper.logInfoInt("onActivityResult, resultCode == ", resultCode, TAG);
                            // Only RESULT_OK is forwarded; any other result code leaves this list
                            // open.
                            if (resultCode == Activity.RESULT_OK) {
                                getHoldingActivity().setResult(Activity.RESULT_OK);
                                finish();
                            }

                        }
                    });
        } else if (!item.isDownloading) {
            EventBus.getDefault().post(new FZEventDownloadCollation(item.id, true, true));
            // Set right after posting so that a quick second tap is ignored instead of posting the
            // event again.
            item.isDownloading = true;
            ((FZCollationListContract.Presenter) mPresenter).onCollationToggled(item, true);
        }

    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
    }

    /**
     * Any request code that ends in RESULT_OK makes the host activity finish with RESULT_OK, the
     * same outcome as the callback in onItemClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10798, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    /**
     * Part of the contract View; it rebinds only the cell at position instead of the whole grid.
     */
    @Override
    public void refreshItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10799, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10796, new Class[0], RecyclerView.LayoutManager.class);
        if (patchProxyResult.isSupported) {
            return (RecyclerView.LayoutManager) patchProxyResult.result;
        }
        // Two columns of equal width, so items fill each row left to right.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10800, new Class[0], BaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (BaseViewHolder) patchProxyResult.result;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10795, new Class[0], FZBaseViewHolder.class);
        if (proxy.isSupported) {
            return (FZBaseViewHolder) proxy.result;
        }
        // Every cell in the grid is bound by FZMangerItemVH.
        return new FZMangerItemVH();
    }
}
