/*
 * View holder for one lesson row in the click-read unit list, with its views bound through
 * ButterKnife. updateView sets the lock and free-reading markers from the row's free and lock
 * flags. It shows a unit header only on rows flagged to start a unit, and fills in the lesson
 * title and page number.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationLessonVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.view_split)
    public View mViewSplit;
    @BindView(R2.id.tv_lesson)
    public TextView mTvLesson;
    @BindView(R2.id.tv_page)
    public TextView mTvPage;
    @BindView(R2.id.tv_read_free)
    public TextView mTvReadFree;
    @BindView(R2.id.img_lock)
    public ImageView mImgLock;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(R2.id.tv_unit)
    public TextView mTvUnit;
    @BindView(R2.id.tv_top_line)
    public View mTvTopLine;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_collation_lesson;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13876, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding must happen before updateView, which uses every bound view.
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(Object o, int index) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(index)}, this, changeQuickRedirect, false, 13878,
                new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        FZMaterialUnitInfo data = (FZMaterialUnitInfo) o;
        if (PatchProxy.proxy(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 13877,
                new Class[]{FZMaterialUnitInfo.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Three cases: free rows show neither marker, locked rows show only the lock, and any
        // other row shows only the free-reading label.
        if (data.isFree) {
            mImgLock.setVisibility(View.GONE);
            mTvReadFree.setVisibility(View.GONE);
        } else {
            if (data.isLock) {
                mImgLock.setVisibility(View.VISIBLE);
                mTvReadFree.setVisibility(View.GONE);
            } else {
                mImgLock.setVisibility(View.GONE);
                mTvReadFree.setVisibility(View.VISIBLE);
            }
        }
        if (data.isShowUnit) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(data.unit);
            mTvTopLine.setVisibility(View.GONE);
            // Example: the first row, at index 0, hides the split view even when it starts a unit,
            // while a header row further down shows it.
            mViewSplit.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            // Rows inside a unit swap the header, split and line for the top line.
            mTvUnit.setVisibility(View.GONE);
            mTvTopLine.setVisibility(View.VISIBLE);
            mViewSplit.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
        mTvLesson.setText(data.title);
        // Example: page 12 shows as 第12页; Integer.valueOf boxes the int for the %d format.
        mTvPage.setText(String.format("第%d页", Integer.valueOf(data.page)));
    }
}
