package com.fz.childmodule.vip.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

/**
 * Describe: BaseViewHolder 的封装，增加自动隐藏 item view 的功能
 */
public abstract class MyBaseViewHolder<T> extends BaseViewHolder<T> {

    /**
     * 检测是否有数据，检测不通过自动隐藏 item view
     * @param object T
     * @return true：检测通过
     */
    public boolean hasValidData(Object object) {
        // A null value or an empty List counts as no data; any other object, even an empty string,
        // passes.
        if (object == null || (object instanceof List && ((List) object).isEmpty())) {
            hideItemView();
            return false;
        }

        return true;
    }

    /**
     * Subclasses bind one item here; any exception thrown is caught in updateView and hides the
     * item.
     */
    public void bindItem(T object, int pos) {
        bindData(object, pos);
    }

    /**
     * The item binding of the holders that don't override bindItem; bindItem hands the item here.
     */
    public void bindData(T object, int pos) {
        bind(object, pos);
    }

    /**
     * The item binding of the holders that override neither bindItem nor bindData; bindData hands
     * the item here.
     */
    public void bind(T object, int pos) {
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        String TAG = getClass().getSimpleName();
    }

    /** 隐藏 item view */
    public void hideItemView() {
        // Height 1 rather than 0 or GONE keeps the item in the list while collapsing it.
        ViewGroup.LayoutParams layoutParams = getItemView().getLayoutParams();
        layoutParams.height = 1;
        getItemView().setLayoutParams(layoutParams);
    }

    @Override
    public void updateView(T object, int pos) {
        // A failing bind must not crash the list, so the item is hidden instead.
        try {
            bindItem(object, pos);
        } catch (Exception e) {
            e.printStackTrace();
            hideItemView();
        }
    }

    /**
     * 检查 object 是否有效，否则隐藏特定 view
     * @param object 数据对象
     * @param toHideView 要隐藏的 view。如果需要隐藏 item view，则调用 {@link #hideItemView()}
     * @return true：检测通过。 false:检测不通过
     */
    public boolean checkDataOrHide(Object object, @NonNull final View toHideView) {
        // Same empty rule as hasValidData; the item view itself is collapsed rather than set to
        // GONE.
        if (object == null || (object instanceof List && ((List) object).isEmpty())) {
            if (toHideView == getItemView()) {
                hideItemView();
            } else {
                toHideView.setVisibility(View.GONE);
            }
            return false;
        }
        return true;
    }

}
