/*
 * Shows a module item's other-ways entries in a horizontal RecyclerView and turns taps into
 * Callback calls. The holder is built with a Callback. findView runs ARouter injection and caches
 * the context and the list. bindData installs the divider once and a fresh adapter and click
 * listener on every bind. A tap reads the list stored in vipModuleItem, so it acts on the most
 * recent successful bind.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipOtherWayVH extends MyBaseViewHolder<VipModuleDataItem> {
    public RecyclerView recyclerView;
    /**
     * Last item bound with a non-null other-ways list; the click listener reads it at tap time.
     */
    public VipModuleDataItem vipModuleItem;
    public CommonRecyclerAdapter adapter;

    public Context context;
    public Callback callback;

    public VipOtherWayVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View rootView) {
        // Injection runs each time a view is found, not when the holder is built.
        ARouter.getInstance().inject(this);
        context = rootView.getContext();
        recyclerView = (RecyclerView)rootView.findViewById(R.id.other_way_recycle);
    }

    @Override
    public void bindData(VipModuleDataItem vipModuleDataItem, int position) {
        // An item without other-ways returns early and leaves any earlier adapter in place.
        if (vipModuleDataItem == null || vipModuleDataItem.getOtherWays() == null) {
            return;
        }
        this.vipModuleItem = vipModuleDataItem;
        //设置layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        //设置分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerDecoration itemDecoration = new DividerDecoration(FZUtils.dpToPx(context, 8),
                    0);
            itemDecoration.setFirstOffset(FZUtils.dpToPx(context, 16));
            recyclerView.addItemDecoration(itemDecoration);
        }


        // Every row uses VipOtherWayItemVH, and a new adapter replaces the old one on each bind.
        adapter = new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createViewHolder(int type) {
                vipModuleItem.getOtherWays();
                return new VipOtherWayItemVH();
            }
        };
        adapter.setDatas(this.vipModuleItem.getOtherWays());

        //set on item click listener
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VipModuleDataItem tempVipModuleItem = vipModuleItem;
                if (tempVipModuleItem == null ) {
                    return;
                }
                if (tempVipModuleItem.getOtherWays() == null || tempVipModuleItem.getOtherWays().size() == 0) {
                    return;
                }
                // Taps are ignored until findView has stored a context.
                if (context == null) {
                    return;
                }

                // Position 0 starts the redeem-code flow and then reports "兑换码". Position 1 only
                // reports "会员礼品卡". Any other position does nothing.
                if (position == 0) {
                    callback.startRedeemCode();
                    if (callback != null) {
                        callback.beforeStart("兑换码");
                    }
                } else if (position == 1) {
                    if(callback != null)callback.beforeStart("会员礼品卡");
                }
            }
        });
        //add adapter
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_other_way;
    }

    /**
     * startRedeemCode is reached only from the first entry, and beforeStart receives the title of
     * the tapped entry.
     */
    public interface Callback {
        void startRedeemCode();

        void beforeStart(String analyzeTitle);
    }

}
