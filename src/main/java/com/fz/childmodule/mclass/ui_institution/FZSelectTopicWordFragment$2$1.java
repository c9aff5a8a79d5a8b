/*
 * Bridges the select-all row's check callback to the presenter of the fragment that owns the
 * adapter, choosing the presenter call from the check state.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicWordContract;
import com.fz.childmodule.mclass.vh.FZTopicSelectAllVH;
import com.meituan.robust.ChangeQuickRedirect;

public class FZSelectTopicWordFragment$2$1 implements FZTopicSelectAllVH.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSelectTopicWordFragment$2 adapter;

    public FZSelectTopicWordFragment$2$1(FZSelectTopicWordFragment$2 adapter) {
        this.adapter = adapter;
    }

    /**
     * The select-all row of the exercise types: checking it selects every type, unchecking it
     * clears them.
     */
    @Override
    public void selectAll(String title, boolean isSelectAll) {
        // The presenter is looked up through the fragment's static accessor on every callback and
        // cast to the contract type. It therefore reflects whatever mPresenter holds at that
        // moment, not a value captured at construction.
        FZSelectTopicWordContract.Presenter presenter =
                (FZSelectTopicWordContract.Presenter) FZSelectTopicWordFragment.presenterOf(this.adapter.fragment);
        if (isSelectAll) {
            presenter.selectAll();
        } else {
            presenter.onTopicChanged();
        }
    }
}
