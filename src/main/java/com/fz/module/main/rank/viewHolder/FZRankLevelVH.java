/*
 * Shows a pickable list of rank levels whose names come from a string-array resource. findView
 * fills the levels list and makes a tap on the root view hide the picker. selectLevel builds the
 * RecyclerView adapter over that same list on first use, so findView must run before any
 * selection. It then marks only the entry at the given index as selected and refreshes. showView
 * and updateView both go through selectLevel, and the static getLevelName maps a position back to
 * a name from the same array.
 */
package com.fz.module.main.rank.viewHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fz.module.main.R;
import com.fz.module.main.rank.bean.FZRankLevel;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class FZRankLevelVH extends MainModuleBaseViewHolder{

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(3680)
    public RecyclerView recyclerView;

    //等级列表
    public ArrayList<FZRankLevel> levels = new ArrayList<>();

    /**
     * Handed to the adapter only when the adapter is first built, so assigning a new listener
     * afterwards does not reach it.
     */
    public CommonRecyclerAdapter.OnItemClickListener itemClickListener;

    /**
     * Null until the first selectLevel call with a non-negative index.
     */
    public CommonRecyclerAdapter<FZRankLevel> adapter;

    public FZRankLevelVH(CommonRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 选择对应等级
     */
    public void selectLevel(Integer index, int position) {
        if (PatchProxy.proxy(new Object[]{index, new Integer(position)}, this, changeQuickRedirect, false, 33952, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A negative index leaves the list and its selection unchanged; a null index throws
        // NullPointerException when unboxed here.
        if (index.intValue() < 0) {
            return;
        }
        // Adapter, layout manager and click listener are attached only once; later selections
        // reuse them and only update flags.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<FZRankLevel>(levels) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZRankLevel> createViewHolder(int viewType) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33960, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    return proxy.isSupported ?
                            (BaseViewHolder<FZRankLevel>) proxy.result : new FZRankLevelItemVH();
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(itemClickListener);
        }
        // level counts positions in list order. For example, with four levels and index 2 only the
        // third entry is selected, and an index of 4 or more clears every flag.
        int level = 0;
        for (FZRankLevel item : levels) {
            item.isSelected = level == index.intValue();
            level++;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false before findView has provided the root view, as well as when the view is hidden
     * or gone.
     */
    public boolean isVisible() {
        return mItemView != null && mItemView.getVisibility() == View.VISIBLE;
    }

    /** Shows the level picker with the given level selected. */
    public void showView(int level) {
        // The level is boxed for selectLevel; a negative level makes the view visible without
        // changing the selection.
        mItemView.setVisibility(View.VISIBLE);
        selectLevel(level, 0);
    }

    public void hideView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mItemView.setVisibility(View.GONE);
    }

    @Override
    public void findView(View mItemView) {
        if (PatchProxy.proxy(new Object[]{mItemView}, this, changeQuickRedirect, false, 33951, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(mItemView);
        // Entries are appended in array order, so a list position equals the index that
        // selectLevel and getLevelName use.
        String[] ranks = mContext.getResources().getStringArray(R.array.rank_level);
        for (String rank : ranks) {
            FZRankLevel level = new FZRankLevel(rank);
            levels.add(level);
        }
        // A tap on the root view hides the picker. The tracking call runs on both paths, so the
        // tap is reported even when a patch handles it.
        mItemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33959, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                hideView();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_main_view_rank_level;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33958, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be an Integer level index; any other type throws ClassCastException.
        selectLevel((Integer) data, position);
    }

    /**
     * 获取等级名称
     */
    public static String getLevelName(Context context, int position) {
        // The patch lookup passes no instance because the method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(position)}, null, changeQuickRedirect, true, 33957, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String fallbackName = "";
        try {
            String[] ranks = context.getResources().getStringArray(R.array.rank_level);
            // fallbackName takes the first level before indexing. For example, position 10 on a
            // four-entry array throws, is caught, and returns the first level's name. A missing or
            // empty array returns the initial value.
            fallbackName = ranks[0];
            return ranks[position];
        } catch (Exception e) {
            return fallbackName;
        }
    }
}
