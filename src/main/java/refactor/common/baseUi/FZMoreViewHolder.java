/*
 * Drives a list's load-more row through one stored ViewState. Each public method sets its type and
 * re-renders. bindState draws from that stored field and not from its argument, so the state
 * passed in does not change what is shown.
 */
package refactor.common.baseUi;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

/**
 * 加载更多视图持有者
 */

public abstract class FZMoreViewHolder extends BaseViewHolder<FZMoreViewHolder.ViewState> {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_more)
    TextView mTvNoMore;

    private ViewState state = new ViewState();

    /**
     * 显示数据加载中
     */
    public void showLoading() {
        state.type = 0;
        bindState(state, 0);
    }

    /**
     * 显示没有更多数据
     */
    public void showNoMore() {
        state.type = 1;
        bindState(state, 0);
    }

    /**
     * 隐藏loading和noMore
     */
    public void hideState() {
        state.type = 3;
        bindState(state, 0);
    }

    @Override
    public void bindState(ViewState state, int position) {
        if (this.state == null || itemView == null) return;

        // The row is made visible first so the loading and no-more cases show. Any other type,
        // such as 3 from hideState, hides the row again.
        itemView.setVisibility(View.VISIBLE);
        switch (this.state.type) {
            case 0://数据加载中
                mProgressBar.setVisibility(View.VISIBLE);
                mTvNoMore.setVisibility(View.GONE);
                break;
            case 1://没有更多
                mProgressBar.setVisibility(View.GONE);
                mTvNoMore.setVisibility(View.VISIBLE);
                // An empty message keeps the text set by the layout or by an earlier call.
                if (!TextUtils.isEmpty(this.state.message)) {
                    mTvNoMore.setText(this.state.message);
                }
                break;
            default:
                itemView.setVisibility(View.GONE);
                break;
        }
    }

    public static class ViewState {
        public int type;//0：加载中;1：没有更多;其他：隐藏。
        public String message;//文本信息
    }

}
