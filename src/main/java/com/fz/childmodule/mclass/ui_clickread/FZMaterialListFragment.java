/*
 * Shows the textbook list in a three-column grid and opens the next step when a book is tapped.
 * The presenter, created by the hosting activity, decides through isSelectable whether a tap opens
 * the material detail screen or a unit picker started for a result. A RESULT_OK from that picker
 * is passed upward, so this screen's activity also finishes with RESULT_OK. The fragment stays
 * registered on the default EventBus from onCreate to onDestroy and reloads through the presenter
 * when a collation-list refresh event arrives.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshCollationList;
import com.fz.childmodule.mclass.ui_clickread.contract.FZMaterialListContract;
import com.fz.childmodule.mclass.ui_clickread.vh.FZTeachMaterialVH;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZMaterialListFragment
        extends FZListDataFragment<FZMaterialListContract.Presenter, FZMyCollation>
        implements FZMaterialListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Spacing decoration, created once and kept here so setupList never adds a second copy to the
     * RecyclerView.
     */
    public DividerDecoration divider;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 13553, clsArr, RecyclerView.LayoutManager.class);
        // Three items per row, unless a patch supplies another layout manager.
        return proxy.isSupported ? (RecyclerView.LayoutManager) proxy.result : new GridLayoutManager(mActivity, 3);
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult holderProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13555, new Class[0], BaseViewHolder.class);
        if (holderProxy.isSupported) {
            return (BaseViewHolder) holderProxy.result;
        }
        PatchProxyResult baseHolderProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13552, new Class[0], FZBaseViewHolder.class);
        if (baseHolderProxy.isSupported) {
            return (FZBaseViewHolder) baseHolderProxy.result;
        }

        return new FZTeachMaterialVH(new FZTeachMaterialVH.OnSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
        });
    }

    @Override
    public void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupList();
        refreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
        // Pull-to-refresh is off; in this class, onEventBus is the path that reloads the list.
        refreshView.setRefreshEnable(false);
        // The null check matters because addItemDecoration stacks, and a second decoration would
        // double the 6dp spacing.
        if (null == divider) {
            divider = new DividerDecoration(FZUtils.dpToPx(mActivity, 6), 0);
            refreshView.getRecyclerView().addItemDecoration(divider);
        }
        // A zero change duration stops changed items from cross-fading when their data is rebound.
        refreshView.getRecyclerView().getItemAnimator().setChangeDuration(0);
        // 9dp of left and right padding frames the grid; top and bottom padding stay 0.
        refreshView.getRecyclerView().setPadding(FZUtils.dpToPx(mActivity, 9), 0,
                FZUtils.dpToPx(mActivity, 9), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13554, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reaching the fragment closes this screen with OK, so the success reaches
        // whoever started this activity.
        if (resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13547, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This registration pairs with unregister in onDestroy; without that pairing, the bus
        // would keep delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC mode delivers the event on an EventBus background thread, not on the poster's thread
     * or the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBus(FZEventRefreshCollationList event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13549, new Class[]{FZEventRefreshCollationList.class}, Void.TYPE).isSupported) {
            return;
        }

        mPresenter.refresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 13551, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rapid repeated taps are ignored, so one book does not open two screens.
        if (FZUtils.isFastDoubleClick()) {
            return;
        }
        FZMyCollation collation = adapter.getItem(position);
        // A null item shows a data-error toast and opens nothing.
        if (null == collation) {
            FZToast.showShortToast(mActivity, "教材数据异常");
            //noinspection UnnecessaryReturnStatement
            return;
        }

        // Selectable mode opens the detail screen for the book id, with 0 as the second argument
        // and the presenter's title, and awaits no result.
        if (mPresenter.isSelectable()) {
            FZMaterialDetailActivity.createJump(mActivity, collation.id, 0,
                    mPresenter.getMaterialTitle())
                    .jump();
        } else {
            // Otherwise, the unit list is started for a result with request code 0; the second
            // argument is 1 when collation.isRenJiao() is true and 0 otherwise.
            FZUnitListActivity.buildSelectBookJump(mActivity, collation.id,
                    collation.isRenJiao() ? 1 : 0,
                    mPresenter.getMaterialTitle())
                    .startForResult(getHoldingActivity(), 0, new ActivityOnResult.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onActivityResult(int requestCode,
                                                     int resultCode,
                                                     Intent data) {
                            if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13556, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            CommonHelper.logInfoInt("onActivityResult, resultCode == ", resultCode, TAG);
                            // On OK, the holding activity gets RESULT_OK and finish() is called,
                            // mirroring onActivityResult above.
                            if (resultCode == Activity.RESULT_OK) {
                                getHoldingActivity().setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    });
        }
    }
}
