/*
 * Theme grid fragment that shows items five per row with LandThemeListItemVH and adds side margins
 * to the inherited recycler view. Tapping an item opens the book detail with the presenter's
 * category id. The factory sets no presenter; the hosting activity attaches one in onCreate.
 */
package com.fz.childmodule.picbook.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.childmodule.picbook.data.bean.PicBookThemeItem;
import com.fz.childmodule.picbook.ui.constract.PicThemeContract;
import com.fz.childmodule.picbook.vh.LandThemeListItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LandPicThemeFragment extends PicThemeFragment{

    public static LandPicThemeFragment newInstance() {
        LandPicThemeFragment fragment = new LandPicThemeFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // The cast requires the recycler's layout params to be MarginLayoutParams; other params
        // would throw ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) refreshView.getRecyclerView().getLayoutParams();
        // setMargins takes raw pixels, so the gap is 10 px on the left and right on every screen
        // density.
        layoutParams.setMargins(10, 0, 10, 0);
        refreshView.getRecyclerView().setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public BaseViewHolder<PicBookThemeItem> createItemViewHolder() {
        return new LandThemeListItemVH();
    }

    @Override
    public void openBookDetail(PicBookThemeItem item) {
        // The item's id and VIP flag go to the detail jump together with the presenter's category
        // id.
        PicBookDetailActivity.buildJumpWithInstitute(mActivity, item.id, item.isVipBook(), ((PicThemeContract.Presenter) mPresenter).getCategoryId()).jump();
    }

    @Override
    public GridLayoutManager createGridLayoutManager() {
        // Five columns per row, each item taking one span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
        return gridLayoutManager;
    }
}
