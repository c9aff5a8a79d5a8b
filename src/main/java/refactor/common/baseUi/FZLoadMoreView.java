/*
 * Builds the footer row shown at the end of a paged list. The constructor inflates
 * fz_view_more_vertical once and binds its progress bar and no-more text. Each state method sets
 * the visibility of both views, so the footer is loading, showing no more, or blank.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

/**
 * 分页item视图
 */

public class FZLoadMoreView implements LoadMoreView {
    private Context context;
    private View rootView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_more)
    TextView mTvNoMore;

    public FZLoadMoreView(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so its root layout params are dropped and the
        // container that adds getView() supplies them.
        rootView = LayoutInflater.from(context).inflate(R.layout.fz_view_more_vertical, null);
        ButterKnife.bind(this, rootView);
    }

    @Override
    @NonNull
    public View getView() {
        return rootView;
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvNoMore.setVisibility(View.GONE);
    }

    @Override
    public void showNoMore() {
        mProgressBar.setVisibility(View.GONE);
        mTvNoMore.setVisibility(View.VISIBLE);
        // Clears any click handler, so a no-more footer ignores taps.
        mTvNoMore.setOnClickListener(null);
    }

    @Override
    public void setNoMoreText(String text) {
        mTvNoMore.setText(text);
    }

    @Override
    public void hideFooter() {
        mProgressBar.setVisibility(View.GONE);
        mTvNoMore.setVisibility(View.GONE);
    }

}
