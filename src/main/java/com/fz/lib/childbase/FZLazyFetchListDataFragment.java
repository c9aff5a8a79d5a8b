/*
 * List fragment that delays its first presenter subscribe until the view is created and the
 * fragment is visible to the user. The fetched flag allows one automatic request per view, and
 * onDestroyView clears it. fetchData is redirected to requestData, so taps on the placeholder also
 * subscribe directly.
 */
package com.fz.lib.childbase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 延迟加载类, 首次打开界面不fetch数据, 可见的时候fetch数据
 */
public abstract class FZLazyFetchListDataFragment<P extends FZListDataContract.Presenter<D>, D> extends FZListDataFragment<P, D> {
    public boolean viewCreated;
    public boolean fetched;

    @Override
    public void subscribe() {
    }

    /**
     * Overrides the base fetchData, so a placeholder tap subscribes without first showing the
     * loading state.
     */
    @Override
    public void fetchData() {
        requestData();
    }

    /**
     * Marks the screen as fetched on every call, including explicit retries, so later visibility
     * changes do not trigger another request.
     */
    public final void requestData(){
        fetched = true;
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Clearing both flags lets the next created view request its data again.
        fetched = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        fetchIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            fetchIfVisible();
        }
    }

    public final void fetchIfVisible(){
        // Example: the fragment is created while hidden, so the view exists but the hint is false;
        // when it becomes visible, fetched is false and requestData runs once.
        if (getUserVisibleHint() && !fetched && viewCreated) {
            requestData();
        }
    }
}
