/*
 * Defers a fragment's first data load until its view exists and it is visible to the user,
 * whichever of the two happens last. onViewCreated and setUserVisibleHint both route into
 * lazyFetch, which subscribes the presenter and calls fetchData at most once per view.
 * onDestroyView clears both flags so that a recreated view loads again.
 */
package com.fz.childmodule.vip.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.base.mvp.IBasePresenter;

public abstract class MyLazyFetchFragment<P extends IBasePresenter> extends MvpFragment<P> {
    public boolean isViewCreated;
    public boolean isDataLoaded;

    public abstract void fetchData();

    public void lazyFetch() {
        if (getUserVisibleHint() && !isDataLoaded) {
            if (isViewCreated) {
                // Set before the calls so that another visibility or view callback during the load
                // does not start a second fetch.
                isDataLoaded = true;
                mPresenter.subscribe();
                fetchData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyFetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyFetch();
        }
    }

    @Override
    public int getContentId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void subscribe() {

    }

}
