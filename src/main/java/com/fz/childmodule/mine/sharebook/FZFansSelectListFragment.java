/*
 * Fans selection list: reuses the shared selectable-list fragment and draws each row with
 * FZFansFollowSelectVH.
 */
package com.fz.childmodule.mine.sharebook;

import com.fz.childmodule.mine.sharebook.javabean.FZFansFollow;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZFansSelectListFragment extends FZShareTextbookFragment<FZFansFollow> {
    @Override
    public FZBaseViewHolder createViewHolder() {
        return new FZFansFollowSelectVH();
    }
}
