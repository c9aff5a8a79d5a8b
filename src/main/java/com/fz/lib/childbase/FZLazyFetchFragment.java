/*
 * Fragment that holds back its first presenter subscribe until its view exists and the
 * user-visible hint is true. Both onViewCreated and a visible hint try the fetch, and whichever
 * happens last makes the call. The fetchData flag limits this to one subscribe per view, and
 * onDestroyView clears both flags.
 */
package com.fz.lib.childbase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * 延迟加载类, 首次打开界面不fetch数据, 可见的时候fetch数据
 */
public abstract class FZLazyFetchFragment<P extends IBasePresenter> extends FZBaseFragment<P> {
    public boolean viewCreated;
    public boolean fetchData;

    /**
     * Left empty, so this fragment's own subscribe does no loading; the presenter is subscribed
     * only through fetchDataIfVisible.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are cleared so that a view created again from the back stack fetches once
        // more.
        viewCreated = false;
        fetchData = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        fetchDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            fetchDataIfVisible();
        }
    }

    public final void fetchDataIfVisible(){
        // Example: hint true before the view exists, so nothing happens; onViewCreated then sets
        // viewCreated and subscribes; a later true hint finds fetchData already true and does
        // nothing.
        if (getUserVisibleHint() && !fetchData && viewCreated) {
            fetchData = true;
            mPresenter.subscribe();
        }
    }
}
