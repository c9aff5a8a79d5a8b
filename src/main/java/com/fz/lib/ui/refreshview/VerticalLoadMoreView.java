/*
 * Standalone load-more footer that inflates its own layout and shows either a progress bar or one
 * text view holding the no-more or error message. Each state method sets the root's visibility and
 * the showingError flag; only showError sets it true. The root's click listener calls
 * loadMoreListener only while that flag is set, so a tap on the footer retries only after an
 * error.
 */
package com.fz.lib.ui.refreshview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.lib.ui.R;

/**
 * <pre>
 *
 * 加载更多布局
 *
 * </pre>
 */

public class VerticalLoadMoreView implements ILoadMoreView{

    public View rootView;
    public TextView noMoreTextView;
    public ProgressBar progressBar;

    public String noMoreText;
    public String errorText;
    public View.OnClickListener loadMoreListener;

    public boolean showingError;

    public VerticalLoadMoreView(Context context) {
        // Both texts are read from resources at construction; the no-more message reuses the
        // placeholder's empty string.
        String noMoreText = context.getString(R.string.lib_ui_place_hold_empty);
        String errorText = context.getString(R.string.lib_ui_place_hold_error);
        rootView = LayoutInflater.from(context).inflate(R.layout.lib_ui_view_more_vertical, null);
        // AbsListView params with a match-parent width and a fixed height, so this view is meant
        // as a ListView footer.
        rootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.lib_ui_height_load_more)));
        progressBar = rootView.findViewById(R.id.progress_bar);
        noMoreTextView = rootView.findViewById(R.id.tv_no_more);
        this.noMoreText = noMoreText;
        this.errorText = errorText;
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here assigns loadMoreListener, and the click does not switch the footer
                // to loading by itself; the listener has to call showLoading.
                if (showingError && loadMoreListener != null) {
                    loadMoreListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void showNoMore() {
        rootView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noMoreTextView.setVisibility(View.VISIBLE);
        noMoreTextView.setText(noMoreText);
        showingError = false;
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
        showingError = false;
    }

    @Override
    public void showError() {
        rootView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noMoreTextView.setVisibility(View.VISIBLE);
        noMoreTextView.setText(errorText);
        showingError = true;
    }

    @Override
    public void showLoading() {
        rootView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Only the message is hidden, so just the spinner shows; the text keeps its last value
        // until the next message state sets it.
        noMoreTextView.setVisibility(View.GONE);
        showingError = false;
    }

}
