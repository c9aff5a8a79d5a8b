/*
 * Adds the same lazy subscription as the plain lazy fragment, on top of the list fragment. The
 * presenter subscribes only once the view is created and the fragment is visible to the user. Two
 * flags gate the call, and onDestroyView resets them so the next view fetches again.
 */
package com.fz.lib.base.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LazyFetchListDataFragment<P extends ListDataContract.Presenter<D>, D> extends ListDataFragment<P, D> {
    public boolean viewCreated;
    public boolean subscribed;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        subscribeIfReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        subscribed = false;
    }

    /**
     * Runs whichever lifecycle event arrives last; the flag blocks repeat calls until the view is
     * destroyed.
     */
    public final void subscribeIfReady() {
        if (getUserVisibleHint() && !subscribed && viewCreated) {
            subscribed = true;
            mPresenter.subscribe();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint can start loading.
        if (isVisibleToUser) {
            subscribeIfReady();
        }
    }

    @Override
    public void subscribe() {}
}
