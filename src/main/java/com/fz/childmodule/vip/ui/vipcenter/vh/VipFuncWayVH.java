/*
 * Shows the VIP module's other-ways entries as a vertical list and routes taps by entry type.
 * updateView stores the data item and rebuilds the adapter each time, with every row built by
 * VipFuncSingleWayVH. A tap on a "custom" entry opens FZMouthPackageActivity carrying the WeChat
 * info given to the constructor. An "h5entrance" or "scheme" entry opens its URL through
 * GlobalRouter's web view. After any non-null entry is handled, its title goes to the Callback.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.OtherWayEntity;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.childmodule.vip.ui.FZMouthPackageActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class VipFuncWayVH extends BaseViewHolder {
    public CommonRecyclerAdapter<OtherWayEntity> adapter;
    public VipModuleDataItem dataItem;
    public RecyclerView recyclerView;
    /**
     * Required: the click handler calls it without a null check.
     */
    public Callback callback;
    public Context context;
    public WeChatMoonInfo weChatInfo;

    public VipFuncWayVH(Callback callback, WeChatMoonInfo weChatInfo) {
        this.callback = callback;
        this.weChatInfo = weChatInfo;
    }

    public interface Callback {
        // Called with the title of the clicked entry
        void trackClickWithStatus(String title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_fun_way;
    }

    @Override
    public void findView(View view) {
        // Runs ARouter injection on this holder before the views are looked up.
        ARouter.getInstance().inject(this);
        context = view.getContext();
        recyclerView = view.findViewById(R.id.other_way_recycle);
    }

    @Override
    public void updateView(Object item, int position) {
        VipModuleDataItem vipModuleDataItem = (VipModuleDataItem) item;
        // A null item or module list leaves the previous adapter and dataItem in place.
        if (vipModuleDataItem == null || vipModuleDataItem.vip_modules == null) return;
        // Must be set before initRecycleView, because the adapter and its click handler read
        // dataItem.
        dataItem = vipModuleDataItem;
        initRecycleView();
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new CommonRecyclerAdapter<OtherWayEntity>(dataItem.vip_modules) {

            @Override
            public BaseViewHolder<OtherWayEntity> createViewHolder(int position) {
                // Each row gets the list size so it can hide its divider on the last row.
                return new VipFuncSingleWayVH(dataItem.vip_modules.size());
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is read from the current dataItem when the tap happens, not when the
                // adapter was built.
                List<OtherWayEntity> ways = dataItem.vip_modules;
                if (ways == null || ways.size() == 0) {
                    return;
                }
                if (ways.get(position) == null) return;
                OtherWayEntity otherWayEntity = ways.get(position);
                // Types other than the three listed open nothing, but the tap is still reported
                // below.
                if ("custom".equals(otherWayEntity.type)) {
                    Intent intent = new Intent(context, FZMouthPackageActivity.class);
                    intent.putExtra("wechatInfo", weChatInfo);
                    context.startActivity(intent);
                } else if ("h5entrance".equals(otherWayEntity.type)) {//h5
                    GlobalRouter.getInstance().startWebViewActivity(dataItem.vip_modules.get(position).getUrl());
                } else if ("scheme".equals(otherWayEntity.type)) {//Scheme
                    GlobalRouter.getInstance().startWebViewActivity(dataItem.vip_modules.get(position).getUrl());
                }
                callback.trackClickWithStatus(otherWayEntity.getTitle());
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
