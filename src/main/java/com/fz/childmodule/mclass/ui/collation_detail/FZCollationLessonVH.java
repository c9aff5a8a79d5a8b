/*
 * Binds one catalogue lesson row: bindLesson reads the lesson's free and lock flags to choose
 * between a lock icon, a free-read label or neither. It also reads isShowUnit to choose between a
 * unit header and a plain top line. ButterKnife fills the view fields in findView before
 * updateView is called, and the layout comes from getLayoutResId.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.lib.childbase.FZBaseViewHolder;

/**
 * Function:课程章节的Item
 */

public class FZCollationLessonVH extends FZBaseViewHolder {
    /**
     * Field ids use R2 in the annotations, while the binding class assigns these fields by the
     * matching R ids.
     */
    @BindView(R2.id.tv_top_line)
    View mTvTopLine;
    @BindView(R2.id.view_split)
    View mViewSplit;
    @BindView(R2.id.tv_unit)
    TextView mTvUnit;
    @BindView(R2.id.view_line)
    View mViewLine;
    @BindView(R2.id.tv_lesson)
    TextView mTvLesson;
    @BindView(R2.id.tv_page)
    TextView mTvPage;
    @BindView(R2.id.tv_read_free)
    TextView mTvReadFree;
    @BindView(R2.id.img_lock)
    ImageView mImgLock;


    public FZCollationLessonVH() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_collation_lesson;
    }

    @Override
    public void updateView(Object item, int pos) {
        // The item must be an FZCollationLesson; any other type throws ClassCastException.
        bindLesson((FZCollationLesson) item, pos);
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Three badge states: free hides both badges, locked shows only the lock, and an unlocked
     * non-free lesson shows only the free-read label.
     */
    public void bindLesson(FZCollationLesson lesson, int position) {
        if (lesson.isFree) {
            mImgLock.setVisibility(View.GONE);
            mTvReadFree.setVisibility(View.GONE);
        } else if (lesson.isLock) {
            mImgLock.setVisibility(View.VISIBLE);
            mTvReadFree.setVisibility(View.GONE);
        } else {
            mImgLock.setVisibility(View.GONE);
            mTvReadFree.setVisibility(View.VISIBLE);
        }

        if (lesson.isShowUnit) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(lesson.unit);
            mTvTopLine.setVisibility(View.GONE);
            // The split divider is hidden for the very first row so the list does not start with a
            // separator above the first unit header.
            mViewSplit.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            mTvUnit.setVisibility(View.GONE);
            mTvTopLine.setVisibility(View.VISIBLE);
            mViewSplit.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }

        mTvLesson.setText(lesson.title);
        // The page number is rendered as "第%d页", so page 12 shows as 第12页.
        mTvPage.setText(String.format("第%d页", lesson.page));
    }
}
