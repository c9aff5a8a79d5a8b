/*
 * Listens to a MultiTextLayout in a knowledge-point row and turns each word toggle, and each of
 * the two bulk events, into a call on the fragment's presenter. The presenter is reached through
 * the owning adapter's fragment field.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicWordContract;
import com.fz.lib.childbase.widget.MultiTextLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectTopicWordFragment$2$2 implements MultiTextLayout.OnChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter that created this listener; its fragment field is the only route to the
     * presenter.
     */
    public final FZSelectTopicWordFragment$2 adapter;

    public FZSelectTopicWordFragment$2$2(FZSelectTopicWordFragment$2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void allWordChecked() {
        onClear();
    }

    @Override
    public void allWordUnChecked() {
        onSubmit();
    }

    @Override
    public void wordTextChecked(int index, String word, boolean checked) {
        ((FZSelectTopicWordContract.Presenter) FZSelectTopicWordFragment.accessPresenter(this.adapter.fragment)).setWordChecked(index, word, checked);
    }

    /**
     * When a PatchProxy patch reports the call as supported, the method returns without touching
     * the presenter; otherwise clearSelection runs.
     */
    public void onClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((FZSelectTopicWordContract.Presenter) FZSelectTopicWordFragment.getPresenterE(this.adapter.fragment)).clearSelection();
    }

    /**
     * Guarded the same way as onClear: a supported patch result skips the presenter, and otherwise
     * submitSelection runs.
     */
    public void onSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((FZSelectTopicWordContract.Presenter) FZSelectTopicWordFragment.getPresenterF(this.adapter.fragment)).submitSelection();
    }
}
