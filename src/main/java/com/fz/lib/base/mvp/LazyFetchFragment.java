/*
 * Delays the presenter's subscribe until the fragment's view exists and the fragment is visible to
 * the user, whichever comes last. Both onViewCreated and setUserVisibleHint call subscribeIfReady,
 * which checks two shared flags. onDestroyView clears both flags, so a recreated view subscribes
 * again.
 */
package com.fz.lib.base.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.base.fragment.MvpFragment;

public abstract class LazyFetchFragment<P extends IBasePresenter> extends MvpFragment<P> {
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
     * Calls subscribe at most once per view lifetime. Setting subscribed before the call means a
     * nested call made from inside subscribe cannot subscribe twice.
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
        // A hint of false leaves subscribed untouched, so hiding and reshowing the fragment does
        // not fetch again.
        if (isVisibleToUser) {
            subscribeIfReady();
        }
    }

    /**
     * Left empty, because subscribeIfReady starts the presenter here.
     */
    @Override
    public void subscribe() {}
}
