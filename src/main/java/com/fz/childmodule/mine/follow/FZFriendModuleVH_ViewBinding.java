/*
 * Looks up the title, list, see-more link and dividers in the inflated module view and assigns
 * them to FZFriendModuleVH, throwing if any required id is missing or has the wrong type. The
 * see-more view also gets a debouncing click listener that calls target.onClick. That view is kept
 * in seeMoreView so unbind can detach the listener. unbind nulls the holder's fields and the
 * listener reference, and a second call throws.
 */
package com.fz.childmodule.mine.follow;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZFriendModuleVH_ViewBinding implements Unbinder {
    public FZFriendModuleVH target;

    /**
     * Kept after construction so unbind can remove the click listener from this exact view.
     */
    public View seeMoreView;

    @UiThread
    public FZFriendModuleVH_ViewBinding(final FZFriendModuleVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'mListView'", ListView.class);
        View view;
        // A single lookup serves both the field and the click binding; castView then checks that
        // the view is a TextView before it is assigned.
        view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'mTvSeeMore' and method 'onClick'");
        target.mTvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
        seeMoreView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a double tap does
        // not fire onModuleClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // line1 is only checked to exist; the result is not stored on the holder.
        Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FZFriendModuleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mListView = null;
        target.mTvSeeMore = null;

        target.mLine2 = null;

        // Detaching here stops the view from calling onClick on a holder whose fields are now
        // null.
        seeMoreView.setOnClickListener(null);
        seeMoreView = null;
    }
}
