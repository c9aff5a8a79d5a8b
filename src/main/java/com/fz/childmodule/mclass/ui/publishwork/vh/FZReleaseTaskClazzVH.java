/*
 * Grid cell for one class on the task-publishing screen. updateView remembers the FZClassBean and
 * shows its image, grade, name and selected state. Tapping the select icon reports select or
 * unselect to the listener, depending on the bean's current isSelected.
 */
package com.fz.childmodule.mclass.ui.publishwork.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

public class FZReleaseTaskClazzVH extends FZBaseViewHolder implements View.OnClickListener {

    @BindView(R2.id.imgClazzBg)
    public ImageView imgClazzBg; //班级图片
    @BindView(R2.id.imgClazzSelect)
    public ImageView imgClazzSelect; //是否选中 图标
    @BindView(R2.id.textGradeName)
    public TextView textGradeName; //年级
    @BindView(R2.id.textClazzName)
    public TextView textClazzName; //班级名称

    public FZClassBean classBean; //班级
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(FZClassBean classBean);

        void onItemUnSelected(FZClassBean classBean);
    }

    public FZReleaseTaskClazzVH(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        // Binds the annotated fields, which must happen before the click listener is set on
        // imgClazzSelect.
        ButterKnife.bind(this, view);
        imgClazzSelect.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_release_task_clazz_item;
    }

    @Override
    public void updateView(Object bean, int position) {
        //班级item
        FZClassBean fzClassBean = (FZClassBean) bean;
        // A null bean leaves the previous bean and views in place.
        if (fzClassBean == null) {
            return;
        }
        this.classBean = fzClassBean;
        ChildImageLoader.getInstance().loadRoundImage(mContext, imgClazzBg, fzClassBean.image, 4);
        textGradeName.setText(fzClassBean.getGradeName());
        textClazzName.setText(fzClassBean.name);
        imgClazzSelect.setSelected(fzClassBean.isSelected);

    }

    @Override
    public void onClick(View v) {
        if (v == imgClazzSelect) {//班级选择
            // The cell does not flip isSelected itself; the listener has to, and the icon changes
            // only on the next updateView.
            if (classBean.isSelected) {
                listener.onItemUnSelected(classBean);
            } else {
                listener.onItemSelected(classBean);
            }
        }
    }
}
