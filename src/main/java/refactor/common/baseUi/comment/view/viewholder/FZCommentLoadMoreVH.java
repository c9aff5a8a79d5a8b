/*
 * Load-more row at the end of a comment list. It shows either a button titled from the
 * FZCommentLoadMore bean or a progress bar, chosen by the bean's isLoading flag. A tap sets that
 * flag on the bean and rebinds to show the progress bar. It then asks the LoadMoreListener to load
 * for this row's position.
 */
package refactor.common.baseUi.comment.view.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZCommentLoadMore;

/**
 * 描述：加载更多
 */

public class FZCommentLoadMoreVH extends BaseViewHolder<Object> {
    @BindView(R.id.btnLoadMore)
    TextView btnLoadMore;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    int position;
    FZCommentLoadMore item;
    LoadMoreListener listener;


    public FZCommentLoadMoreVH(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object bean, int position) {
        if (bean != null && bean instanceof FZCommentLoadMore) {
            this.position = position;
            item = (FZCommentLoadMore) bean;
            btnLoadMore.setText(item.btnTitle);
            // The button and the progress bar are never visible together; the bean's flag decides
            // both.
            if (item.isLoading) {
                btnLoadMore.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                btnLoadMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btnLoadMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLoadMore:
                // The flag is set on the bean itself before rebinding, so the spinner appears at
                // once and stays if the adapter rebinds this row. Nothing in this class sets it
                // back to false.
                item.isLoading = true;
                bindData(item, position);
                listener.onLoadMore(position);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_comment_load_more;
    }

    public interface LoadMoreListener {
        void onLoadMore(int position);
    }
}
