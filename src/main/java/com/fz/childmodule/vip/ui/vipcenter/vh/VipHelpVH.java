/*
 * Binds a vip-center module item's help entries into a horizontal RecyclerView and opens a page
 * for whichever entry is tapped. The holder is built with the month-package info and a Callback.
 * findView caches the context and the list, and bindData then installs a fresh adapter and click
 * listener on each bind. A tap reads the help list stored in vipModuleItem. It picks the
 * destination from both the list size and the tapped position, and passes a title to
 * Callback.beforeStart.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.childmodule.vip.ui.FZMouthPackageActivity;
import com.fz.childmodule.vip.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Description:  vip 帮助
 */
public class VipHelpVH extends MyBaseViewHolder<VipModuleDataItem> {
    public RecyclerView recyclerView;
    /**
     * Last item bound with a non-null help list; the click listener reads this field at tap time,
     * so taps always act on the latest bind.
     */
    public VipModuleDataItem vipModuleItem;
    public CommonRecyclerAdapter adapter;

    public Context context;
    public WeChatMoonInfo moonInfo;
    /**
     * Receives the title of each opened entry; only the position-0 branch of a three-entry list
     * checks it for null first.
     */
    public Callback callback;

    public VipHelpVH(WeChatMoonInfo moonInfo,Callback callback) {

        this.moonInfo = moonInfo;
        this.callback = callback;
        ARouter.getInstance().inject(this);
    }

    @Override
    public void findView(View rootView) {
        // bindData and the click listener both use this context, so findView must run before
        // bindData.
        context = rootView.getContext();
        recyclerView = (RecyclerView)rootView.findViewById(R.id.help_recycle);
    }

    @Override
    public void bindData(VipModuleDataItem vipModuleDataItem, int position) {
        // An item without a help list returns early and leaves any earlier adapter and listener
        // attached.
        if (vipModuleDataItem == null || vipModuleDataItem.getVipHelp() == null) {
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


        // A new adapter is built on every bind, and every row uses VipHelpItemVH whatever its view
        // type.
        adapter = new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createViewHolder(int type) {
                vipModuleItem.getVipHelp();
                return new VipHelpItemVH();
            }
        };
        adapter.setDatas(this.vipModuleItem.getVipHelp());

        //set on item click listener
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VipModuleDataItem tempVipModuleItem = vipModuleItem;
                if (tempVipModuleItem == null ) {
                    return;
                }
                //获取跳转地址
                if (tempVipModuleItem.getVipHelp() == null || tempVipModuleItem.getVipHelp().size() == 0) {
                    return;
                }
                // The adapter's position indexes the help list directly, so it must lie within the
                // list.
                String url = tempVipModuleItem.getVipHelp().get(position).getUrl();
                //通过数据大小来做处理
                if (tempVipModuleItem.getVipHelp().size() == 3) {
                    if (position == 0) {
                        // Here the activity starts before beforeStart is called, while the web
                        // branches call beforeStart first.
                        context.startActivity(FZMouthPackageActivity.createStartIntent(context, moonInfo, VipProviderManager.getInstance().getUser()));
                        if (callback != null) {
                            callback.beforeStart("连续包月管理");
                        }
                    } else if (position == 1) {
                        callback.beforeStart("连续包月管理");
                        GlobalRouter.getInstance().startWebViewActivity("连续包月管理",url);
                    } else if (position == 2) {
                        callback.beforeStart("会员专享客服");
                        GlobalRouter.getInstance().startWebViewActivity("会员专享客服",url);
                    }
                } else {
                    if (position == 0) {
                        callback.beforeStart("会员专享客服");
                        GlobalRouter.getInstance().startWebViewActivity("会员专享客服",url);
                    } else {
                        callback.beforeStart("会员获取记录");
                        GlobalRouter.getInstance().startWebViewActivity("会员获取记录",url);
                    }
                }
            }
        });
        //add adapter
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_help;
    }

    /**
     * beforeStart gets the same title that the web branches pass to the web page.
     */
    public interface Callback {
        void beforeStart(String analyzeTitle);
    }

}
