/*
 * Base for the selectable user lists. It turns off pull-to-refresh, and on each click it toggles
 * the item's selection and reports the change in the count to the presenter through addCount.
 */
package com.fz.childmodule.mine.sharebook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.sharebook.javabean.FZSelectable;
import com.fz.lib.childbase.FZListDataFragment;

public abstract class FZShareTextbookFragment<D extends FZSelectable> extends FZListDataFragment<FZShareTextbookContract.Presenter<D>, D> implements FZShareTextbookContract.View<D> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        refreshView.setRefreshEnable(false);
        return contentView;
    }

    @Override
    public void onItemClick(View childView, int position) {
        D data = adapter.getItem(position);
        boolean selected = data.isSelected();
        // The change in the count uses the state before the toggle: clicking an unselected item
        // adds 1, and clicking a selected one subtracts 1.
        mPresenter.addCount(selected?-1:1);
        data.setSelected(!selected);
        // Redraws only that row, so its select mark follows the new flag.
        adapter.notifyItemChanged(position);

    }
}
