/*
 * RecyclerView load-more holder built on MoreViewHolder. findView caches the progress bar and text
 * view and fills in default texts; updateView redraws from the stored state code. Texts passed to
 * the constructor win, and null ones fall back to resource strings in findView. Retry is a tap on
 * the text view, which calls loadMoreListener only while an error is shown.
 */
package com.fz.lib.ui.refreshview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fz.lib.ui.R;

/**
 * <pre>
 * 加载更多布局
 * </pre>
 */

public class VerticalMoreViewHolder extends MoreViewHolder {

    public ProgressBar progressBar;
    public TextView noMoreTextView;

    public String noMoreText;
    public String errorText;
    public View.OnClickListener loadMoreListener;

    public boolean showingError;

    public VerticalMoreViewHolder() {
    }

    public VerticalMoreViewHolder(String noMoreText, String errorText) {
        this.noMoreText = noMoreText;
        this.errorText = errorText;
    }

    @Override
    public void findView(View rootView) {
        progressBar = rootView.findViewById(R.id.progress_bar);
        noMoreTextView = rootView.findViewById(R.id.tv_no_more);
        // Null texts are filled here, where mContext is read, rather than in the constructor.
        if (noMoreText == null) {
            noMoreText = mContext.getString(R.string.lib_ui_place_hold_empty);
        }
        if (errorText == null) {
            errorText = mContext.getString(R.string.lib_ui_place_hold_error);
        }
        // In a staggered grid the footer spans all columns instead of sitting in one.
        if (rootView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
            ((StaggeredGridLayoutManager.LayoutParams) rootView.getLayoutParams()).setFullSpan(true);
        }
        noMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showingError && loadMoreListener != null) {
                    loadMoreListener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lib_ui_view_more_vertical;
    }

    @Override
    public void updateView(LoadMore loadMore, int position) {
        // A state set before a view exists is kept in loadMore but not drawn until updateView runs
        // again with a view.
        if (mItemView == null) return;
        mItemView.setVisibility(View.VISIBLE);
        // Reads the code from this holder's loadMore field, which the MoreViewHolder setters
        // update before calling in. Any other code leaves the item visible and its children
        // unchanged.
        switch (this.loadMore.state) {
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                noMoreTextView.setVisibility(View.GONE);
                showingError = false;
                break;
            case 2:
                noMoreTextView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                noMoreTextView.setText(noMoreText);
                showingError = false;
                break;
            case 3:
                progressBar.setVisibility(View.GONE);
                noMoreTextView.setVisibility(View.VISIBLE);
                noMoreTextView.setText(errorText);
                showingError = true;
                break;
            case 4:
                // Code 4 hides the whole item; the other codes rely on the visible call above to
                // undo it.
                mItemView.setVisibility(View.GONE);
                showingError = false;
                break;
        }
    }


}
