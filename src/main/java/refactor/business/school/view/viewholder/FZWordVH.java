/*
 * Shows one FZTaskReport.FZWord in a report row. The word text goes into mTvWord, and the symbol
 * field is cleared on every bind.
 */
package refactor.business.school.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.school.model.bean.FZTaskReport;
import refactor.common.baseUi.BaseViewHolder;

public class FZWordVH extends BaseViewHolder<FZTaskReport.FZWord> {

    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.tv_symbol)
    TextView mTvSymbol;
    @BindView(R.id.line)
    View mViewLine;

    @Override
    public void bindData(FZTaskReport.FZWord data, int position) {
        // Null data leaves every view as it was, including text from a previously bound item.
        if (data != null) {
            // The divider is hidden only on the first row, so lines appear between rows but not
            // above the list.
            if (position == 0) {
                mViewLine.setVisibility(View.GONE);
            } else {
                mViewLine.setVisibility(View.VISIBLE);
            }
            mTvWord.setText(data.text);
            mTvSymbol.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_report_word;
    }
}
