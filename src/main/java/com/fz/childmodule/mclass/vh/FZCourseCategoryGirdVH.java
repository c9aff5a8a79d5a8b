/*
 * Binds one cell of a category grid. ButterKnife wires the name TextView in findView. updateView
 * casts the cell data to FZCatagoryValueBean and passes it to updateInfo, which shows the name and
 * switches the background and text color on the selection flag.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseCategoryGirdVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(4383)
    public TextView textName;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15885, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_course_category_grid_item;
    }

    @Override
    public void updateView(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 15887,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // An item that is not an FZCatagoryValueBean throws ClassCastException here.
        updateInfo((FZCourseFilterCategoryBean.FZCatagoryValueBean) itemData, position);
    }

    private void updateInfo(FZCourseFilterCategoryBean.FZCatagoryValueBean item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15886,
                new Class[]{FZCourseFilterCategoryBean.FZCatagoryValueBean.class, int.class}, void.class).isSupported) {
            return;
        }
        textName.setText(item.name);

        // Both branches set the background and text color, so a recycled cell never keeps its
        // previous look. Selected cells get the green drawable with white text, and other cells
        // get the grey drawable with c4.
        if (item.isSelected) {
            textName.setBackgroundResource(R.drawable.child_class_btn_bg_corner4dp_green_normal);
            textName.setTextColor(Color.WHITE);
        } else {
            textName.setBackgroundResource(R.drawable.child_class_btn_bg_corner4dp_grey_normal);
            textName.setTextColor(mContext.getResources().getColor(R.color.c4));
        }

    }
}
