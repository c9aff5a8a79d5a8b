/*
 * View holder for one row of a video list. It inflates a fixed item layout, binds three views
 * through ButterKnife, and on each update picks a background by position and shows the entry's
 * title. The left indent and the icon depend on whether the entry is selected. findView must run
 * before updateView, because updateView writes to the bound views.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import com.fz.childmodule.mclass.R;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarVideoListItemVH extends FZBaseViewHolder<FZEarInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.imgBg)
    public ImageView mImgBg;
    @BindView(R2.id.imgIcon)
    public ImageView mImgIcon;
    @BindView(R2.id.textName)
    public TextView mTextName;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_ear_video_list_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11013, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the three annotated fields from view; until this runs they are null.
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(final FZEarInfo fzEarInfo, final int position) {
        if (PatchProxy.proxy(new Object[]{fzEarInfo, new Integer(position)}, this, changeQuickRedirect, false, 11015, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{fzEarInfo, new Integer(position)}, this, changeQuickRedirect, false, 11014, new Class[]{FZEarInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry returns without touching the views, so the row keeps whatever a previous
        // bind set.
        if (fzEarInfo == null) return;

        // Even positions are checked first, so a position divisible by 3 gets the second
        // background only when it is odd. For example, 0 and 6 get listbg01, 3 and 9 get listbg02,
        // and 1, 5 and 7 get listbg03.
        if (position % 2 == 0) {
            mImgBg.setBackgroundResource(R.drawable.child_class_img_listbg01);
        } else if (position % 3 == 0) {
            mImgBg.setBackgroundResource(R.drawable.child_class_video_img_listbg02);
        } else {
            mImgBg.setBackgroundResource(R.drawable.child_class_video_img_listbg03);
        }

        mTextName.setText(fzEarInfo.title);
        // Selected rows have no left padding, while other rows are indented by 20dp; both keep a
        // 10dp top padding, converted from dp for the current screen density.
        if (fzEarInfo.isSelected) {
            mTextName.setTextColor(Color.parseColor("#FF8F0D"));
            mItemView.setPadding(0, FZUtils.dpToPx(mContext, 10), 0, 0);
        } else {
            mTextName.setTextColor(Color.parseColor("#FF8F0D"));
            mItemView.setPadding(FZUtils.dpToPx(mContext, 20), FZUtils.dpToPx(mContext, 10), 0, 0);

        }

        // The icon takes up no space when hidden, so it does not shift the title of unselected
        // rows.
        mImgIcon.setVisibility(fzEarInfo.isSelected ? View.VISIBLE : View.GONE);
    }

}
