/*
 * Binds one unit/lesson row of a menu list. ButterKnife wires the seven views in findView.
 * updateView casts the row data to FZMaterialUnitInfo and hands it to updateInfo, which sets the
 * lock or free-read marker, the optional unit header, the lesson title, the page label and the
 * highlight colors. findView must run before updateView, because updateInfo writes to the bound
 * fields.
 */
package com.fz.childmodule.mclass.vh;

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

public class FZCollationHomeMenuItemVH extends FZBaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(4706)
    public View mViewSplit;
    @BindView(4649)
    public TextView mTvUnit;
    @BindView(4696)
    public View mViewLine;
    @BindView(4532)
    public TextView mTvLesson;
    @BindView(4551)
    public TextView mTvPage;
    @BindView(4569)
    public TextView mTvReadFree;

    @BindView(3483)
    public ImageView mImgLock;


    @Override
    public void findView(View itemView) {
        // When PatchProxy reports the call as supported, the rest of the body is skipped; the same
        // guard opens the other guarded methods in these holders.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15864, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_view_collation_home_menu_item;
    }

    @Override
    public void updateView(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 15866,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast assumes the adapter only feeds FZMaterialUnitInfo rows; any other type throws
        // ClassCastException here.
        updateInfo((FZMaterialUnitInfo) itemData, position);
    }

    private void updateInfo(FZMaterialUnitInfo itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 15865,
                new Class[]{FZMaterialUnitInfo.class, int.class}, void.class).isSupported) {
            return;
        }
        //图标
        if (itemData.isFree) {
            // isFree is checked first, so a free row hides both markers even when isLock is also
            // true. A locked row that is not free shows only the lock, and any other row shows
            // only the free-read label.
            mImgLock.setVisibility(View.GONE);
            mTvReadFree.setVisibility(View.GONE);
        } else if (itemData.isLock){
            mImgLock.setVisibility(View.VISIBLE);
            mTvReadFree.setVisibility(View.GONE);
        } else {
            mImgLock.setVisibility(View.GONE);
            mTvReadFree.setVisibility(View.VISIBLE);
        }

        //单元
        if (itemData.isShowUnit) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(itemData.unit);
            // The split is hidden on the first row only. A unit header at position 0 gets no
            // split; one at position 5 shows it.
            mViewSplit.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            mTvUnit.setVisibility(View.GONE);
            mViewSplit.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
        //课程
        mTvLesson.setText(itemData.title);
        // The integer page fills the %d slot, so page 12 puts 12 into the page label.
        mTvPage.setText(String.format("第%d页", itemData.page));

        //设置字体颜色
        if (itemData.isSel) {
            // Selected rows use c1 for both title and page, and unselected rows use c3 and c5.
            // Both branches set both colors, so a recycled row never keeps its old highlight.
            mTvLesson.setTextColor(mContext.getResources().getColor(R.color.c1));
            mTvPage.setTextColor(mContext.getResources().getColor(R.color.c1));
        } else {
            mTvLesson.setTextColor(mContext.getResources().getColor(R.color.c3));
            mTvPage.setTextColor(mContext.getResources().getColor(R.color.c5));
        }


    }

}
