/*
 * Bottom bar of the comment page with comment, collect, share and support buttons. Each tap is
 * forwarded to the BottomActionListener given at construction. The page can show or hide single
 * buttons, or the whole bar. The setters and container methods check for null views, so calling
 * them before the views are bound has no effect. bindData does nothing, so the bar's state is
 * driven only through these methods.
 */
package refactor.common.baseUi.comment.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

/**
 * 描述：评论页底部:评论、收藏、分享。
 */

public class FZCommentBottomVH extends BaseViewHolder {
    @BindView(R.id.textSub)
    public TextView textSub;
    @BindView(R.id.textCollect)
    public TextView textCollect;
    @BindView(R.id.textShare)
    public TextView textShare;

    /**
     * Receives every tap with no null check, so a null listener makes any tap throw.
     */
    BottomActionListener listener;

    public FZCommentBottomVH(BottomActionListener listener) {
        this.listener = listener;
    }

    public void setSubVisible(boolean isVisible){
        if(textSub != null){
            textSub.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCollectVisible(boolean isVisible){
        if(textCollect != null){
            textCollect.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setShareVisible(boolean isVisible){
        if(textShare != null){
            textShare.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindData(Object bean, int position) {

    }

    /**
     * textComment is handled here although no field binds it; each of the four ids maps to exactly
     * one listener call.
     */
    @OnClick({R.id.textCollect, R.id.textComment, R.id.textShare, R.id.textSub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textCollect:
                listener.onCollect();
                break;
            case R.id.textComment:
                listener.onComment();
                break;
            case R.id.textShare:
                listener.onShare();
                break;
            case R.id.textSub:
                listener.onSupport();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_comment_bottom;
    }

    public interface BottomActionListener {
        void onComment();

        void onCollect();

        void onShare();

        void onSupport();
    }

    /**
     * Acts on the whole row, not on single buttons.
     */
    public void showContainer() {
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    public void hideContainer() {
        if (itemView != null) {
            itemView.setVisibility(View.GONE);
        }
    }
}
