/*
 * Placeholder row shown when the list has no comments. bindData copies the icon and message from
 * an FZCommentEmpty bean; a bean of any other type leaves the layout untouched.
 */
package refactor.common.baseUi.comment.view.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZCommentEmpty;

/**
 * 描述：评论空布局
 */

public class FZCommentEmptyVH extends BaseViewHolder<Object> {
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @Override
    public void bindData(Object bean, int position) {
        if(bean != null && bean instanceof FZCommentEmpty){
            FZCommentEmpty item = (FZCommentEmpty) bean;
            // A zero resource id or an empty message keeps the layout's default icon or text
            // instead of clearing it.
            if(item.iconRes != 0){
                img_empty.setImageResource(item.iconRes);
            }
            if(!TextUtils.isEmpty(item.msg)){
                tv_empty.setText(item.msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_comment_empty;
    }
}
