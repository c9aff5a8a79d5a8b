/*
 * Shows one VIP purchase package. It displays the description and the discounted price with a
 * smaller currency sign, plus an optional struck-through original price with a sale label. It also
 * shows a tag when the package is marked as chosen and reflects the package's selected state on
 * the price block. A null package leaves every view as it was last bound.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.liveCourse.model.bean.FZLCPay;
import refactor.common.baseUi.BaseViewHolder;

public class FZLCVipBuyItemVH extends BaseViewHolder<FZLCPay.Package> {

    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textOprice)
    TextView textOprice;
    @BindView(R.id.textSale)
    TextView textSale;
    @BindView(R.id.layoutSale)
    LinearLayout layoutSale;
    @BindView(R.id.textTag)
    TextView textTag;
    @BindView(R.id.ll_livecouse_price)
    LinearLayout llLivecousePrice;

    @Override
    public void bindData(FZLCPay.Package pack, int position) {
        if (pack != null) {
            textTime.setText(pack.desc);
            // Only the first character, the ¥ sign, is set to 12 dp; the digits keep the
            // TextView's own size. For example, a discount of 98 shows "¥98" with a small "¥".
            SpannableString span = new SpannableString("¥" + pack.discount);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
            span.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textPrice.setText(span);
            // A sale label needs at least two characters. An empty or one-character label hides
            // the sale block with INVISIBLE, so its space stays reserved.
            if (!TextUtils.isEmpty(pack.sale) && pack.sale.length() > 1) {
                layoutSale.setVisibility(View.VISIBLE);
                textSale.setText(pack.sale);
                textOprice.setText("¥" + pack.amount);
                // setFlags replaces the paint's flags with the strike-through flag alone, rather
                // than adding to the flags already set.
                textOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                layoutSale.setVisibility(View.INVISIBLE);
            }
            // Any choose above zero shows the tag. Otherwise GONE removes the tag and its space.
            if (pack.choose > 0) {
                textTag.setVisibility(View.VISIBLE);
            } else {
                textTag.setVisibility(View.GONE);
            }
            // The selected state lets the layout's state-based drawables mark the chosen package;
            // it is set on every bind, so a rebound item drops an old selection.
            llLivecousePrice.setSelected(pack.selected);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_livecourse_buy_item;
    }
}
