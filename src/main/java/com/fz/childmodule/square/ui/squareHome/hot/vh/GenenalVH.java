/*
 * Base holder for a section made of a title, a more link and a nested RecyclerView. findView only
 * looks these three views up, and subclasses supply updateView and give the list its layout
 * manager and adapter.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.square.R;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 普通专辑视频栏
 */

public abstract class GenenalVH<T> extends BaseViewHolder<T> {

    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView moreView;


    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_genenal;
    }

    @Override
    public void findView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        titleView = view.findViewById(R.id.tv_title);
        moreView = view.findViewById(R.id.tv_more);
    }
}
