/*
 * Lists the activities the user has created, with loading done by FZActiveCreatedPresenter. Each
 * row is an ActiveCommonVH whose delete callback opens a confirmation dialog, and a confirmed
 * delete goes through FZActiveCreatedFragment$3$1 and presenterOf to the presenter. A receiver
 * registered in onViewCreated refreshes the list on activityCreateSucAction and is removed in
 * onDestroyView. An empty list shows a button that clicks the title-right view of the host
 * activity.
 */
package com.fz.childmodule.match.ui;

import com.fz.lib.ui.widget.SimpleDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.MatchContstant;
import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.childmodule.match.ui.contract.FZActiveCreatedContract;
import com.fz.childmodule.match.ui.presenter.FZActiveCreatedPresenter;
import com.fz.childmodule.match.vh.ActiveCommonVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZListDataFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 创建的活动列表
 *
 */

public class FZActiveCreatedFragment extends FZListDataFragment<FZActiveCreatedContract.Presenter, ActiveItem>
        implements FZActiveCreatedContract.View{

    /**
     * Hook checked by every PatchProxy.proxy call in this class; a supported result replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onViewCreated and unregistered in onDestroyView; null before the first onViewCreated.
     */
    public BroadcastReceiver receiver;

    // Gives the dialog listener in its own class access to the protected presenter
    public static IBasePresenter presenterOf(FZActiveCreatedFragment fragment) {
        // Returns the presenter typed as the base interface; the caller casts it back to the
        // contract's Presenter.
        return fragment.mPresenter;
    }

    /**
     * Institution variant: the presenter gets this fragment and the id, and mPresenter is not
     * assigned here.
     */
    public static FZActiveCreatedFragment newInstance(String institutionId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{institutionId},null,changeQuickRedirect,true,8484,new Class[]{String.class},FZActiveCreatedFragment.class);
        if (patchProxyResult.isSupported) {
            return (FZActiveCreatedFragment) patchProxyResult.result;
        }
        FZActiveCreatedFragment fragment = new FZActiveCreatedFragment();

        new FZActiveCreatedPresenter(fragment, institutionId);

        return fragment;
    }

    /**
     * Variant that gives the presenter a page flag instead of an institution id.
     */
    public static FZActiveCreatedFragment newInstanceWithFlag(boolean classPage) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Byte(classPage ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,8485,new Class[]{boolean.class},FZActiveCreatedFragment.class);
        if (patchProxyResult.isSupported) {
            return (FZActiveCreatedFragment) patchProxyResult.result;
        }
        FZActiveCreatedFragment fragment = new FZActiveCreatedFragment();

        new FZActiveCreatedPresenter(fragment, classPage);

        return fragment;
    }

    /**
     * Row taps do nothing at the fragment level.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void initViews(ViewGroup root) {
        if (PatchProxy.proxy(new Object[]{root},this,changeQuickRedirect,false,8486,new Class[]{ViewGroup.class},Void.TYPE).isSupported) {
            return;
        }
        super.initViews(root);
        // White background over the root once the base class has built its views.
        root.setBackgroundResource(R.color.white);
    }

    @Override
    public BaseViewHolder<ActiveItem> createViewHolder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,8489,new Class[]{},BaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (BaseViewHolder) patchProxyResult.result;
        }
        // Unlike FZActiveAllFragment, the first flag is always true here, and a second true flag
        // plus a callback let each row ask for deletion.
        return new ActiveCommonVH(true, true, mPresenter.getInstitutionId(), new ActiveCommonVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void delete(String id) {
                SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定删除该活动吗？");
                // The delete is not immediate: the id waits in this listener and reaches the
                // presenter only if the user confirms.
                dialog.listener = new FZActiveCreatedFragment$3$1(FZActiveCreatedFragment.this, id);
                dialog.show();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,8487,new Class[]{View.class,Bundle.class},Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // A fresh receiver for each created view, matching the single unregister in onDestroyView.
        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context,intent},this,changeQuickRedirect,false,8490,new Class[]{Context.class,Intent.class},Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                if (MatchContstant.activityCreateSucAction.equals(action)) {
                    // Reloads the list so an activity created elsewhere shows up here.
                    mPresenter.refresh();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(MatchContstant.activityCreateSucAction);
        // Registered on the hosting activity, the same object onDestroyView unregisters from.
        mActivity.registerReceiver(receiver, filter);

        CommonHelper.setMoreViewHolder(refreshView);


        // Empty-state text and button for the placeholder shown when the list has no rows.
        placeHolderView.emptyText = "你还没有创建打卡活动，赶紧去创建吧";
        placeHolderView.setEmptyButton(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,8491,new Class[]{View.class},Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The button reuses whatever the host's title-right view does.
                        // FZContestHomeActivity exposes it as mTvTitleRight and
                        // FZContestHomeActivity2 as tvRight. With any other host, the tap is only
                        // recorded by analytics.
                        if(getHoldingActivity() instanceof FZContestHomeActivity) {
                            getHoldingActivity().mTvTitleRight.performClick();
                        }else if(getHoldingActivity() instanceof FZContestHomeActivity2) {
                            ((FZContestHomeActivity2) getHoldingActivity()).tvRight.performClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, "去创建");
        }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,8488,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // The null check covers a view destroyed without onViewCreated completing, for example
        // when its patch hook returned early.
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
        }

    }
}
