package com.fz.lib.childbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.FZLoginBroadcastReceiver;
import com.fz.lib.childbase.widget.FZWaitDialog;

/**
 * Base fragment of the MVP screens: holds the presenter, subscribes it when the view has been
 * created and unsubscribes it when the view is destroyed; offers toasts, the wait dialog and the
 * hosting activity.
 *
 * @param <P> presenter type
 */
public class FZBaseFragment<P extends IBasePresenter> extends BaseFragment implements FZIBaseView<P> {
    public String TAG = getClass().getSimpleName();
    public P mPresenter;
    public FZWaitDialog mWaitDialog;
    public FZLoginBroadcastReceiver mLoginReceiver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLoginReceiver(getActivity());
    }

    @Override
    public void onDestroy() {
        unregisterLoginReceiver(getActivity());
        super.onDestroy();
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe();
    }

    /**
     * Starts the presenter; lazy fragments override this to start it when they become visible.
     */
    public void subscribe() {
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * The hosting screen, or null when the host is no FZBaseActivity.
     */
    public FZBaseActivity getHoldingActivity() {
        return getActivity() instanceof FZBaseActivity ? (FZBaseActivity) getActivity() : null;
    }

    public FZBaseActivity getBaseActivity() {
        return getHoldingActivity();
    }

    /**
     * The page that opened the hosting screen ("key_jump_from" extra of its intent).
     */
    public String getJumpFrom() {
        Activity activity = getActivity();
        if (activity instanceof FZBaseActivity) {
            return ((FZBaseActivity) activity).getJumpFrom();
        }
        Intent intent = activity == null ? null : activity.getIntent();
        String jumpFrom = intent == null ? null : intent.getStringExtra(FZBaseActivity.KEY_JUMP_FROM);
        return jumpFrom == null ? "" : jumpFrom;
    }

    /**
     * Page name reported as the source of the pages this one opens; by default the hosting
     * screen's.
     */
    public String getTrackName() {
        FZBaseActivity activity = getHoldingActivity();
        return activity == null ? "" : activity.getTrackName();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            FZToast.showShortToast(getActivity(), msg);
        }
    }

    @Override
    public void showToast(int resId) {
        if (getActivity() != null) {
            FZToast.showResToast(getActivity(), resId);
        }
    }

    @Override
    public void showProgress() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new FZWaitDialog(getActivity());
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        dimissProgressDialog();
    }

    public void dimissProgressDialog() {
        // dismisses the dialog itself: some subclasses' hideProgress call this
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Shows the wait dialog with the message (or its default text for null).
     */
    public void showWaitingDialog(String msg) {
        showProgress();
        if (msg != null && mWaitDialog != null) {
            mWaitDialog.setMessage(msg);
        }
    }

    public void cancelWaitingDialog() {
        hideProgress();
    }

    /**
     * Closes the hosting screen.
     */
    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Listens for the app's login and logout broadcasts and calls {@link #onLoginSuccess()} /
     * {@link #onLogOutSuccess()}.
     */
    public void registerLoginReceiver(Context context) {
        if (mLoginReceiver != null || context == null) {
            return;
        }
        mLoginReceiver = new FZLoginBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(IBroadCastConstants.ACTION_LOGIN_SUCCESS);
        filter.addAction(IBroadCastConstants.ACTION_LOGOUT_SUCCESS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mLoginReceiver, filter);
        }
    }

    public void unregisterLoginReceiver(Context context) {
        if (mLoginReceiver != null && context != null) {
            try {
                context.unregisterReceiver(mLoginReceiver);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
        }
        mLoginReceiver = null;
    }

    /**
     * Called when the user has logged in.
     */
    public void onLoginSuccess() {
    }

    /**
     * Called when the user has logged out.
     */
    public void onLogOutSuccess() {
    }
}
