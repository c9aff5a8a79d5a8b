/*
 * Shows the user's contests as a paged list and wires their actions. onCreate builds the presenter
 * and registers on the default EventBus, and onDestroy unregisters, so each registration is
 * matched. onCreateView adds a placeholder whose button depends on whether the presenter reports
 * more data at that moment. Each row gets the item callback, which stores contestId before a
 * delete. Deletes and reloads run through mPresenter. A contest-created event triggers a refresh.
 * A public-url reply opens the match_apply page or shows the error as a toast.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.IEventBusConstant;
import com.fz.childmodule.match.data.javabean.FZContestDetail;
import com.fz.childmodule.match.net.FZHtml5UrlRequest;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZMatchSelfListContract;
import com.fz.childmodule.match.ui.presenter.FZMatchSelfListPresenter;
import com.fz.childmodule.match.vh.FZContestCreateItemVH;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 比赛列表Fragment
 */
public class FZContestCreateListFragment extends FZListDataFragment<FZMatchSelfListContract.Presenter, FZContestDetail>
        implements FZMatchSelfListContract.View, FZHtml5UrlRequest.Html5UrlRequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 供列表项回调类访问宿主Activity与Presenter
    public static Activity getFragmentActivity(FZContestCreateListFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getHostActivity(FZContestCreateListFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getOwnerActivity(FZContestCreateListFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getPresenterOf(FZContestCreateListFragment fragment) {
        return fragment.mPresenter;
    }

    public static FZContestCreateListFragment newInstance() {
        // When a Robust patch is installed for this method, its result is returned and no new
        // fragment is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8628, new Class[0], FZContestCreateListFragment.class);
        if (result.isSupported) {
            return (FZContestCreateListFragment) result.result;
        }
        return new FZContestCreateListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A patched body replaces everything below, including super.onCreate, presenter creation
        // and EventBus registration.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8629, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter reference is not kept here. Later calls reach it through mPresenter, which
        // the list relies on being set by the time views are built.
        new FZMatchSelfListPresenter(this, new MatchNetApi());
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // If patched, super.onDestroy and the EventBus unregister below are skipped, so the patch
        // must do both.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new placeholder is created on each onCreateView and replaces the previous one.
     */
    public ChildPlaceHolderView placeHolderView3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8631, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The base view is inflated first, because refreshView, used below, belongs to the base
        // list fragment.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        placeHolderView3 = new ChildPlaceHolderView(mActivity);
        // hasMoreData is read once, when the view is built. The chosen button, its label and its
        // action stay fixed until the view is recreated, even if data arrives later.
        if (mPresenter.hasMoreData()) {
            placeHolderView3.setEmptyButton(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // SensorsData click tracking runs in both branches, whether or not a patch
                    // handles the click.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8636, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        // Opens FZContestHomeActivity from the fragment's host activity.
                        startActivity(new Intent(getFragmentActivity(FZContestCreateListFragment.this), FZContestHomeActivity.class));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
            }, "去看看");
        } else {
            // This button reuses the host screen's own title-bar action by simulating a click on
            // it.
            placeHolderView3.setEmptyButton(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8637, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        // Only these two host activity types are handled. Under any other host,
                        // the click only records tracking.
                        if (getHoldingActivity() instanceof FZContestHomeActivity) {
                            ((FZContestHomeActivity) getHoldingActivity()).mTvTitleRight.performClick();
                        } else if (getHoldingActivity() instanceof FZContestHomeActivity2) {
                            ((FZContestHomeActivity2) getHoldingActivity()).tvRight.performClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
            }, "去创建");
        }
        // The placeholder is handed to the base class's refreshView, which owns when it is shown.
        refreshView.setPlaceHolderView(placeHolderView3);

        return view;
    }


    @Override
    public BaseViewHolder createViewHolder() {
        // Whole-method patch check. When supported, the patch supplies the holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8635, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // A second patch lookup under another index can also supply the holder. Only when both
        // decline is a FZContestCreateItemVH built with a fresh row callback bound to this
        // fragment.
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8632, new Class[0], FZBaseViewHolder.class);
        return holderResult.isSupported ? (FZBaseViewHolder) holderResult.result
                : new FZContestCreateItemVH(new FZContestCreateListFragment$3(this));
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Written by the row callback when delete is tapped and read when the dialog is confirmed. It
     * stays null until the first delete tap.
     */
    public String contestId;

    /**
     * Every String posted on the default bus reaches this method, on the main thread, so the
     * refresh can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceive(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 8633, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The constant is compared against the message, so a null or any other string is ignored
        // instead of throwing.
        if (IEventBusConstant.contestCreateSucAction.equals(message)) {
            // 刷新列表
            mPresenter.refresh();
        }

    }

    @Override
    public void onHtm5UrlRequestStart() {

    }

    @Override
    public void onHtm5UrlResponsed(FZPublicUrl url, String errMsg) {
        // When a patch is installed, neither navigation nor the toast below happens.
        if (PatchProxy.proxy(new Object[]{url, errMsg}, this, changeQuickRedirect, false, 8634, new Class[]{FZPublicUrl.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null url means the request failed. The error text is shown instead, and "" + errMsg
        // turns a null message into the text "null".
        if (url != null) {
            // Opens the match_apply page from the public urls in the web view.
            GlobalRouter.getInstance().startWebViewActivity(url.match_apply);
        } else {
            FZToast.showShortToast(mActivity, "" + errMsg);
        }

    }
}
