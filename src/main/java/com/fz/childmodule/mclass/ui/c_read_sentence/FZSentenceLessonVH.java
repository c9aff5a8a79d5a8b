/*
 * Renders one lesson row. When the lesson starts a unit, it shows a unit header with divider
 * lines; otherwise it shows a thin top line. Title, page number and sentence count follow, plus a
 * colored selected count when any sentence is selected. findView binds the views, and updateView
 * casts the item and calls bindLesson.
 */
package com.fz.childmodule.mclass.ui.c_read_sentence;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZSentenceLessonVH extends FZBaseViewHolder {
    @BindView(R.id.tv_top_line)
    View     mTvTopLine;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    @BindView(R.id.tv_lesson)
    TextView mTvLesson;
    @BindView(R.id.tv_read)
    TextView mTvRead;
    @BindView(R.id.tv_sentence)
    TextView mTvSentence;
    @BindView(R.id.view_split)
    View mViewSplit;
    @BindView(R.id.view_line)
    View mViewLine;
    public void bindLesson(final FZCollationLesson lesson, int position) {
        if (lesson.isShowUnit){
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(lesson.unit);
            mTvTopLine.setVisibility(View.GONE);
            // The split line above a unit header is hidden for position 0, so the list never
            // begins with a divider.
            mViewSplit.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }else {
            mTvUnit.setVisibility(View.GONE);
            mTvTopLine.setVisibility(View.VISIBLE);
            mViewSplit.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
        mTvLesson.setText(lesson.title);
        mTvPage.setText(String.format("第%d页",lesson.page));
        mTvSentence.setText(lesson.sentenceNum +"句");
        // Zero selected hides the label; for example, sentenceSelectNum 3 shows the markup with 3
        // in the accent color.
        if (lesson.sentenceSelectNum == 0) {
            mTvRead.setVisibility(View.GONE);
        } else {
            String text = "<font color=\"#999999\">已选</font>" +
                    "<font color= \"#4DD250\">" + lesson.sentenceSelectNum + "</font>" +
                    "<font color=\"#999999\"'>句</font>";
            mTvRead.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the font tags into colored text spans.
            mTvRead.setText(Html.fromHtml(text));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_sentence_lesson;
    }

    @Override
    public void findView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(Object object, int position) {
        // Items must be FZCollationLesson, or the cast throws ClassCastException.
        bindLesson((FZCollationLesson) object, position);
    }
}
