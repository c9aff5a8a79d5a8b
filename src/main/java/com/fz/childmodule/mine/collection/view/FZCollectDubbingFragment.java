/*
 * Shows the user's collected dubbing lists in a list fragment, using FZDubbingSingleVH rows and
 * data supplied by the contract presenter. Two outside signals reload the list: a broadcast
 * carrying the refresh action calls mPresenter.subscribe, and an FZDubFolderEditEvent posted on
 * EventBus calls mPresenter.refresh. Both listeners are registered in onCreate and removed in
 * onDestroy, so they stay active for the fragment's whole life, not only while it is visible.
 * Tapping a row sends a click-tracking event and then opens FZMySingleActivity for that list.
 */
package com.fz.childmodule.mine.collection.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.collection.activity.FZMySingleActivity;
import com.fz.childmodule.mine.collection.contract.FZCollectionDubbingContract;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.childmodule.mine.collection.view.viewHolder.FZDubbingSingleVH;
import com.fz.childmodule.mine.eventbus.FZDubFolderEditEvent;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZCollectDubbingFragment extends FZListDataFragment<FZCollectionDubbingContract.IPrepsenter, FZTaskChooseDubbing> implements FZCollectionDubbingContract.IView {
    /**
     * 处理刷新事件
     */
    public BroadcastReceiver refreshReceiver;

    @Override
    public BaseViewHolder<FZTaskChooseDubbing> createViewHolder() {
        return new FZDubbingSingleVH();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any broadcast matching the filter below re-runs the presenter's subscribe, which reloads
        // the collected lists.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                mPresenter.subscribe();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_refresh_mine_DUBBING_SINGLE");
        // The receiver is registered on the host activity, so onDestroy must unregister it from
        // the same mActivity or the activity keeps holding it.
        mActivity.registerReceiver(refreshReceiver, filter);

        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onCreate on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(refreshReceiver);

        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so refresh may touch the list even if
     * the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(FZDubFolderEditEvent event) {
        mPresenter.refresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any exception here is swallowed, including from a missing provider or a null item, so
        // tracking never blocks the navigation below.
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("elements_type", "配音单");
            data.put("elements_content", adapter.getItem(position).name);
            data.put("page", "我的收藏");
            data.put("page_tab", "配音单");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click", data);
        } catch (Exception ignore) {
        }

        // 点击跳转 配音单Activity
        FZTaskChooseDubbing item = adapter.getItem(position);
        // The jump happens only for a non-null item; a null item does nothing.
        if (item != null) {
            FZMySingleActivity.createJump(mActivity, item.id, item.name).jump();
        }
    }

    @Override
    public void showList(boolean visible) {
        super.showList(visible);
    }
}
