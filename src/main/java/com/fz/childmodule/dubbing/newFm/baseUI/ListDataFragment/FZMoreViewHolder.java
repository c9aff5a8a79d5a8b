/*
 * Footer row that shows the load-more state of a list. updateView ignores its data argument and
 * reads the shared loadMoreState. State 1 shows the progress bar. State 2 shows the no-more text,
 * using custom text if any is set. Every other value, including the default 0, hides the whole
 * row. hide sets state 4 and redraws, and subclasses supply the layout.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FZMoreViewHolder extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R2.id.tv_no_more)
    public TextView mTvNoMore;
    public LoadMore loadMoreState = new LoadMore();

    /**
     * State 4 falls into the default branch, so the row becomes GONE.
     */
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadMoreState.state = 4;
        updateView(loadMoreState,0);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 4482, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Before the holder's view exists there is nothing to update, so the call returns quietly.
        if (loadMoreState == null || itemView == null) {
            return;
        }

        // The row is made visible first so that states 1 and 2 show. The default branch sets it
        // back to GONE.
        itemView.setVisibility(View.VISIBLE);
        switch (loadMoreState.state) {
            case 1:
                mProgressBar.setVisibility(View.VISIBLE);
                mTvNoMore.setVisibility(View.GONE);
                break;
            case 2:
                mProgressBar.setVisibility(View.GONE);
                mTvNoMore.setVisibility(View.VISIBLE);
                // Empty or null text leaves whatever text the view already shows.
                if (!TextUtils.isEmpty(loadMoreState.text)) {
                    mTvNoMore.setText(loadMoreState.text);
                }
                break;
            default:
                itemView.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Mutable state object shared with the list widget, which sets state and then calls
     * updateView. A new instance starts at state 0, which renders hidden.
     */
    public static class LoadMore {
        public int state;
        public String text;
    }

}
