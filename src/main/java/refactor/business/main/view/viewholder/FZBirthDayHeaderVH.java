/*
 * Shows a birthday header with avatar, nickname and a "no comment" text whose visibility is stored
 * in commentHidden. Because that flag is kept, calling setCommentHidden before the views exist
 * still takes effect at the next bindData.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZBirthDayDetail;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZBirthDayHeaderVH extends BaseViewHolder<FZBirthDayDetail> {
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textNoComment)
    TextView textNoComment;

    FZBirthDayDetail detail;
    /**
     * Starts true, so the no-comment text stays hidden until setCommentHidden(false) is called.
     */
    boolean commentHidden = true;

    public FZBirthDayHeaderVH() {
    }

    @Override
    public void bindData(FZBirthDayDetail bean, int pos) {
        if (bean != null) {
            detail = bean;
        }
        // A null bean reuses the stored detail; with no detail yet, or views not bound, nothing is
        // drawn.
        if (detail == null || textName == null) return;
        ImageLoader2.getInstance().loadAvatar(this, imgAvatar, detail.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
        textName.setText(detail.nickname);
        // Re-applies the remembered flag now that the views are bound.
        setCommentHidden(commentHidden);
    }

    public void setCommentHidden(boolean hidden) {
        commentHidden = hidden;
        // GONE removes the text from layout rather than only making it invisible.
        if(textNoComment != null) textNoComment.setVisibility(hidden?View.GONE:View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_birthday_header;
    }
}
