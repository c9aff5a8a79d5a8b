/*
 * Shows a list of ActiveItem rows through FZListDataFragment, with loading handled by
 * FZActiveAllPresenter and a MatchNetApi instance. Each static factory creates the fragment
 * together with a presenter built around it. The fragment then reaches that presenter only as
 * mPresenter, for row holders and refreshes. Each row is an ActiveCommonVH, and its first flag is
 * worked out from the current user's identity. While the view exists, a broadcast receiver reloads
 * the list whenever activityCreateSucAction arrives.
 */
package com.fz.childmodule.match.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.MatchContstant;
import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZActiveAllContract;
import com.fz.childmodule.match.ui.presenter.FZActiveAllPresenter;
import com.fz.childmodule.match.vh.ActiveCommonVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZActiveAllFragment extends FZListDataFragment<FZActiveAllContract.Presenter, ActiveItem> implements FZActiveAllContract.View {

    /**
     * Hook checked by every PatchProxy.proxy call in this class; when a call reports isSupported,
     * its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Registered on mActivity in onViewCreated and unregistered in onDestroyView; it stays null
     * until onViewCreated has run, which is why the unregister is guarded.
     */
    public BroadcastReceiver receiver;

    /**
     * Institution variant: the presenter gets this fragment and the id in its constructor, and
     * nothing here assigns mPresenter directly.
     */
    public static FZActiveAllFragment newInstance(String institutionId) {
        // If the patch hook handles the call, its result is returned and no fragment is built
        // here.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{institutionId},null,changeQuickRedirect,true,8404,new Class[]{String.class},FZActiveAllFragment.class);
        if (patchProxyResult.isSupported) {
            return (FZActiveAllFragment) patchProxyResult.result;
        }
        FZActiveAllFragment fragment = new FZActiveAllFragment();

        new FZActiveAllPresenter(fragment, new MatchNetApi(), institutionId);

        return fragment;
    }

    /**
     * Variant that gives the presenter a boolean instead of an institution id; createViewHolder
     * has a separate branch for a null getInstitutionId().
     */
    public static FZActiveAllFragment newInstanceWithFlag(boolean isInstitute) {

        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the declared
        // parameter type stays boolean.class.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Byte(isInstitute ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,8405,new Class[]{boolean.class},FZActiveAllFragment.class);
        if (patchProxyResult.isSupported) {
            return (FZActiveAllFragment) patchProxyResult.result;
        }
        FZActiveAllFragment fragment = new FZActiveAllFragment();

        new FZActiveAllPresenter(fragment, new MatchNetApi(), isInstitute);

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
        if (PatchProxy.proxy(new Object[]{root},this,changeQuickRedirect,false,8406,new Class[]{ViewGroup.class},Void.TYPE).isSupported) {
            return;
        }
        super.initViews(root);
        // Gives the list root a white background after the base class has built its views.
        root.setBackgroundResource(R.color.white);
    }

    @Override
    public BaseViewHolder<ActiveItem> createViewHolder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,8410,new Class[]{},BaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (BaseViewHolder) patchProxyResult.result;
        }
        // The logged-in user comes from the login provider; its uid is the key for the stored
        // institution identity read below.
        User user = MatchProviderManager.getInstance().mILoginProvider.getUser();

        // With an institution id, the flag comes from the identity stored in preferences for this
        // user; without one, it comes from the user's school_identity field.
        if(mPresenter.getInstitutionId() != null) {
            // The stored identity is appended to an empty builder, so it is compared by its text
            // form; only the exact text "2" gives true, and anything else, including a missing
            // value, gives false.
            if ("2".equals(CommonHelper.newBuilderOf("").append(PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)).toString())) {
                return new ActiveCommonVH(true, mPresenter.getInstitutionId());
            } else {
                return new ActiveCommonVH(false, mPresenter.getInstitutionId());
            }
        }else{
            // Only a school_identity of exactly 1 gives true; in this branch getInstitutionId() is
            // null, so both holders get a null id.
            if(MatchProviderManager.getInstance().getUser().school_identity == 1){
                return new ActiveCommonVH(true, mPresenter.getInstitutionId());
            }else{
                return new ActiveCommonVH(false, mPresenter.getInstitutionId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,8408,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unregisters from the same activity used in onViewCreated; without this the receiver
        // would keep calling refresh on a presenter whose view is gone.
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,8409,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        // Adds nothing to the base behaviour apart from the patch hook.
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,8407,new Class[]{View.class,Bundle.class},Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

            // A fresh receiver is made for each created view, matching the single unregister in
            // onDestroyView.
            receiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.proxy(new Object[]{context,intent},this,changeQuickRedirect,false,8411,new Class[]{Context.class,Intent.class},Void.TYPE).isSupported) {
                        return;
                    }
                    String action = intent.getAction();
                    if (MatchContstant.activityCreateSucAction.equals(action)) {
                        // Reloads the list through the presenter so a newly created activity
                        // appears without leaving the screen.
                        mPresenter.refresh();
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(MatchContstant.activityCreateSucAction);
            mActivity.registerReceiver(receiver, filter);

        CommonHelper.setMoreViewHolder(refreshView);

    }

}
