/*
 * Defers the first presenter subscribe until the fragment both has a view and is visible to the
 * user. viewCreated and dataFetched track those conditions, and fetchDataIfVisible checks them
 * from both onViewCreated and setUserVisibleHint, since either can arrive last. Example: a visible
 * hint arrives before the view, so nothing loads. onViewCreated then finds the hint true,
 * viewCreated true and dataFetched false, and fetches. Hiding and showing the page again finds
 * dataFetched true and skips the fetch. onDestroyView clears both flags, so a rebuilt view loads
 * again.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FZLazyFetchListDataFragment<P extends FZListDataContract.Presenter<D>, D>
        extends FZListDataFragment<P, D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True from onViewCreated until onDestroyView.
     */
    public boolean viewCreated;
    /**
     * Set when fetchData runs and cleared with the view, so each view gets at most one automatic
     * fetch.
     */
    public boolean dataFetched;

    /**
     * Has no body; loading goes through fetchData instead.
     */
    @Override
    public void subscribe() {

    }

    /**
     * A retry from the base class's empty view lands here and fetches directly. It skips the
     * visibility checks and the showLoading call that FZBaseRecyclerFragment.loadData makes.
     */
    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4459, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4459, new Class[0], Void.TYPE);
        } else {
            fetchData();
        }
    }

    public final void fetchData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4460, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4460, new Class[0], Void.TYPE);
            return;
        }
        // The flag is set first. mPresenter is used without a null check, so it must exist by the
        // time any fetch runs.
        dataFetched = true;
        mPresenter.subscribe();
    }

    public final void fetchDataIfVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4461, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4461, new Class[0], Void.TYPE);
            return;
        }
        if (getUserVisibleHint() && !dataFetched && viewCreated) {
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4457, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4457, new Class[0], Void.TYPE);
            return;
        }
        // super runs first, then both flags reset so the next view starts unfetched.
        super.onDestroyView();
        viewCreated = false;
        dataFetched = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 4456, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 4456, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // viewCreated is set before the check so that the check can pass from here when the hint
        // is already true.
        viewCreated = true;
        fetchDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4458, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4458, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint never cancels or resets anything; only becoming visible can trigger a
        // fetch.
        if (isVisibleToUser) {
            fetchDataIfVisible();
        }
    }


}
