/*
 * Shows one sentence of a task report as a list row, with a divider line above every row except
 * the first.
 */
package refactor.business.school.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.school.model.bean.FZTaskReport;
import refactor.common.baseUi.BaseViewHolder;

/**
 * 任务报告：句子
 */
public class FZSentenceVH extends BaseViewHolder<FZTaskReport.FZSentence> {

    @BindView(R.id.tv_sentence)
    TextView mTvSentence;
    @BindView(R.id.line)
    View mViewLine;


    @Override
    public int getLayoutId() {
        return R.layout.fz_item_report_sentence;
    }

    @Override
    public void bindData(FZTaskReport.FZSentence item, int position) {
        if (item != null) {
            // The first row hides its divider and all others show it. Setting it both ways keeps a
            // rebound holder correct.
            if (position == 0) {
                mViewLine.setVisibility(View.GONE);
            } else {
                mViewLine.setVisibility(View.VISIBLE);
            }
            mTvSentence.setText(item.text);
        }
    }

}
