/*
 * Shows one title string per row of the purchases tab list, with a divider above every row except
 * the first; a null title returns early and leaves the row as it was.
 */
package refactor.business.purchase.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZTabPurchasedItemVH extends BaseViewHolder<String> {

    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.textTitle)
    TextView textTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_my_purchase_item;
    }

    @Override
    public void updateView(String data, int pos) {
        if (data==null){
            return;
        }
        textTitle.setText(data);

        if (pos==0){
            viewLine.setVisibility(View.GONE);
        }else{
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
