/*
 * List fragment that waits until its view exists and it is visible to the user, then starts
 * loading once per view. Two flags carry the state: onViewCreated sets viewCreated, fetchData sets
 * fetchStarted, and onDestroyView clears both so a recreated view loads again. onViewCreated and
 * setUserVisibleHint(true) both call fetchIfVisible, so whichever arrives last triggers the single
 * mPresenter.subscribe() call.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FZLazyFetchListDataFragment<P extends FZListDataContract.Presenter<D>, D> extends FZListDataFragment<P,D>{


    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean viewCreated;
    public boolean fetchStarted;


    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,33182,
                new Class[0], Void.TYPE).isSupported){
            return;
        }
        // This calls fetchData directly, skipping the visibility check, and still marks the fetch
        // as started.
        fetchData();
    }

    public final void fetchData(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,33183,
                new Class[0], Void.TYPE).isSupported){
            return;
        }
        fetchStarted = true;
        mPresenter.subscribe();
    }

    public final void fetchIfVisible() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,33184,
                new Class[0], Void.TYPE).isSupported){
            return;
        }

        // In a pager, setUserVisibleHint(true) arrives before the view exists, so this check fails
        // on viewCreated; onViewCreated then sets the flag and fetches. A later hint of true for
        // the same view fails on fetchStarted.
        if (getUserVisibleHint() && ! fetchStarted && viewCreated) {
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,33180,new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onDestroyView();
        // Both flags are cleared so that the next onViewCreated can fetch again.
        viewCreated = false;
        fetchStarted = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view,savedInstanceState}, this, changeQuickRedirect, false,33179, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        fetchIfVisible();
    }

    // setUserVisibleHint 会优先于 onCreateView 调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,33181, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported){
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);

        // A hint of false does nothing: fetchStarted stays set and no fetch is undone.
        if (isVisibleToUser) {
            fetchIfVisible();
        }
    }

    @Override
    public void subscribe() {}
}
