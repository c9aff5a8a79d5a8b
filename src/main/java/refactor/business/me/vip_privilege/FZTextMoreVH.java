/*
 * Holds a list row that shows one centered line of text from a TextMoreItem.
 */
package refactor.business.me.vip_privilege;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZTextMoreVH extends BaseViewHolder<Object> {

    @BindView(R.id.tv_text)
    TextView mTvText;

    @Override
    public void setData(Object o, int position) {
        // Items must be TextMoreItem instances; any other object makes this cast throw.
        TextMoreItem item = (TextMoreItem) o;
        mTvText.setText(item.text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_center_text;
    }
}
