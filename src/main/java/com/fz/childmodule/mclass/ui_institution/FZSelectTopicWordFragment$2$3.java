/*
 * Receives toggle events from a knowledge-type row and asks the fragment's presenter to reload its
 * words.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicWordContract;
import com.fz.childmodule.mclass.vh.FZKnowledgeTypeVH;
import com.meituan.robust.ChangeQuickRedirect;

public class FZSelectTopicWordFragment$2$3 implements FZKnowledgeTypeVH.OnChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning adapter, read on each callback to find the fragment's presenter. reloadWords runs
     * whatever position and selection state the row reports.
     */
    public final FZSelectTopicWordFragment$2 adapter;

    public FZSelectTopicWordFragment$2$3(FZSelectTopicWordFragment$2 adapter) {
        this.adapter = adapter;
    }

    /**
     * A type was toggled in its row: the select-all state of the types follows.
     */
    @Override
    public void onTypeItemChanged(int position, boolean isSelected) {
        ((FZSelectTopicWordContract.Presenter) FZSelectTopicWordFragment.presenterFor(this.adapter.fragment)).reloadWords();
    }
}
