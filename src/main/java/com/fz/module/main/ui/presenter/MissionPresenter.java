/*
 * Drives a mission screen. loadData fetches mission detail for the constructor's type, keeps the
 * active block and a task list filtered by the user's membership, then asks the view to refresh
 * and to bind the active block. receivePrize and completeTask post to the model; on success they
 * reload the data and show either a prize dialog or a short toast. getTasks and getCompletedCount
 * read the list that the last successful load filled, so they give an empty list and zero before
 * any load.
 */
package com.fz.module.main.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.MissionDetail;
import com.fz.module.main.data.bean.TaskPrize;
import com.fz.module.main.net.HomeModel;
import com.fz.module.main.ui.contract.MissionContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MissionPresenter extends FZBasePresenter implements MissionContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same list instance is cleared and refilled, never replaced, so a reference obtained from
     * getTasks stays current.
     */
    public List<MissionDetail.TaskItem> tasks = new ArrayList<>();
    public HomeModel model;
    /**
     * Selects which mission detail is loaded; it also sets activePrize's flag, which is true only
     * for type 1.
     */
    public final int type;
    public MissionContract.View view;

    /**
     * Stays null until a load succeeds.
     */
    public MissionDetail.Active active;

    public MissionPresenter(MissionContract.View view, int type) {

        this.type = type;
        model = new HomeModel();
        this.view = view;
    }

    @Override
    public MissionDetail.Active getActive() {
        return active;
    }

    @Override
    public void receivePrize(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 34225, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failures go to the base subscriber unchanged; the view is not told here.
        FZNetBaseSubscription.subscribe(model.activePrize(id, type == 1), new FZNetBaseSubscriber<FZResponse<TaskPrize>>() {
            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34231, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<TaskPrize> info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 34230, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;

                }
                super.onSuccess(info);
                // The reload starts before the dialog opens. The dialog shows this response's
                // prize while the list refreshes asynchronously.
                loadData();
                FZLogger.debug(TAG, new StringBuilder("领取成功 == ").append(info.data.toString()).toString());
                view.showPrizeDialog(info.data);
            }
        });
    }

    @Override
    public void completeTask(String id, String way) {
        if (PatchProxy.proxy(new Object[]{id, way}, this, changeQuickRedirect, false, 34224, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(model.completeTask(id, way), new FZNetBaseSubscriber<FZResponse<TaskPrize>>() {
            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34229, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<TaskPrize> info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 34228, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;

                }
                super.onSuccess(info);
                loadData();
                FZLogger.debug(TAG, new StringBuilder("领取成功 == ").append(info.data.toString()).toString());
                // TextUtils.isEmpty treats null as empty, so a null or empty way opens the prize
                // dialog, and any other way shows a toast instead.
                if (TextUtils.isEmpty(way)) {
                    view.showPrizeDialog(info.data);
                } else {
                    FZToast.showShortToast(view.getContext(), "领取成功");
                }
            }
        });
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public List<MissionDetail.TaskItem> getTasks() {
        return tasks;
    }

    @Override
    public int getCompletedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34223, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int count = 0;
        for (MissionDetail.TaskItem item : tasks) {
            // Counts items with status 2, skipping titles that start with the given prefix. For
            // example, statuses 2, 2 and 1, where one of the status-2 titles has the prefix, give
            // 1. A null title would throw here.
            if (item.status == 2 && !item.title.startsWith("单词小王者")) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, new StringBuilder("加载任务数据,type == ").append(type).toString());
        // Each call starts a new request; nothing here cancels an earlier one still in flight.
        FZNetBaseSubscription.subscribe(model.missionDetail(type), new FZNetBaseSubscriber<FZResponse<MissionDetail>>() {
            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34227, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<MissionDetail> info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 34226, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(info);
                FZLogger.debug(TAG, "加载任务数据成功");
                // The list is cleared only on success, so a failed fetch leaves the previous tasks
                // in place.
                tasks.clear();
                active = info.data.active;
                // 根据会员筛选出合适的任务
                User user = ProviderManager.getInstance().getUser();
                // SVIP tasks are kept only for SVIP users, and VIP tasks only for VIP users who
                // are not SVIP. All other tasks are always kept. For example, an SVIP user gets
                // SVIP and general tasks, but no VIP ones.
                for (MissionDetail.TaskItem item : info.data.task) {
                    if (item.isSVipTask()) {
                        if (user.isSVip()) tasks.add(item);
                    } else if (item.isVipTask()) {
                        if (user.isVip() && !user.isSVip()) tasks.add(item);
                    } else {
                        tasks.add(item);
                    }
                }
                // Both view calls run after the tasks and active have been updated, so the view
                // reads the new data.
                view.refreshView();
                view.bindActive();
            }
        });
    }
}
