/*
 * Binds a class card used to pick which classes a published task goes to: a rounded cover image,
 * grade name, class name and a select toggle. Selection is kept in the presenter's class map,
 * keyed by the class id as a string, so the toggle state survives recycling and is redrawn from
 * that map on every bind. updateView stores the bound class in a field, which the single click
 * handler set in findView reads, and each toggle notifies the listener before the map is changed.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPublishTaskContract;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

public class FZReadReleaseTaskClazzVH extends FZBaseViewHolder implements View.OnClickListener {

    @BindView(R2.id.imgClazzBg)
    public ImageView imgClazzBg;
    @BindView(R2.id.imgClazzSelect)
    public ImageView imgClazzSelect;
    @BindView(R2.id.textGradeName)
    public TextView textGradeName;
    @BindView(R2.id.textClazzName)
    public TextView textClazzName;

    /**
     * Last non-null item bound; a null item leaves this field and the views from the previous bind
     * unchanged.
     */
    public FZClassBean classBean;
    public FZPublishTaskContract.Presenter presenter;
    public OnItemSelectedListener listener;

    public FZReadReleaseTaskClazzVH(FZPublishTaskContract.Presenter presenter, OnItemSelectedListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
        imgClazzSelect.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_release_task_clazz_item;
    }

    @Override
    public void updateView(Object data, int position) {
        FZClassBean classBean = (FZClassBean) data;
        if (classBean != null) {
            this.classBean = classBean;
            ChildImageLoader.getInstance().loadRoundImage(mContext, imgClazzBg, classBean.image, 4);
            textGradeName.setText(classBean.getGradeName());
            textClazzName.setText(classBean.name);

            // A null presenter always shows the toggle unselected. ""+id and id+"" build the same
            // key, e.g. id 7 becomes "7".
            if (presenter != null && presenter.getClassMap().containsKey("" + classBean.id)) {
                imgClazzSelect.setSelected(true);
            } else {
                imgClazzSelect.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imgClazzSelect) {
            if (presenter == null || classBean == null) {
                return;
            }
            // The listener runs before the map is updated, so during onItemUnSelected the class is
            // still in the map and during onItemSelected it is not yet there.
            if (presenter.getClassMap().containsKey("" + classBean.id)) {
                if (listener != null) {
                    listener.onItemUnSelected(classBean);
                }
                imgClazzSelect.setSelected(false);
                presenter.getClassMap().remove("" + classBean.id);
            } else {
                if (listener != null) {
                    listener.onItemSelected(classBean);
                }
                imgClazzSelect.setSelected(true);
                presenter.getClassMap().put(classBean.id + "", classBean);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(FZClassBean classBean);

        void onItemUnSelected(FZClassBean classBean);
    }
}
