/*
 * Row holder for the grade list. It binds its views when given a row view, then on each update
 * redraws the grade title, the divider and the check icon from a SelectGrade.
 */
package com.fz.childmodule.mine.learnstage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnStageGradeVH extends BaseViewHolder<SelectGrade>{
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tv_grade)
    public TextView mTvGrade;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(R2.id.selectBtn)
    public ImageView mSelectBtn;
    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 18531, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // ButterKnife.bind fills the three @BindView fields from this row view; updateView relies
        // on them being set first.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_learn_stage_grade;
    }

    @Override
    public void updateView(SelectGrade selectGrade, int position) {
        if (PatchProxy.proxy(new Object[]{ selectGrade, new Integer(position)}, this, changeQuickRedirect, false, 18532, new Class[]{SelectGrade.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // no divider above the first row
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTvGrade.setText(selectGrade.grade);
        // The check icon shows only for the selected model and is GONE otherwise, so the row takes
        // no space for it.
        mSelectBtn.setVisibility(selectGrade.isSelect ? View.VISIBLE : View.GONE);
    }

}
