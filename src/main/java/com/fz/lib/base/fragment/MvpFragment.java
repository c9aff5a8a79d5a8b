package com.fz.lib.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Title-bar fragment with a presenter: the presenter is subscribed when the view has been
 * created and unsubscribed when the view is destroyed.
 *
 * @param <P> presenter type
 */
public abstract class MvpFragment<P extends IBasePresenter> extends ToolbarFragment implements IBaseView<P> {
    public P mPresenter;

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroyView();
    }

    public FragmentActivity getHoldingActivity() {
        return getActivity();
    }

    public void showToast(int resId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the hosting screen.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
