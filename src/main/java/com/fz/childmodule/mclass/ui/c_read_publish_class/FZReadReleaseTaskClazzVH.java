/*
 * Renders one class row with its image, grade name and class name, and toggles its selection. The
 * row reads and writes the presenter's selected-class map, keyed by class id as a string. Because
 * of this, binding a recycled row restores its check state from the map. Each toggle first
 * notifies the listener, then flips the selector image and updates the map.
 */
package com.fz.childmodule.mclass.ui.c_read_publish_class;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

/**
 * 班级列表item
 */

public class FZReadReleaseTaskClazzVH extends FZBaseViewHolder implements View.OnClickListener {

    @BindView(R.id.imgClazzBg)
    ImageView imgClazzBg;
    @BindView(R.id.imgClazzSelect)
    ImageView imgClazzSelect;
    @BindView(R.id.textGradeName)
    TextView textGradeName;
    @BindView(R.id.textClazzName)
    TextView textClazzName;
    FZPublishTaskContract.Presenter presenter;
    FZClassBean classBean;
    private OnItemSelectedListener listener;

    public FZReadReleaseTaskClazzVH(FZPublishTaskContract.Presenter presenter, OnItemSelectedListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        // Binds the annotated views before the click listener is set on the selector.
        ButterKnife.bind(this, view);
        imgClazzSelect.setOnClickListener(this);
    }


    public void bindClass(FZClassBean classBean, int position) {
        // A null class leaves the row showing its previous data and previous classBean.
        if (classBean == null) return;
        this.classBean = classBean;
        ChildImageLoader.getInstance().loadRoundImage(mContext, imgClazzBg, classBean.image, 4);
        textGradeName.setText(classBean.getGradeName());
        textClazzName.setText(classBean.name);
        // The selected state comes from the map, not from the view, so rows stay correct after
        // reuse.
        if (presenter != null && presenter.getSelectedClasses().containsKey("" + classBean.id)) {
            imgClazzSelect.setSelected(true);
        } else {
            imgClazzSelect.setSelected(false);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_release_task_clazz_item;
    }


    @Override
    public void onClick(View v) {
        if (v == imgClazzSelect) {
            // Taps are ignored until a class has been bound.
            if (presenter == null || classBean == null) return;
            if (presenter.getSelectedClasses().containsKey("" + classBean.id)) {
                if (listener != null) {
                    listener.onItemUnselected(classBean);
                }
                imgClazzSelect.setSelected(false);
                presenter.getSelectedClasses().remove(""+classBean.id);
            } else {
                if (listener != null) {
                    listener.onItemSelected(classBean);
                }
                imgClazzSelect.setSelected(true);
                presenter.getSelectedClasses().put("" + classBean.id, classBean);
            }
        }
    }

    /**
     * Both callbacks fire before the map changes, so during a callback the map still holds the old
     * state.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(FZClassBean classBean);

        void onItemUnselected(FZClassBean classBean);
    }

    @Override
    public void updateView(Object data, int position) {
        // Data must be an FZClassBean or null, otherwise the cast throws.
        bindClass((FZClassBean) data, position);
    }
}
