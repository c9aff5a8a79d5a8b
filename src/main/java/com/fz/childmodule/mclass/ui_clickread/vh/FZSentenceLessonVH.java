/*
 * Renders one lesson row of a sentence picker grouped by unit. A row flagged isShowUnit opens a
 * unit with a header and line, while other rows show only a top line. Every row shows the lesson
 * title and sentence count, plus a coloured count of selected sentences when any are picked.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZSentenceLessonVH extends FZBaseViewHolder {
    @BindView(R2.id.tv_top_line)
    public View mTvTopLine;
    @BindView(R2.id.view_split)
    public View mViewSplit;
    @BindView(R2.id.tv_unit)
    public TextView mTvUnit;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(R2.id.tv_lesson)
    public TextView mTvLesson;
    @BindView(R2.id.tv_page)
    public TextView mTvPage;
    @BindView(R2.id.tv_sentence)
    public TextView mTvSentence;
    @BindView(R2.id.tv_read)
    public TextView mTvRead;

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_sentence_lesson;
    }

    @Override
    public void updateView(Object data, int position) {
        // The item must not be null; its fields are read with no check.
        FZMaterialUnitInfo unitInfo = (FZMaterialUnitInfo) data;
        if (unitInfo.isShowUnit) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(unitInfo.unit);
            mTvTopLine.setVisibility(View.GONE);
            // The split above the unit header is hidden for the first row so the list does not
            // open with a divider.
            mViewSplit.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            mTvUnit.setVisibility(View.GONE);
            mTvTopLine.setVisibility(View.VISIBLE);
            mViewSplit.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }

        mTvLesson.setText(unitInfo.title);
        mTvPage.setText(String.format("", unitInfo.page));
        mTvSentence.setText(unitInfo.sentenceNum + "");
        // A count of zero hides the label; any other value, e.g. 3, builds HTML with a grey
        // prefix, the number 3 in green and a grey suffix, rendered through Html.fromHtml.
        if (unitInfo.sentenceSelectNum == 0) {
            mTvRead.setVisibility(View.GONE);
        } else {
            StringBuilder builder = new StringBuilder("<font color=\"#999999\">已选</font><font color= \"#4DD250\">")
                    .append(unitInfo.sentenceSelectNum)
                    .append("</font><font color=\"#999999\"'>句</font>");
            mTvRead.setVisibility(View.VISIBLE);
            mTvRead.setText(Html.fromHtml(builder.toString()));
        }

    }
}
