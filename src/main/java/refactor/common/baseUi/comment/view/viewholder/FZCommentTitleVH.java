/*
 * Shows the title row of a comment list: bindData sets textTitle from getTitle() only when the
 * item is an FZICommentTitle, so for null or any other item type a reused holder keeps the text it
 * showed before.
 */
package refactor.common.baseUi.comment.view.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZICommentTitle;

public class FZCommentTitleVH extends BaseViewHolder<Object> {

    @BindView(R.id.textTitle)
    TextView textTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_comment_title;
    }

    @Override
    public void bindData(Object o, int pos) {
        if (o != null && o instanceof FZICommentTitle) {
            textTitle.setText(((FZICommentTitle) o).getTitle());
        }
    }
}
