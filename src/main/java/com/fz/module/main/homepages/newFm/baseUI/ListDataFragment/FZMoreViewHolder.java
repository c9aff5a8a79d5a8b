/*
 * Footer view holder for a paged list that shows a loading spinner, shows a "no more" text, or
 * hides itself, based on the state kept in loadMoreState. hide, showLoading and showNoMore set
 * that state and call updateView, which ignores its data argument and reads the field instead.
 * Subclasses supply the layout, which needs the progressBar and tv_no_more views.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.module.main.R2;
import com.fz.module.main.homepages.newFm.view.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据状态去改变视图的当前状态
 */
public abstract class FZMoreViewHolder extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.progressBar)
    public ProgressBar mProgressBar;


    @BindView(R2.id.tv_no_more)
    public TextView mTvNoMore;

    public static class LoadMore {
        public int state; //1 加载中，2 没有更多，其余隐藏
        public String hintText;

    }

    /**
     * One state object per holder, reused by every show and hide call.
     */
    public LoadMore loadMoreState = new LoadMore();

    //隐藏掉两个view
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any state other than 1 or 2 hides the footer; 4 is one such value.
        this.loadMoreState.state = 4;
        updateView(this.loadMoreState, 0);
    }


    /** Shows the loading spinner (state 1). */
    public void showLoading() {
        this.loadMoreState.state = 1;
        updateView(this.loadMoreState, 0);
    }

    /** Shows the "no more" text (state 2). */
    public void showNoMore() {
        this.loadMoreState.state = 2;
        updateView(this.loadMoreState, 0);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33205, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing changes if the state object was set to null or the holder has no item view.
        if (loadMoreState == null || itemView == null) {
            return;
        }
        // The item is made visible first, so going back from a hidden state to 1 or 2 shows it
        // again; the default branch turns it off.
        this.itemView.setVisibility(View.VISIBLE);
        switch (loadMoreState.state) {
            case 1://正在加载更多
                mProgressBar.setVisibility(View.VISIBLE);
                mTvNoMore.setVisibility(View.GONE);
                break;
            case 2://没有数据了
                mProgressBar.setVisibility(View.GONE);
                mTvNoMore.setVisibility(View.VISIBLE);
                // A null or empty hintText keeps whatever text tv_no_more already shows.
                if (!TextUtils.isEmpty(loadMoreState.hintText)) {
                    mTvNoMore.setText(loadMoreState.hintText);
                }

                break;
            case 3:
            case 4:
            default:
                this.itemView.setVisibility(View.GONE);
                break;

        }
    }
}
