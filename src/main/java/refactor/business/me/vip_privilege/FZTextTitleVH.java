/*
 * Holds a list row that shows a privilege section title from a TextTitleItem.
 */
package refactor.business.me.vip_privilege;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZTextTitleVH extends BaseViewHolder<Object> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public void setData(Object o, int position) {
        // Items must be TextTitleItem instances; any other object makes this cast throw.
        TextTitleItem item = (TextTitleItem) o;
        mTvTitle.setText(item.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_privilege_title;
    }
}
