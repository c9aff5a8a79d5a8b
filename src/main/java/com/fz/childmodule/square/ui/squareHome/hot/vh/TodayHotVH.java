/*
 * Shows the daily hot words as a three-column grid. findView builds the grid and its single
 * adapter once. Each updateView hands that adapter the new word list and a fresh click listener
 * that tracks the tap and opens search. The providers are injected in the constructor, so the
 * listener can use them.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.square.ui.squareHome.hot.TodayHotAdapter;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperDailyHotBean;
import com.fz.childmodule.square.utils.GridSpacingItemDecoration;
import com.pelbelor.commonadapter.BaseViewHolder;

public class TodayHotVH extends BaseViewHolder<Object> {

    @Autowired(name = "/square/router/ISquareServiceProvider")
    public ISquareServiceProvider mISquareServiceProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public RecyclerView recyclerView;
    public TodayHotAdapter adapter;
    public Activity activity;

    public TodayHotVH(Activity activity) {
        // The activity is stored before injection because findView later uses it for the grid
        // layout and the adapter.
        this.activity = activity;
        ARouter.getInstance().inject(this);
    }

    @Override
    public void findView(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The decoration uses 3 columns to match the layout manager, with a spacing of 12 and
        // false as its third argument.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
        // The adapter is created once per holder; later binds only swap its data.
        adapter = new TodayHotAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_today_hot;
    }

    @Override
    public void updateView(Object data, int position) {
        WrapperDailyHotBean bean = (WrapperDailyHotBean) data;
        // A null bean keeps the previous words and listener; otherwise both are replaced on every
        // bind.
        if (bean != null) {
            adapter.setData(bean.dailyHot);
            adapter.listener = new TodayHotVH$1(this);
        }
    }


}
