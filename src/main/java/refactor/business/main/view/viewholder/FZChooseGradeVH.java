/*
 * Draws one row of a grade picker from an FZChooseGrade, with a divider above every row except the
 * first and a selected state mirroring the bean's isChose.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZChooseGrade;
import refactor.common.baseUi.BaseViewHolder;

public class FZChooseGradeVH extends BaseViewHolder<FZChooseGrade> {


    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.img_choose)
    ImageView mImgChoose;

    @Override
    public void bindData(FZChooseGrade bean, int pos) {
        // The first row has nothing above it, so its divider is hidden.
        mViewLine.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        mTvGrade.setText(bean.grade);
        // Text and check icon share the same selected state, so both reflect isChose together.
        mTvGrade.setSelected(bean.isChose);
        mImgChoose.setSelected(bean.isChose);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_choose_grade;
    }
}
