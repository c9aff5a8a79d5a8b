/*
 * Handles taps on the left list by passing the tapped row's position to the presenter's
 * selectClass. The presenter is read from the fragment through
 * FZSelectClassTimeFragment.getPresenter at each click.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ui_institution.contract.FZSelectClassTimeContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSelectClassTimeFragment$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment is kept instead of its presenter, so every click reaches whatever mPresenter
     * holds at that moment.
     */
    public final FZSelectClassTimeFragment fragment;

    public FZSelectClassTimeFragment$2(FZSelectClassTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // If a patch handles the click, selectClass is skipped.
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14635, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((FZSelectClassTimeContract.Presenter) FZSelectClassTimeFragment.getPresenter(fragment)).selectClass(position);
    }
}
